/*
 * Casts the received object to DataboxZeile and passes it to the owner's fillContactFields. An
 * object of any other type throws ClassCastException.
 */
package belrovo.suche;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class ContactSelectionListener implements IListener {

    final SuchanfrageEditPanel owner;

    ContactSelectionListener(SuchanfrageEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object ob) {
        owner.fillContactFields((DataboxZeile) ob);
    }
}
