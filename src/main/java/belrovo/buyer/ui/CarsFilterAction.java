package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsFilterAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsFilterAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onModellChanged(evt);
    }
}
