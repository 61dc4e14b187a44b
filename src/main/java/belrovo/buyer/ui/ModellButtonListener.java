/*
 * Forwards each ActionEvent from its button unchanged to openModellDialog on the owner
 * FahrzeugEditPanel.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModellButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    ModellButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openModellDialog(evt);
    }
}
