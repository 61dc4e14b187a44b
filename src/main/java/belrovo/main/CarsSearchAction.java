/*
 * Calls MainFrame.openCarsSearch on every event; createMenuBar attaches it to the F9 item after
 * the separator.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarsSearchAction implements ActionListener {

    final MainFrame frame;

    CarsSearchAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openCarsSearch();
    }
}
