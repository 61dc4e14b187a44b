package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the search request form's contact picker handler.
 */
class ContactPickerClickListener implements ActionListener {

        /**
         * Set once; a null owner makes each click throw NullPointerException inside
         * actionPerformed.
         */
        final SuchanfrageEditPanel owner;

        ContactPickerClickListener(SuchanfrageEditPanel owner) {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            owner.onContactPickerClicked(e);
        }
    }
