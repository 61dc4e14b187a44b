/*
 * Passes each export button event unchanged to the owning panel's exportTable; the listener holds
 * only that panel reference.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the export button click to VehicleListPanel.exportTable.
 */
class ExportActionListener implements ActionListener {

    final VehicleListPanel owner;

    ExportActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.exportTable(evt);
    }
}
