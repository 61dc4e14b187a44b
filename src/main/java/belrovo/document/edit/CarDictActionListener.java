/*
 * Relays a Swing action event unchanged to the owning DocumentEditPanel's openCarDict, so the
 * panel itself handles the click.
 */
package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CarDictActionListener implements ActionListener {

    final DocumentEditPanel owner;

    CarDictActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openCarDict(evt);
    }
}
