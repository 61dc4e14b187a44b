/*
 * Forwards each action event on the exterior colour button to the owning FahrzeugEditPanel, which
 * opens the colour dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AussenfarbeButtonListener implements ActionListener {
	final FahrzeugEditPanel panel;

	AussenfarbeButtonListener(FahrzeugEditPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.openAussenfarbeDialog(evt);
	}
}
