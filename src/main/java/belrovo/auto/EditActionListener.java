package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards edit button clicks to openKontaktDetail on the owning edit panel.
 */
class EditActionListener implements ActionListener {
	final AutoEditPanel owner;

	EditActionListener(AutoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.openKontaktDetail(event);
	}
}
