/*
 * Routes each action event, unchanged, to openModellvarianteDialog on the FahrzeugEditPanel passed
 * to its constructor, so a button can open that dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModellvarianteButtonListener implements ActionListener {
    final FahrzeugEditPanel owner;

    ModellvarianteButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.openModellvarianteDialog(event);
    }
}
