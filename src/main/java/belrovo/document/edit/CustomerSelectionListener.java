/*
 * Hands each selection notification to the owning panel's setCustomerFields; the notified object
 * must be a DataboxZeile or the cast throws.
 */
package belrovo.document.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class CustomerSelectionListener implements IListener {

    final DocumentEditPanel owner;

    CustomerSelectionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        owner.setCustomerFields((DataboxZeile) o);
    }
}
