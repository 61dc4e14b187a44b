package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click on the save button to CarEditPanel.onSaveClick, which validates the form and
 * then stores it.
 */
class SaveClickListener implements ActionListener {
	final CarEditPanel panel;

	SaveClickListener(CarEditPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.onSaveClick(evt);
	}
}
