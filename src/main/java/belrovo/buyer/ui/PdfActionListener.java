/*
 * Adapts VehicleListPanel's PDF saving to the ActionListener interface, passing each event on
 * unchanged to the owner fixed at construction.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the pdf button click to VehicleListPanel.savePdf.
 */
class PdfActionListener implements ActionListener {

    final VehicleListPanel owner;

    PdfActionListener(VehicleListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.savePdf(evt);
    }
}
