package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsDeleteAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsDeleteAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDeleteClicked(evt);
    }
}
