/*
 * Forwards each action event on the add button to DictSelectionDialog.addEntry, passing the
 * original event along.
 */
package belrovo.caredit.dict;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
	final DictSelectionDialog dialog;

	AddButtonListener(DictSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.addEntry(evt);
	}
}
