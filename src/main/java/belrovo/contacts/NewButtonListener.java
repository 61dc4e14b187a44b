/*
 * Forwards every action event it receives, unchanged, to onNewClick of the ContactsPanel given at
 * construction, so the click handling stays in that panel.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewButtonListener implements ActionListener {

    final ContactsPanel owner;

    NewButtonListener(ContactsPanel owner) {
                    this.owner = owner;
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    owner.onNewClick(e);
                }
}
