package belrovo.document.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class StatusComboListener implements IListener {

    final DocumentEditPanel owner;

    StatusComboListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        // Selects the status combo entry that matches column 2 of the chosen row; the object must
        // be a DataboxZeile.
        TmUtils.setComboItem(zeile.get(2), owner.combo_status);
    }
}
