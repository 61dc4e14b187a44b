/*
 * Forwards a click on the role button to the owning panel's openRoleDialog, passing the event
 * along.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RoleButtonListener implements ActionListener {
    final PersonDetailPanel panel;

    RoleButtonListener(PersonDetailPanel panel){
        super();
        this.panel=panel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openRoleDialog(e);

    }
}
