/*
 * Hosts a TmPanelMerkmale that is built for the vehicle id and integrated into an inner panel, and
 * sets the static featuresTitle, shared by all instances, from the controller. The constructor
 * builds the layout first and stores its arguments. It then calls loadContent, which creates the
 * feature panel and, when the row is not null, calls loadFromRow. loadFromRow, saveToRow and
 * initListeners have no effect on the row here, so a caller passing a row through them changes
 * nothing in it.
 */
package belrovo.buyer.ui;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.standard.TmPanelMerkmale;

public class      FeaturesPanel
    extends       JPanel {

  public static String featuresTitle;

  private Controller          controller;
  private InterfacePanel_Edit editPanel;
  private DataboxZeile        row;
  private String            lockTimestamp;
  private int               vehicleId;
  private int               currentId = -1;
  private boolean           ready     = false;

  private JPanel            featuresPanel;

  public FeaturesPanel(Controller controller,
                       InterfacePanel_Edit editPanel,
                       DataboxZeile        row,
                       int               vehicleId,
                       String            lockTimestamp) {
    // initComponents must run first because loadContent integrates the feature panel into
    // featuresPanel, which initComponents creates; controller and vehicleId must be stored before
    // loadContent reads them.
    initComponents();

    this.controller = controller;
    this.editPanel  = editPanel;
    this.row        = row;
    this.vehicleId  = vehicleId;
    this.lockTimestamp = lockTimestamp;

    loadContent();
    initListeners();
    ready = true;
  }

  private void loadContent() {
    featuresTitle = controller.s("weitere_merkmale");

    // The feature panel is bound to this vehicle id and tables 1505, 1506 and 1507, so feature data
    // is handled through it rather than through saveToRow.
    TmPanelMerkmale panelMerkmale = new TmPanelMerkmale(controller, vehicleId,
                                                      1505,  0,
                                                                             1506, 0,
                                                                             1507, 0);
    panelMerkmale.integrateIn(featuresPanel);

    if (row != null) {
      loadFromRow(row);
    }
  }

  public void loadFromRow(DataboxZeile row) {
    if (row == null) return;

  }

  public void saveToRow(DataboxZeile row) {
  }

  private void initListeners() {
  }

  private void initComponents() {

    featuresPanel = new JPanel();

    // The inner panel starts as an empty gap with a preferred size of 842 by 508 that can shrink
    // to 0 or grow without limit; the outer layout lets it fill this whole panel with no margins.
    GroupLayout featuresPanelLayout = new GroupLayout(featuresPanel);
    featuresPanel.setLayout(featuresPanelLayout);
    featuresPanelLayout.setHorizontalGroup(
      featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 842, Short.MAX_VALUE)
    );

    featuresPanelLayout.setVerticalGroup(
      featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 508, Short.MAX_VALUE)
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }
}
