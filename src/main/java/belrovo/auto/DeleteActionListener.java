package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite its name, forwards the action to onKontaktListClick on the owner.
 */
class DeleteActionListener implements ActionListener {
	final AutoEditPanel owner;

	DeleteActionListener(AutoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.onKontaktListClick(event);
	}
}
