package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards contact detail button clicks to openKontaktDetail on the owning edit panel.
 */
class KontaktDetailActionListener implements ActionListener {
	final TestDriveEditPanel owner;

	KontaktDetailActionListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The panel looks up its current kontaktId in table 1550 and opens that contact for
		// editing.
		owner.openKontaktDetail(event);
	}
}
