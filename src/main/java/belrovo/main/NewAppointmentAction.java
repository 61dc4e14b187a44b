/*
 * Keeps the MainFrame it is built with; createAnlegenMenu attaches it to the F2 item of the Termin
 * submenu.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAppointmentAction implements ActionListener {

    final MainFrame frame;

    NewAppointmentAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
