package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsPrintAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsPrintAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onLoeschenClicked(evt);
    }
}
