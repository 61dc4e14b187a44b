/*
 * Hands each row passed to refreshTabelle, unchanged, to fillContactFields of the
 * SuchanfrageEditPanel it was constructed with, so that panel does the work.
 */
package belrovo.suche;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class ContactRefreshListener implements TabellenRefreshListener {

    final SuchanfrageEditPanel owner;

    ContactRefreshListener(SuchanfrageEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zl) {
        owner.fillContactFields(zl);
    }
}
