package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event from the make selector to FahrzeugEditPanel.onMarkeChanged so the
 * edit panel can react.
 */
class MarkeChangeListener implements ActionListener {
	final FahrzeugEditPanel panel;

	MarkeChangeListener(FahrzeugEditPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.onMarkeChanged(evt);
	}
}
