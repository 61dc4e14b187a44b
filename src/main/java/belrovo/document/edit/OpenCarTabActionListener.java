package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the event that opens the vehicle tab to the owner.
 */
class OpenCarTabActionListener implements ActionListener {

    final DocumentEditPanel owner;

    OpenCarTabActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openCarTab(evt);
    }
}
