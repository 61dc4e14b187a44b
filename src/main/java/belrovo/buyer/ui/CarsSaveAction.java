package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsSaveAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsSaveAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openZustandDialog(evt);
    }
}
