/*
 * Forwards the ActionEvent of its button unchanged to openParkplatzDialog on the owner
 * FahrzeugEditPanel.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParkplatzButtonListener implements ActionListener {

    final FahrzeugEditPanel owner;

    ParkplatzButtonListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openParkplatzDialog(evt);
    }
}
