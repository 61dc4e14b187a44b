/*
 * Forwards every action event it receives, unchanged, to onEditClick of the ContactsPanel given at
 * construction, so the click handling stays in that panel.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {

    final ContactsPanel owner;

    EditButtonListener(ContactsPanel owner) {
                    this.owner = owner;
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    owner.onEditClick(e);
                }
}
