package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the edit button action to the owner's details dialog.
 */
class SellerInfoRelay implements ActionListener {
    final SellerPanel owner;

    SellerInfoRelay(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.openDetailsDialog(event);
    }
}
