package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

/**
 * Opens the one selected car in its tab; with no or several rows selected it shows an error.
 */
class EditVehicleActionListener implements ActionListener {

    final VehicleListPanel owner;
    final JTable table;

    EditVehicleActionListener(VehicleListPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        // Only one tab is opened per click, so anything other than exactly one selected row is
        // refused.
        if (selectedRows.length != 1) {
            owner.controller.showFehler(owner.controller.s("bitte_waehlen_sie_eine_zeile_aus."));
            return;
        }
        // getObjNachIndex maps the selected row to the vehicle row the tab edits.
        owner.tabHandler.openTab(owner.tableModel.getObjNachIndex(selectedRows[0]));
    }
}
