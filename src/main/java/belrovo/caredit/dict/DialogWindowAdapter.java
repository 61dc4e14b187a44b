/*
 * Calls DictSelectionDialog.onWindowClosed once the dialog window has been closed, which AWT
 * reports after it is disposed.
 */
package belrovo.caredit.dict;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowAdapter extends WindowAdapter {
	final DictSelectionDialog dialog;

	DialogWindowAdapter(DictSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void windowClosed(WindowEvent evt) {
		dialog.onWindowClosed(evt);
	}
}
