/*
 * Sends the ActionEvent of its button straight to the owner panel's removeSelectedAusstattung, so
 * the panel decides which entry is removed.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AusstattungLoeschenButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    AusstattungLoeschenButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.removeSelectedAusstattung(evt);
    }
}
