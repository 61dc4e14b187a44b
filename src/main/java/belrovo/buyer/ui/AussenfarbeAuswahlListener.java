/*
 * Casts the object from an IListener notification to DataboxZeile and selects its column-2 value
 * in the owner panel's aussenfarbeCombo through TmUtils.setComboItem.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class AussenfarbeAuswahlListener implements IListener {

    final FahrzeugEditPanel owner;

    AussenfarbeAuswahlListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile)obj;
        TmUtils.setComboItem(row.get(2), owner.aussenfarbeCombo);
    }
}
