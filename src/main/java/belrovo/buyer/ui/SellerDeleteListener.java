/*
 * ActionListener that forwards every event unchanged to the onDeleteClicked method of the
 * SellerPanel passed at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellerDeleteListener implements ActionListener {

    final SellerPanel owner;

    SellerDeleteListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onDeleteClicked(ae);
    }
}
