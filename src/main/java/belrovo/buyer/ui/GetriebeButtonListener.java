/*
 * Routes each action event, unchanged, to openGetriebeDialog on the FahrzeugEditPanel passed to
 * its constructor, so a button can open that dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GetriebeButtonListener implements ActionListener {
    final FahrzeugEditPanel owner;

    GetriebeButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.openGetriebeDialog(event);
    }
}
