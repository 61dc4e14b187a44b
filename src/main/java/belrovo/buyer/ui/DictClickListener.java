/*
 * Forwards the edit button's action event to OfferEditPanel.onDictClick, which opens the contact
 * pick dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DictClickListener implements ActionListener {
	final OfferEditPanel panel;

	DictClickListener(OfferEditPanel aThis) {
		this.panel = aThis;
	}

	public void actionPerformed(ActionEvent evt) {
		panel.onDictClick(evt);
	}
}
