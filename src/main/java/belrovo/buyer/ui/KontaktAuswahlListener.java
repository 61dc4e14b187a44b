/*
 * Casts the object delivered by an IListener notification to DataboxZeile and hands that row to
 * the owner panel's fillReservierung.
 */
package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class KontaktAuswahlListener implements IListener {

    final FahrzeugEditPanel owner;

    KontaktAuswahlListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.fillReservierung((DataboxZeile) obj);
    }

}
