/*
 * Casts the object from an IListener notification to DataboxZeile and puts its column-2 value into
 * the owner's fahrzeugartCombo via TmUtils.setComboItem.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class FahrzeugartAuswahlListener implements IListener {

    final FahrzeugEditPanel owner;

    FahrzeugartAuswahlListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile)obj;
        TmUtils.setComboItem(row.get(2), owner.fahrzeugartCombo);
    }
}
