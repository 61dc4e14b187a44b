package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the equipment filter button click to VehicleListPanel.onEditFilterClicked, which opens the equipment dialog.
 */
class EditFilterActionListener implements ActionListener {

    final VehicleListPanel owner;

    EditFilterActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Keeps no state besides the owning panel; the panel decides what the dialog shows.
        owner.onEditFilterClicked(evt);
    }
}
