/*
 * Adapts VehicleListPanel's filter saving to ActionListener, handing each action event unchanged
 * to the owner fixed at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the save-filter button click to VehicleListPanel.onSaveFilterClicked.
 */
class SaveFilterActionListener implements ActionListener {

    final VehicleListPanel owner;

    SaveFilterActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onSaveFilterClicked(evt);
    }
}
