package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the edit button action to the owner's contact picker.
 */
class SellerEditListener implements ActionListener {
    final SellerPanel owner;

    SellerEditListener(SellerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The event reaches onEditClicked unchanged; a null owner throws on click.
        owner.onEditClicked(event);
    }
}
