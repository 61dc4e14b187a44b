/*
 * Forwards the ActionEvent of its button unchanged to openZustandDialog on the owner
 * FahrzeugEditPanel.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZustandButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    ZustandButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openZustandDialog(evt);
    }
}
