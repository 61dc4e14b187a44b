package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite its name, forwards the action to onMarkeListClick on the owner.
 */
class DeleteActionListener implements ActionListener {
	final AutoEditPanel owner;

	DeleteActionListener(AutoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.onMarkeListClick(event);
	}
}
