package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsCloseAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsCloseAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openMarkeDialog(evt);
    }
}
