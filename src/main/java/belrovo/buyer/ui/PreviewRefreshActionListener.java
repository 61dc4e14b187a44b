/*
 * Lets a button trigger VehicleListPanel's preview refresh by handing each action event,
 * unchanged, to the panel given at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the preview button click to VehicleListPanel.onPreviewRefreshClicked, which refreshes.
 */
class PreviewRefreshActionListener implements ActionListener {

    final VehicleListPanel owner;

    PreviewRefreshActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onPreviewRefreshClicked(evt);
    }
}
