package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the delete button click to its empty handler; DeleteVehicleActionListener deletes.
 */
class DeleteActionListener implements ActionListener {

    final VehicleListPanel owner;

    DeleteActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDeleteClicked(evt);
    }
}
