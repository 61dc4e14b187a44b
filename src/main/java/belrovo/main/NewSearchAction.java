/*
 * Each event calls MainFrame.openSearchRequestsTab; createMenuBar binds this listener to the F4
 * quick item.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewSearchAction implements ActionListener {

    final MainFrame frame;

    NewSearchAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openSearchRequestsTab();
    }
}
