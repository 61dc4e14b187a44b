package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsRefreshAction implements ActionListener {

    final FahrzeugEditPanel owner;

    CarsRefreshAction(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.sammelKreditMitPersKundenDaten(evt);
    }
}
