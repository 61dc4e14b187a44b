package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the settings button click to its empty handler; the column popup comes from initEinstPopup.
 */
class SettingsActionListener implements ActionListener {

    final VehicleListPanel owner;

    SettingsActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The event is forwarded as it is; a null owner throws NullPointerException here on click.
        owner.onSettingsClicked(evt);
    }
}
