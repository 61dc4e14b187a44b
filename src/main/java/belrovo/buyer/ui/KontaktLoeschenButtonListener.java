/*
 * Routes the ActionEvent of its button to the owner panel's cancelReservierung, which handles the
 * event there.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KontaktLoeschenButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    KontaktLoeschenButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.cancelReservierung(evt);
    }
}
