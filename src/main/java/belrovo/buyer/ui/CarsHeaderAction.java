package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsHeaderAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsHeaderAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openFeinstaubDialog(evt);
    }
}
