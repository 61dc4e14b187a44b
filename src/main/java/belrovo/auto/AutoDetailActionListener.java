package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to onAutoDetailClick on the owner.
 */
class AutoDetailActionListener implements ActionListener {
	final TestDriveEditPanel owner;

	AutoDetailActionListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Delegates unchanged; onAutoDetailClick returns at once while the panel has no linked
		// auto.
		owner.onAutoDetailClick(event);
	}
}
