/*
 * Casts the object picked in the contact dialog to DataboxZeile and passes it to
 * OfferEditPanel.refreshFromZeile, which fills the offer's contact fields.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class OfferContactPickListener implements IListener {
	final OfferEditPanel panel;

	OfferContactPickListener(OfferEditPanel aThis) {
		this.panel = aThis;
	}

	public void updateListener(Object objekt) {
		DataboxZeile zeile = (DataboxZeile) objekt;
		panel.refreshFromZeile(zeile);
	}

}
