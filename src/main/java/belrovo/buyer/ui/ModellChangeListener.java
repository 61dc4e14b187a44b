/*
 * Delegates every ActionEvent it receives to the owner panel's onModellChanged, passing the event
 * along unchanged.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModellChangeListener implements ActionListener {

    final FahrzeugEditPanel owner;

    ModellChangeListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onModellChanged(evt);
    }
}
