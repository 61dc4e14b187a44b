/*
 * Adapts a table-refresh callback to the owning panel: each refreshed row goes straight to
 * setCustomerFields, the same method CustomerSelectionListener calls.
 */
package belrovo.document.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class CustomerRefreshListener implements TabellenRefreshListener {

    final DocumentEditPanel owner;

    CustomerRefreshListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        owner.setCustomerFields(zeile);
    }
}
