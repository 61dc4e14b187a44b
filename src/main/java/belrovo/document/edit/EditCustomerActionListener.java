package belrovo.document.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the event that edits the customer to the owner.
 */
class EditCustomerActionListener implements ActionListener {

    final DocumentEditPanel owner;

    EditCustomerActionListener(DocumentEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.editCustomer(evt);
    }
}
