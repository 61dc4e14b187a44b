package belrovo.caredit.dict;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click on the close button to DictSelectionDialog.onCloseClick, passing the
 * original event along.
 */
class CloseButtonListener implements ActionListener {
	final DictSelectionDialog dialog;

	CloseButtonListener(DictSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.onCloseClick(evt);
	}
}
