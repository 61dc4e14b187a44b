package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the vehicle edit panel's edit handler.
 */
class EditActionListener implements ActionListener {

    final VehicleEditPanel owner;

    EditActionListener(VehicleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openEditDialog(e);
    }
}
