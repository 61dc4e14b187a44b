package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens an empty car tab for a new car.
 */
class CreateVehicleActionListener implements ActionListener {

    final VehicleListPanel owner;

    CreateVehicleActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // A null row instead of a vehicle row asks the tab handler for a new vehicle.
        owner.tabHandler.openTab(null);
    }
}
