/*
 * Collects the selected table rows through the owner's table model and asks once for confirmation,
 * listing each row's column 4. On Yes it removes every collected row from table 1500, closes its
 * tab and refreshes the list.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

/**
 * Deletes the selected cars after confirmation, closes their tabs and refreshes the list.
 */
class DeleteVehicleActionListener implements ActionListener {

    final VehicleListPanel owner;
    final JTable table;

    DeleteVehicleActionListener(VehicleListPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Rows are gathered before the dialog opens, so the rows the user confirms are exactly the
        // rows removed afterwards.
        List<DataboxZeile> deleteObjekte = new ArrayList<DataboxZeile>();
        String text = "";
        for (int row : table.getSelectedRows()) {
            DataboxZeile z = owner.tableModel.getObjNachIndex(row);
            deleteObjekte.add(z);
            text += "\n" + z.get(4);
        }

        int option = JOptionPane.showConfirmDialog(null, owner.controller.s("wollen_sie_wirklich_folgenden_eintrag_loeschen") + "\n" + text,
                owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // Only Yes continues; No or closing the dialog changes nothing. With no selection the
        // dialog still appears, and Yes then only refreshes.
        if (option != JOptionPane.YES_OPTION) {
            return;
        }

        for (DataboxZeile z : deleteObjekte) {
            owner.controller.getData().remove(1500, z);
            owner.tabHandler.deleteObjGui(z);
        }
        owner.refresh();
    }
}
