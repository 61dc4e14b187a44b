/*
 * Passes each ActionEvent from its button unchanged to openAusstattungDialog on the owner
 * FahrzeugEditPanel, where the dialog is handled.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AusstattungButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    AusstattungButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openAusstattungDialog(e);
    }
}
