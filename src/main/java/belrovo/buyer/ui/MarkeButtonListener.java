/*
 * Passes the ActionEvent of its button, unchanged, to the owner panel's openMarkeDialog, which
 * handles the click.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MarkeButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    MarkeButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openMarkeDialog(evt);
    }
}
