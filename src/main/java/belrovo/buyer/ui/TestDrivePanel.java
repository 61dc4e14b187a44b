/*
 * Wraps a list of test drives for one vehicle inside a padded panel. The constructor builds an
 * empty placeholder panel first, stores its arguments, and then calls buildTable. buildTable
 * creates a detail panel and a list filtered on field 12 by the vehicle id, and puts that list
 * into the placeholder. The creation of the placeholder must come first because buildTable fills
 * it.
 */
package belrovo.buyer.ui;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import belrovo.auto.DetailPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public class TestDrivePanel extends JPanel {

  /**
   * Static, so every instance shares one value, and each new panel overwrites it in initLabels.
   */
  public static String probefahrtTitle;

  private Controller controller;
  private InterfacePanel_Edit editPanel;
  private DataboxZeile selectedRow;
  private int vehicleId;

  /**
   * Stored as given; no code here reads it.
   */
  private String lockTimestamp;

  @SuppressWarnings("unused")
  private int rowIndex = -1;
  @SuppressWarnings("unused")
  private boolean initialized = false;
  private JPanel contentPanel;

  /**
   * Constructor
   */
  public TestDrivePanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile selectedRow,
      int vehicleId, String lockTimestamp) {
    // Runs before the fields are assigned because it only creates contentPanel, which buildTable
    // needs later.
    buildLayout();

    this.controller = controller;
    this.editPanel = editPanel;
    this.selectedRow = selectedRow;
    this.vehicleId = vehicleId;
    this.lockTimestamp = lockTimestamp;

    // buildTable comes last because it reads controller and vehicleId, which are assigned just
    // above.
    initLabels();
    initEvents();
    buildTable();
    initialized = true;
  }

  /**
   * Creates a new list view filtered to this vehicle and swaps it into contentPanel.
   */
  private void buildTable(){
    DetailPanel detailPanel = new DetailPanel(controller, true, vehicleId);
    
    // Filter the list on field 12 by the vehicle id
    PanelEinstellungListe_Filter_BenDef peFilter = new PanelEinstellungListe_Filter_BenDef(controller);
    // The vehicle id is passed as its decimal string, so 7 becomes "7" and a negative value
    // keeps its minus sign.
    peFilter.addBedingung(12, "" + vehicleId);
    
    // The list is refreshed right away so that it already shows the filtered rows when it is
    // added.
    PE_TAB panelEinstellung = new PE_TAB(controller, detailPanel, peFilter);
    panelEinstellung.refreshForm();

    // Replaces the GroupLayout placeholder from buildLayout so the list fills the whole area.
    contentPanel.setLayout(new BorderLayout());
    // Clearing first keeps repeated calls from stacking several lists.
    contentPanel.removeAll();
    contentPanel.add(panelEinstellung.getPanel());
    
    // Forces an immediate repaint so the newly added list appears without waiting for the next
    // layout pass.
    contentPanel.repaint();
    contentPanel.updateUI();
    contentPanel.paintAll(contentPanel.getGraphics());
  }
  
  /**
   * Init labels
   */
  private void initLabels() {
    // The title is looked up on every construction.
    probefahrtTitle = controller.s("probefahrt");

    if (selectedRow != null) {
      showRow(selectedRow);
    }

  }

  /**
   * Show row
   */
  public void showRow(DataboxZeile row) {

    if (row == null) {
      return;
    }

  }

  public void updateRow(DataboxZeile row) {
    if (row == null) {
      return;
    }

  }

  /**
   * Init events
   */
  private void initEvents() {

  }

  /**
   * Build layout
   */
  private void buildLayout() {
    // Placeholder with only size gaps: it prefers 818×482 and can grow without limit.
    contentPanel = new JPanel();

    GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    contentPanelLayout
        .setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 818, Short.MAX_VALUE));
    contentPanelLayout
        .setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 482, Short.MAX_VALUE));

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // contentPanel fills this panel on both axes, inside the default container gaps.
    layout
        .setHorizontalGroup(layout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).addContainerGap()));
    layout
        .setVerticalGroup(layout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).addContainerGap()));

  }
}
