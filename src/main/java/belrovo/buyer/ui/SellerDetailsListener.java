/*
 * ActionListener that forwards every event unchanged to the onDetailsClicked method of the
 * SellerPanel passed at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellerDetailsListener implements ActionListener {

    final SellerPanel owner;

    SellerDetailsListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onDetailsClicked(ae);
    }
}
