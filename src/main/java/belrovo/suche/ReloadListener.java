package belrovo.suche;

import tmtemplate.einstellungen.IListener;

/**
 * Ignores its argument and reloads the owner's equipment table.
 */
class ReloadListener implements IListener {

    final VehicleEditPanel owner;

    ReloadListener(VehicleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object ob) {
        owner.reloadEquipmentTable();
    }
}
