/*
 * Passes each action event, unchanged, to onDocumentClick of the ContactsPanel it was built with,
 * so the panel itself decides what the click does.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentButtonListener implements ActionListener {

    final ContactsPanel owner;
                DocumentButtonListener(ContactsPanel owner) {
                    this.owner = owner;
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    owner.onDocumentClick(e);
                }
}
