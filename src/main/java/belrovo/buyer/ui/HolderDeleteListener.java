package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to the owning SellerPanel's delete handler; holds no state of its own.
 */
class HolderDeleteListener implements ActionListener {

    final SellerPanel owner;

    HolderDeleteListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onDeleteClicked(ae);
    }
}
