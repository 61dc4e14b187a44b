/*
 * Holds the MainFrame it is created with; createAnlegenMenu attaches it to the F3 item of the
 * Termin submenu.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectCustomerAction implements ActionListener {

    final MainFrame frame;

    SelectCustomerAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    }
}
