package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class CarsRowListener implements IListener {

    final FahrzeugEditPanel owner;

    CarsRowListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile)obj;
        owner.fillReservierung(row);
    }

}
