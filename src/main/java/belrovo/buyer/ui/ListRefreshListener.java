package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * When the table is refreshed, the refreshed row is handed to the owning SellerPanel for
 * selection.
 */
class ListRefreshListener implements TabellenRefreshListener {

    final SellerPanel owner;

    ListRefreshListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        owner.selectRow(zeile);
    }
}
