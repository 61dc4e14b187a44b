package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class CarsRefreshTableListener implements TabellenRefreshListener {

    final FahrzeugEditPanel owner;

    CarsRefreshTableListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        owner.fillReservierung(zeile);
    }
}
