package belrovo.caredit.dict;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click on the settings button to DictSelectionDialog.openDictSettings, passing the
 * original event along.
 */
class SettingsButtonListener implements ActionListener {
	final DictSelectionDialog dialog;

	SettingsButtonListener(DictSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.openDictSettings(evt);
	}
}
