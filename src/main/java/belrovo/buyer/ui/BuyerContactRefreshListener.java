/*
 * Hands each row given to refreshTabelle by the details dialog of BuyerEditPanel to that panel's
 * showRow, refreshing its contact fields.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class BuyerContactRefreshListener implements TabellenRefreshListener {

    final BuyerEditPanel owner;

    BuyerContactRefreshListener(BuyerEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        owner.showRow(zeile);
    }
}
