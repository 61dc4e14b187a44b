package belrovo.main.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owning panel's handler for the document button.
 */
class DocumentClickListener implements ActionListener {

    final ContactsPanel owner;
                DocumentClickListener(ContactsPanel owner) {
                    this.owner = owner;
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Throws NullPointerException on click if this listener was built with a null
                    // owner.
                    owner.onDocumentClick(e);
                }
}
