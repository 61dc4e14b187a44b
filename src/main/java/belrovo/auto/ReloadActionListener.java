package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Despite its name, forwards the action to onAutoDetailClick on the owner.
 */
class ReloadActionListener implements ActionListener {
	final AutoEditPanel owner;

	ReloadActionListener(AutoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.onAutoDetailClick(event);
	}
}
