/*
 * Hands each selection notification to the owning panel's setCarFields; the notified object must
 * be a DataboxZeile or the cast throws.
 */
package belrovo.document.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class CarSelectionListener implements IListener {

    final DocumentEditPanel owner;

    CarSelectionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        owner.setCarFields((DataboxZeile) o);
    }
}
