/*
 * Delegates every ActionEvent it receives to the owner panel's onStatusChanged, passing the event
 * along unchanged.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusChangeListener implements ActionListener {

    final FahrzeugEditPanel owner;

    StatusChangeListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onStatusChanged(evt);
    }
}
