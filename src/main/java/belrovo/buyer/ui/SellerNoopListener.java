/*
 * ActionListener that forwards every event unchanged to the onNoopAction method of the SellerPanel
 * passed at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellerNoopListener implements ActionListener {

    final SellerPanel owner;

    SellerNoopListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onNoopAction(ae);
    }
}
