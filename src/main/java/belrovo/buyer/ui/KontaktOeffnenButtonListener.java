/*
 * Forwards each ActionEvent from its button unchanged to openKontaktEditDialog on the owner
 * FahrzeugEditPanel, which opens the dialog.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KontaktOeffnenButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    KontaktOeffnenButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openKontaktEditDialog(evt);
    }
}
