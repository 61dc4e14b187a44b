package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the save button's event to the owning edit panel.
 */
class SaveActionListener implements ActionListener {

    final DocumentEditPanel owner;

    SaveActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onSaveAction(evt);
    }
}
