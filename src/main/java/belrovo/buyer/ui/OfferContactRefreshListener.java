/*
 * Passes each row given to refreshTabelle to OfferEditPanel.refreshFromZeile; onZoomClick hands
 * this listener to the contact edit dialog it opens.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class OfferContactRefreshListener implements TabellenRefreshListener {
	final OfferEditPanel panel;

	OfferContactRefreshListener(OfferEditPanel aThis) {
		this.panel = aThis;
	}

	public void refreshTabelle(DataboxZeile zeile) {
		panel.refreshFromZeile(zeile);
	}

}
