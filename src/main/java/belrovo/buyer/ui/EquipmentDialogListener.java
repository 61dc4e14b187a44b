package belrovo.buyer.ui;

import tmtemplate.einstellungen.IListener;

/**
 * After the equipment dialog saved the choice, shows it and filters the list with it.
 */
class EquipmentDialogListener implements IListener {

    final VehicleListPanel owner;

    EquipmentDialogListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        // The chosen equipment is shown first, then the vehicle list is refreshed.
        owner.refreshEquipmentList();
        owner.refresh();
    }
}
