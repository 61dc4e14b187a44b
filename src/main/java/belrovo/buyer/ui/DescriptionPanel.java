/*
 * Shows one wrapping text area that mirrors column 41 of a DataboxZeile: loadFromRow copies that
 * column into the area, and saveToRow writes the area's text back. The constructor builds the
 * components and stores its arguments. It then fills the area from the row it was given and hands
 * the area, together with the edit panel, to TmListeners. It also sets the static descriptionTitle
 * from the controller, so each new instance overwrites the title shared by all instances.
 */
package belrovo.buyer.ui;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmListeners;

public class      DescriptionPanel
    extends       JPanel {

  public static String descriptionTitle;

  private Controller        controller;
  private InterfacePanel_Edit editPanel;
  private DataboxZeile        row;
  private String            lockTimestamp;
  private int               vehicleId;
  private int               currentId = -1;
  private boolean           ready     = false;

  private JScrollPane    scrollPane;
  private JTextArea      textArea;

  public DescriptionPanel(Controller controller,
                    InterfacePanel_Edit editPanel,
                    DataboxZeile        row,
                    int               vehicleId,
                    String            lockTimestamp) {
    // Components must exist before fillContent and initListeners touch textArea, and controller
    // must be assigned before fillContent calls it, so this order is required.
    initComponents();

    this.controller = controller;
    this.editPanel  = editPanel;
    this.row        = row;
    this.vehicleId  = vehicleId;
    this.lockTimestamp = lockTimestamp;

    fillContent();
    initListeners();
    ready = true;
  }

  private void fillContent() {
    // Setzt den Titel aus dem Controller und fuellt das Textfeld
    descriptionTitle = controller.s("detaillierte_beschreibung");
    // Clears the area so that a null row leaves it showing nothing.
    textArea.setText("");
    if (row != null) {
      loadFromRow(row);
    }
  }

  /**
   * Uebernimmt die Beschreibung aus der Datenreihe.
   */
  public void loadFromRow(DataboxZeile row) {
    if (row == null) return;

    textArea.setText(row.get(41));
  }

  public void saveToRow(DataboxZeile row) {
    // Writes the area's text unchanged into column 41; unlike loadFromRow there is no null check
    // here, so row must not be null.
    row.set(41, textArea.getText());
  }

  private void initListeners() {
    TmListeners.initListener(editPanel, textArea, 0);
  }

  private void initComponents() {

    scrollPane = new JScrollPane();
    textArea = new JTextArea();

    textArea.setColumns(20);
    textArea.setFont(UIManager.getFont("TextField.font"));
    textArea.setLineWrap(true);
    textArea.setRows(5);
    textArea.setWrapStyleWord(true);

    scrollPane.setViewportView(textArea);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
        .addContainerGap())
    );
  }
}
