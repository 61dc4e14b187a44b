package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsExportAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsExportAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onBearbeitenClicked(e);
    }
}
