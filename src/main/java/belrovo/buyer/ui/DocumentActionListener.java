/*
 * Passes each documents button event unchanged to the owning panel's onDocumentClicked; the panel
 * reference is its only state.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the documents button click to VehicleListPanel.onDocumentClicked.
 */
class DocumentActionListener implements ActionListener {

    final VehicleListPanel owner;

    DocumentActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDocumentClicked(evt);
    }
}
