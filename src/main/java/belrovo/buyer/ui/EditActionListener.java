package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the edit button click to its empty handler; EditVehicleActionListener edits.
 */
class EditActionListener implements ActionListener {

    final VehicleListPanel owner;

    EditActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onEditClicked(evt);
    }
}
