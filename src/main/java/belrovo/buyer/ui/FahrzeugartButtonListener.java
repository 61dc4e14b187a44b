/*
 * Routes each action event, unchanged, to openFahrzeugartDialog on the FahrzeugEditPanel passed to
 * its constructor, so a button can open that dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FahrzeugartButtonListener implements ActionListener {
    final FahrzeugEditPanel owner;

    FahrzeugartButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.openFahrzeugartDialog(event);
    }
}
