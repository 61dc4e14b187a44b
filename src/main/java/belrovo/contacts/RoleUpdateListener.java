/*
 * Receives the row chosen in the role dialog and selects that row's column 2 value in the owning
 * panel's role combo.
 */
package belrovo.contacts;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class RoleUpdateListener implements IListener {
    final PersonDetailPanel panel;
    RoleUpdateListener(PersonDetailPanel panel){
        super();
        this.panel=panel;
    }
    @Override
    public void updateListener(Object obj) {
        DataboxZeile rolle = (DataboxZeile)obj;
        TmUtils.setComboItem(rolle.get(2),panel.roleCombo);
    }
}
