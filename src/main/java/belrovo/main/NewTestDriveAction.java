/*
 * Each event calls MainFrame.openTestDrivesTab; createMenuBar binds this listener to the F5 quick
 * item.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTestDriveAction implements ActionListener {

    final MainFrame frame;

    NewTestDriveAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openTestDrivesTab();
    }
}
