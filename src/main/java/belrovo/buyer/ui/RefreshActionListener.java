package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the refresh button click to VehicleListPanel.onRefreshClicked, which refreshes.
 */
class RefreshActionListener implements ActionListener {

    /**
     * Fixed at construction, so every click refreshes this panel and no other.
     */
    final VehicleListPanel owner;

    RefreshActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onRefreshClicked(evt);
    }
}
