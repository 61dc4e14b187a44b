/*
 * Casts the notified object to DataboxZeile and selects its column-2 value in the owner panel's
 * modellvarianteCombo through TmUtils.setComboItem.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ModellvarianteAuswahlListener implements IListener {

    final FahrzeugEditPanel owner;

    ModellvarianteAuswahlListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile)obj;
        TmUtils.setComboItem(row.get(2), owner.modellvarianteCombo);
    }
}
