package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to onAutoListClick on the owner.
 */
class AutoListActionListener implements ActionListener {
	final TestDriveEditPanel owner;

	AutoListActionListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Delegates unchanged; the panel opens its auto list, and AutoUpdateListener receives the
		// choice.
		owner.onAutoListClick(event);
	}
}
