package belrovo.suche;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Refills the owning panel from the row that is passed on a table refresh.
 */
class RefreshListener implements TabellenRefreshListener {

    final VehicleEditPanel owner;

    RefreshListener(VehicleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile zl) {
        owner.fillFromRow(zl);
    }
}
