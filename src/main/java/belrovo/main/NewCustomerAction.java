/*
 * Calls MainFrame.openContactsTab on each event; createMenuBar binds this listener to the F2 quick
 * item.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCustomerAction implements ActionListener {

    final MainFrame frame;

    NewCustomerAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openContactsTab();
    }
}
