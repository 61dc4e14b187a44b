/*
 * Shows the offer list for one vehicle inside a padded content panel. The constructor first builds
 * the layout, then stores its arguments and sets the shared title. It then fills content with a
 * PE_TAB list whose detail panel and filter both use vehicleId. initLayout has to run before
 * showOfferList, because only initLayout creates content and showOfferList replaces its layout and
 * children.
 */
package belrovo.buyer.ui;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public class CarsOfferPanel extends javax.swing.JPanel {

    /**
     * Static, so all instances share one value; each constructor call overwrites it with the
     * localized text for the key angebote.
     */
    public static String title;

    private Controller controller;
    private InterfacePanel_Edit editPanel;

    private DataboxZeile row;
    private String lockTimestamp;

    private int vehicleId;
    private int rowIndex = -1;

    private boolean initialized = false;

    public CarsOfferPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile row, int vehicleId, String lockTimestamp) {
        // Must stay first: content, which showOfferList fills, is created here.
        initLayout();
        this.controller = controller;
        this.editPanel = editPanel;
        this.row = row;
        this.vehicleId = vehicleId;
        this.lockTimestamp = lockTimestamp;

        initTitle();
        initListeners();

        // Anzeige initialisieren
        showOfferList();

        initialized = true;
    }

    private void showOfferList() {
        // Detail panel and filter both receive vehicleId, so the list and its detail view refer to
        // the same vehicle.
        OfferDetailPanel offerDetailPanel = new OfferDetailPanel(controller, vehicleId);
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);
        // The vehicle id goes in as a String condition under 12, e.g. vehicleId 42 becomes "42".
        filter.addBedingung(12, ""+vehicleId);
        PE_TAB offerList = new PE_TAB(controller, offerDetailPanel, filter);
        offerList.refreshForm();

        // Zur Anzeige hinzufügen
        content.setLayout(new BorderLayout());
        // The BorderLayout set just above replaces initLayout's GroupLayout; removeAll drops
        // earlier children so a repeated call leaves a single list, added to the center.
        content.removeAll();
        content.add(offerList.getPanel());
        // These three calls make content redraw with the new child at once.
        content.repaint();
        content.updateUI();
        content.paintAll(content.getGraphics());
    }


    private void initTitle() {
        title = controller.s("angebote");

        // loadRow also returns at once on null, so this check only skips the call.
        if (row != null) {
            loadRow(row);
        }
    }

    public void loadRow(DataboxZeile row) {
        if (row == null) {
            return;
        }
    }

    public void saveToRow(DataboxZeile row) {
    }

    private void initListeners() {

    }



    private void initLayout() {

        /* === Inhaltspanel === */

        content = new JPanel();

        // Gaps with preferred size 818 by 482, growing up to Short.MAX_VALUE, give the still empty
        // content panel its size.
        GroupLayout layoutContent = new GroupLayout(content);
        content.setLayout(layoutContent);
        layoutContent.setHorizontalGroup(
                layoutContent.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 818, Short.MAX_VALUE)
        );
        layoutContent.setVerticalGroup(
                layoutContent.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 482, Short.MAX_VALUE)
        );

        /* === Groupierung === */

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // content sits between container gaps on both axes and stretches with this panel.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(content, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(content, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
    }

    // Variables declaration
    private javax.swing.JPanel content;
    // End of variables declaration




}
