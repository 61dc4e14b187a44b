package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's handler for adding equipment.
 */
class EquipmentAddClickListener implements ActionListener {

    final VehicleEditPanel owner;

    EquipmentAddClickListener(VehicleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEquipmentAddClicked(e);
    }
}
