/*
 * Hands each row given to refreshTabelle straight to the owning SellerPanel's selectRow, with no
 * checks or conversion of its own.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class SellerContactRefreshListener implements TabellenRefreshListener {

    final SellerPanel owner;

    SellerContactRefreshListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        owner.selectRow(zeile);
    }
}
