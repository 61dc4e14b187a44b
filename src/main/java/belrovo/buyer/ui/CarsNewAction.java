package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsNewAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsNewAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onStatusChanged(evt);
    }
}
