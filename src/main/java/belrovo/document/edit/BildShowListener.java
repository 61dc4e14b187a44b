/*
 * Forwards an image request to the owning DocumentEditPanel's showImage, passing column 3 of the
 * given row, or an empty string when no row is given.
 */
package belrovo.document.edit;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.ShowBildListener;

class BildShowListener implements ShowBildListener {

    final DocumentEditPanel owner;

    BildShowListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void showBild(DataboxZeile z) {
        if (z == null) {
            owner.showImage("");
        } else {
            owner.showImage(z.get(3));
        }
    }
}
