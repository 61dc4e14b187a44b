/*
 * Selects the entry in the owner's combo_document that matches column 2 of the notified row, using
 * TmUtils.setComboItem; the argument must be a non-null DataboxZeile.
 */
package belrovo.document.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class DocumentComboListener implements IListener {

    final DocumentEditPanel owner;

    DocumentComboListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        TmUtils.setComboItem(zeile.get(2), owner.combo_document);
    }
}
