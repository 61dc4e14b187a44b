/*
 * Forwards the zoom button's action event to OfferEditPanel.onZoomClick, which opens the linked
 * contact in an edit dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomClickListener implements ActionListener {
	final OfferEditPanel panel;

	ZoomClickListener(OfferEditPanel aThis) {
		this.panel = aThis;
	}

	public void actionPerformed(ActionEvent evt) {
		panel.onZoomClick(evt);
	}
}
