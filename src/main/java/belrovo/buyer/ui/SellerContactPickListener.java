/*
 * Casts the object given to updateListener to DataboxZeile and passes it to the owning
 * SellerPanel's selectRow; any other type throws ClassCastException.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class SellerContactPickListener implements IListener {

    final SellerPanel owner;

    SellerContactPickListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        owner.selectRow(zeile);
    }
}
