package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the search request form's contact edit handler.
 */
class ContactEditClickListener implements ActionListener {

    final SuchanfrageEditPanel owner;

    ContactEditClickListener(SuchanfrageEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every click reaches openContactEditDialog; the listener keeps no state besides its
        // owner.
        owner.openContactEditDialog(e);
    }
}
