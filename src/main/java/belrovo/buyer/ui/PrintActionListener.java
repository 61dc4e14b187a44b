/*
 * Adapts VehicleListPanel's table printing to ActionListener, passing each action event unchanged
 * to the owner fixed at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the print button click to VehicleListPanel.printTable.
 */
class PrintActionListener implements ActionListener {

    final VehicleListPanel owner;

    PrintActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.printTable(evt);
    }
}
