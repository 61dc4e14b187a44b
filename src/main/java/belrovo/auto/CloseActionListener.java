package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite its name, forwards the action to onAutoListClick on the owner.
 */
class CloseActionListener implements ActionListener {
	final AutoEditPanel owner;

	CloseActionListener(AutoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.onAutoListClick(event);
	}
}
