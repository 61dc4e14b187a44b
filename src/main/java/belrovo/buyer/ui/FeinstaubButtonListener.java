/*
 * Forwards the ActionEvent of its button unchanged to openFeinstaubDialog on the owner
 * FahrzeugEditPanel.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FeinstaubButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    FeinstaubButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openFeinstaubDialog(evt);
    }
}
