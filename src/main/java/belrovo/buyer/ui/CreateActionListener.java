package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the create button click to its empty handler; CreateVehicleActionListener creates.
 */
class CreateActionListener implements ActionListener {

    final VehicleListPanel owner;

    CreateActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Only the panel's handler is called; this class opens no vehicle.
        owner.onCreateClicked(evt);
    }
}
