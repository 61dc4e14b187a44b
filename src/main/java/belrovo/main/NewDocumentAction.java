/*
 * Each event calls MainFrame.openDocumentsTab; createMenuBar binds this listener to the F3 quick
 * item.
 */
package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewDocumentAction implements ActionListener {

    final MainFrame frame;

    NewDocumentAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openDocumentsTab();
    }
}
