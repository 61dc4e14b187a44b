package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's handler for changing the equipment.
 */
class EquipmentChangeClickListener implements ActionListener {

    final SuchanfrageEditPanel owner;

    EquipmentChangeClickListener(SuchanfrageEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onEquipmentChangeClicked(e);
    }
}
