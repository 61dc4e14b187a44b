package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the event that opens the status list to the owner.
 */
class StatusDictActionListener implements ActionListener {

    final DocumentEditPanel owner;

    StatusDictActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openStatusDict(e);
    }
}
