/*
 * Relays a Swing action event unchanged to the owning DocumentEditPanel's openCustomerDict, so the
 * panel itself handles the click.
 */
package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomerDictActionListener implements ActionListener {

    final DocumentEditPanel owner;

    CustomerDictActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.openCustomerDict(evt);
    }
}
