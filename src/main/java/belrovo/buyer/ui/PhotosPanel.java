/*
 * Hosts a TmPanelFotos that is built for the vehicle id and integrated into an inner panel, and
 * sets the static photosTitle, shared by all instances, from the controller. The constructor
 * builds the layout, stores its arguments and then calls loadContent. loadContent creates the
 * photo panel and, when a row was given, calls loadFromRow. loadFromRow, saveToRow and
 * initListeners neither read nor write any column of the row.
 */
package belrovo.buyer.ui;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.standard.TmPanelFotos;

public class      PhotosPanel
    extends       JPanel {

  public static String photosTitle;

  private Controller          controller;
  private InterfacePanel_Edit editPanel;
  private DataboxZeile        row;
  private String            lockTimestamp;
  private int               vehicleId;
  private int               currentId = -1;
  private boolean           ready     = false;

  private JPanel            photosPanel;

  public PhotosPanel(Controller controller,
                     InterfacePanel_Edit editPanel,
                     DataboxZeile        row,
                     int               vehicleId,
                     String            lockTimestamp) {
    // Runs first so that photosPanel exists when loadContent integrates the photo panel into it.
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
    photosTitle = controller.s("fotos");

    // The photo panel is bound to this vehicle id and table 1503, so photos are stored with the
    // record through it rather than through saveToRow.
    TmPanelFotos panelFotos = new TmPanelFotos(controller, vehicleId, 1503, 0, false, 0, 0);
    panelFotos.integrateIn(photosPanel);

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

    photosPanel = new JPanel();

    GroupLayout photosPanelLayout = new GroupLayout(photosPanel);
    photosPanel.setLayout(photosPanelLayout);
    // Placeholder gaps give the inner panel a preferred size of 818 by 482, shrinkable to 0.
    // Unlike FeaturesPanel, the outer layout here surrounds it with container gaps on every side.
    photosPanelLayout.setHorizontalGroup(
      photosPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 818, Short.MAX_VALUE)
    );

    photosPanelLayout.setVerticalGroup(
      photosPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 482, Short.MAX_VALUE)
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(photosPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(photosPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
  }
}
