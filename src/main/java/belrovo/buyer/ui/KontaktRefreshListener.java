/*
 * When a table refresh reports a DataboxZeile, passes that row to the owner's fillReservierung,
 * the same method KontaktAuswahlListener calls after a selection.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class KontaktRefreshListener implements TabellenRefreshListener {

    final FahrzeugEditPanel owner;

    KontaktRefreshListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        owner.fillReservierung(zeile);
    }
}
