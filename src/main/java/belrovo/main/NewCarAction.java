/*
 * Calls MainFrame.openCarsTab on each event; bound to the F1 items in both createMenuBar and
 * createAnlegenMenu.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCarAction implements ActionListener {

    final MainFrame frame;

    NewCarAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openCarsTab();
    }
}
