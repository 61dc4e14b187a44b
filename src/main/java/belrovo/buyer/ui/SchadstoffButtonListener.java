package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event on the pollutant button to the owning FahrzeugEditPanel, which opens
 * the pollutant dialog.
 */
class SchadstoffButtonListener implements ActionListener {
	final FahrzeugEditPanel panel;

	SchadstoffButtonListener(FahrzeugEditPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.openSchadstoffDialog(evt);
	}
}
