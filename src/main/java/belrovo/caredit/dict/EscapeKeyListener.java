/*
 * Handles escape by calling saveSelection before hiding the dialog; setVisible(false) hides
 * without disposing, so windowClosed is not fired here.
 */
package belrovo.caredit.dict;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
	final DictSelectionDialog dialog;

	EscapeKeyListener(DictSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// rescue the selection if closing by ESC.
		dialog.saveSelection();
		dialog.setVisible(false);
	}
}
