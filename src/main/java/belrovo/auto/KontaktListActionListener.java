package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to onKontaktListClick on the owner.
 */
class KontaktListActionListener implements ActionListener {
	final TestDriveEditPanel owner;

	KontaktListActionListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Delegates unchanged; the panel opens its contact list, and KontaktUpdateListener
		// receives the choice.
		owner.onKontaktListClick(event);
	}
}
