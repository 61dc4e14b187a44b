/*
 * Ignores the object it receives and asks the owning SuchanfrageEditPanel to reload its equipment
 * table on every notification.
 */
package belrovo.suche;

import tmtemplate.einstellungen.IListener;

class EquipmentReloadListener implements IListener {

    final SuchanfrageEditPanel owner;

    EquipmentReloadListener(SuchanfrageEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object ob) {
        owner.reloadEquipmentTable();
    }
}
