/*
 * Receives the entry chosen in the contact dialog that BuyerEditPanel.openDictionaryDialog opens
 * and hands it, cast to DataboxZeile, to that panel's showRow.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class BuyerContactPickListener implements IListener {

    final BuyerEditPanel owner;

    BuyerContactPickListener(BuyerEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object object) {
        DataboxZeile zeile = (DataboxZeile) object;
        owner.showRow(zeile);
    }
}
