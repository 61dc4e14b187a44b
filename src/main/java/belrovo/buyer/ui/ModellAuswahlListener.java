/*
 * Unlike the other selection listeners, reads column 1 of the notified DataboxZeile for
 * modellCombo, and only after that calls updateModellvarianten on the owner.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ModellAuswahlListener implements IListener {

    final FahrzeugEditPanel owner;

    ModellAuswahlListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile)obj;
        TmUtils.setComboItem(row.get(1), owner.modellCombo);
        owner.updateModellvarianten();
    }
}
