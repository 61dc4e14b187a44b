/*
 * Passes each clear-filter click, with its event, to the owning panel's onResetFilters; the panel
 * reference is set once in the constructor.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the clear-filter button click to VehicleListPanel.onResetFilters.
 */
class ClearFilterActionListener implements ActionListener {

    final VehicleListPanel owner;

    ClearFilterActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onResetFilters(evt);
    }
}
