package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the vehicle edit panel's config handler.
 */
class ConfigClickListener implements ActionListener {

        final VehicleEditPanel owner;

        ConfigClickListener(VehicleEditPanel owner) {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            owner.onConfigClicked(e);
        }
    }
