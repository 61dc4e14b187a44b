/*
 * Relays a Swing action event unchanged to the owning DocumentEditPanel's openDocumentDict, so the
 * panel itself handles the click.
 */
package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentDictActionListener implements ActionListener {

    final DocumentEditPanel owner;

    DocumentDictActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openDocumentDict(e);
    }
}
