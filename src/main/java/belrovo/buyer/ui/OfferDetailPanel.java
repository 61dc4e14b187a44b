/*
 * Shows the details of one selected offer row in a fixed 1044×200 strip of four equal columns: an
 * empty spacer, read-only personal and timestamp fields, a borrow table with an open button, and
 * an internal note. The surrounding list framework reads the settings from getConfig, hands over
 * the list panel through setPanelTabelle, and calls showDataboxZeile on each selection change.
 * showDataboxZeile then either repopulates the fields from the row through showRow or resets them
 * through fillTexts. The constructor must build the components before filling any text, because
 * fillTexts and showRow write into those fields.
 */
package belrovo.buyer.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/**
 * Acts as the detail half of a list/detail settings screen, so it is both the component that is
 * displayed and the source of that list's configuration.
 */
public class OfferDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

  /**
   * Source of every label text and of the date and time format used in showRow, so it must be
   * non-null before fillTexts or applyListConfig runs.
   */
  private Controller controller;

  // Listpanel
  private PanelEinstellungListe listPanel;
  /**
   * Created with the panel and filled once by applyListConfig in the constructor, so getConfig
   * always returns the same configured instance.
   */
  private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

  /**
   * First row of the most recent selection, or null when the selection is empty, and it decides
   * whether fillTexts shows a row or resets the view.
   */
  private DataboxZeile selectedRow;

  // Vehicle whose offers are listed
  private int vehicleId = -1;

  // Init
  private boolean initialized = false;

  /**
   * The order matters: the components must exist before fillTexts writes into them, and vehicleId
   * must be stored before any edit panel is created from it.
   */
  public OfferDetailPanel(Controller controller, int vehicleId) {
    this.controller = controller;

    this.vehicleId = vehicleId;

    createComponents();
    initListeners();
    fillTexts();
    applyListConfig();

    initialized = true;
  }

  /**
   * Only sets values on the shared config object; the list framework reads them later through
   * getConfig.
   */
  private void applyListConfig() {
    // Jtree name
    config.setJtreeName(controller.s("angebote"));

    // JTree Icon
    config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");

    // Jdecor nummer
    config.setTabelleNummer(1540);

    // Jdecor Variante
    config.setTabellenVariante(0);

    // Filter
    config.setFilter1Hide(false);
    // Both filters stay visible, and multi-select is allowed, although showDataboxZeile displays
    // only the first selected row.
    config.setFilter2Hide(false);

    // Mehrfachauswahl
    config.setMultiSelect(true);

    // Nicht deletierbare Felder
    config.setFeldNoDel(4);

    // Detail unten weg lassen
    config.setPanelDetailHide(true);
  }

  /**
   * Builds a fresh edit panel on every call, tied to this panel's vehicleId; the two middle
   * arguments are passed as null.
   */
  @Override
  public InterfacePanel_Edit getPanelEinstellung_Edit() {
    return new OfferEditPanel(controller, null, null, vehicleId);
  }

  /**
   * Fill all texts
   */
  private void fillTexts() {

    // Each label gets the value returned for its key with a colon appended, which replaces the
    // German defaults set in createComponents.
    salutationLabel.setText(controller.s("anrede") + ":");
    nameLabel.setText(controller.s("name1") + ":");
    firstNameLabel.setText(controller.s("name2") + ":");
    extraNameLabel.setText(controller.s("name3") + ":");
    birthDateLabel.setText(controller.s("geburtsdatum") + ":");
    birthPlaceLabel.setText(controller.s("geburtsort") + ":");
    numberLabel.setText(controller.s("nummer") + ":");

    createdLabel.setText(controller.s("createdt") + ":");
    updatedLabel.setText(controller.s("geaendert") + ":");

    noteLabel.setText(controller.s("interne_notiz") + ":");

    // Clears all value fields and timestamp labels so that nothing from a previously shown row
    // stays visible when the selection becomes empty.
    nameField.setText("");
    firstNameField.setText("");
    extraNameField.setText("");
    birthDateField.setText("");
    birthPlaceField.setText("");
    salutationField.setText("");
    numberField.setText("");
    noteArea.setText("");

    createdDateLabel.setText("");
    createdTimeLabel.setText("");

    updatedDateLabel.setText("");
    updatedTimeLabel.setText("");

    // The button text gets no colon because it is an action, not a field caption.
    openButton.setText(controller.s("oeffnen"));

    borrowedLabel.setText(controller.s("ausgeliehen") + ":");

    // After the reset, a held selection is shown again; with no selection the borrower refresh
    // gets -2 instead of a row id.
    if (selectedRow == null) {
      refreshBorrowers(-2);
    }
    else {
      showRow(selectedRow);
    }
  }

  /**
   * Copies one row into the read-only fields by column index, and a null row leaves the current
   * contents unchanged.
   */
  private void showRow(DataboxZeile row) {
    if (row == null) {
      return;
    }

    // Column layout used here: 4 number, 5 salutation, 6 to 8 the three name parts, 9 birth date,
    // 10 birth place, 11 note.
    nameField.setText(row.get(6));
    firstNameField.setText(row.get(7));
    extraNameField.setText(row.get(8));
    birthDateField.setText(row.get(9));
    birthPlaceField.setText(row.get(10));

    salutationField.setText(row.get(5));
    numberField.setText(row.get(4));

    noteArea.setText(row.get(11));

    // Column 0 holds the creation timestamp and column 2 the update timestamp; each is split into
    // a date label and a time label in the long time format.
    createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, row.get(0)));
    createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),
        row.get(0)));

    updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, row.get(2)));
    updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),
        row.get(2)));

    // Passes the row's own id, unlike the -2 that fillTexts uses when no row is selected.
    refreshBorrowers(row.getId());
  }

  /**
   * Create components
   */
  private void createComponents() {
    // All fields must be instantiated before any layout code, because GroupLayout takes the
    // component references when the groups are built.
    gridPanel = new JPanel();
    detailsPanel = new JPanel();
    nameLabel = new JLabel();
    firstNameLabel = new JLabel();
    extraNameLabel = new JLabel();
    nameField = new JTextField();
    firstNameField = new JTextField();
    extraNameField = new JTextField();
    birthDateLabel = new JLabel();
    birthDateField = new JTextField();
    birthPlaceLabel = new JLabel();
    birthPlaceField = new JTextField();
    numberLabel = new JLabel();
    salutationLabel = new JLabel();
    salutationField = new JTextField();
    numberField = new JTextField();
    createdDateLabel = new JLabel();
    createdTimeLabel = new JLabel();
    updatedDateLabel = new JLabel();
    updatedTimeLabel = new JLabel();
    createdLabel = new JLabel();
    updatedLabel = new JLabel();
    borrowPanel = new JPanel();
    borrowContentPanel = new JPanel();
    tableScrollPane = new JScrollPane();
    borrowTable = new JTable();
    borrowedLabel = new JLabel();
    openButton = new JButton();
    notePanel = new JPanel();
    noteLabel = new JLabel();
    noteScrollPane = new JScrollPane();
    noteArea = new JTextArea();

    // ======== this ========
    setMaximumSize(new Dimension(1044, 200));
    // Minimum, preferred and maximum are all the same, so the strip keeps a fixed 200-pixel height
    // and never grows with the window.
    setMinimumSize(new Dimension(1044, 200));
    setPreferredSize(new Dimension(1044, 200));
    // One row of four equal cells, filled in add order; with a width of 1044 each column is 1044 /
    // 4 = 261 pixels wide.
    setLayout(new GridLayout(1, 4));

    // ======== gridPanel ========
    {
      gridPanel.setLayout(new GridLayout(1, 1));
    }
    // First column, left empty as a spacer.
    add(gridPanel);

    // ---- nameLabel ----
    nameLabel.setText("Name:");

    // ---- firstNameLabel ----
    firstNameLabel.setText("Vorname:");

    // ---- extraNameLabel ----
    extraNameLabel.setText("Zusatzname:");

    // ---- nameField ----
    nameField.setEditable(false);

    // ---- firstNameField ----
    firstNameField.setEditable(false);

    // ---- extraNameField ----
    extraNameField.setEditable(false);

    // ---- birthDateLabel ----
    birthDateLabel.setText("Gebirtsdatum:");

    // ---- birthDateField ----
    birthDateField.setEditable(false);

    // ---- birthPlaceLabel ----
    birthPlaceLabel.setText("Geburtsort:");

    // ---- birthPlaceField ----
    birthPlaceField.setEditable(false);

    // ---- numberLabel ----
    numberLabel.setText("Nummer:");

    // ---- salutationLabel ----
    salutationLabel.setText("Anrede:");

    // ---- salutationField ----
    salutationField.setEditable(false);

    // ---- numberField ----
    numberField.setEditable(false);

    // ---- createdDateLabel ----
    createdDateLabel.setText("label");

    // ---- createdTimeLabel ----
    createdTimeLabel.setText("label");

    // ---- updatedDateLabel ----
    updatedDateLabel.setText("label");

    // ---- updatedTimeLabel ----
    updatedTimeLabel.setText("label");

    // ---- createdLabel ----
    createdLabel.setText("createdt:");

    // ---- updatedLabel ----
    updatedLabel.setText("updatedt:");

    // Two columns: the captions, right-aligned, then the values, with one unrelated gap between
    // them.
    GroupLayout detailsPanelLayout = new GroupLayout(detailsPanel);
    detailsPanel.setLayout(detailsPanelLayout);
    // The birth date field is fixed at 74 pixels and shares its row with the birth place caption
    // and field, while salutation is fixed at 176; the created and updated rows put date and time
    // 18 pixels apart.
    detailsPanelLayout.setHorizontalGroup(detailsPanelLayout.createParallelGroup().addGroup(
        detailsPanelLayout
            .createSequentialGroup()
            .addContainerGap()
            .addGroup(
                detailsPanelLayout
                    .createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(salutationLabel)
                    .addComponent(numberLabel)
                    .addComponent(birthDateLabel)
                    .addGroup(
                        detailsPanelLayout
                            .createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(extraNameLabel)
                            .addComponent(firstNameLabel, GroupLayout.Alignment.TRAILING,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.DEFAULT_SIZE)
                            .addComponent(nameLabel, GroupLayout.Alignment.TRAILING))
                    .addComponent(createdLabel).addComponent(updatedLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(
                detailsPanelLayout
                    .createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(firstNameField)
                    .addComponent(extraNameField)
                    .addComponent(numberField)
                    .addGroup(
                        detailsPanelLayout
                            .createSequentialGroup()
                            .addGroup(
                                detailsPanelLayout
                                    .createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(
                                        detailsPanelLayout.createSequentialGroup()
                                            .addComponent(createdDateLabel).addGap(18, 18, 18)
                                            .addComponent(createdTimeLabel))
                                    .addGroup(
                                        detailsPanelLayout.createSequentialGroup()
                                            .addComponent(updatedDateLabel).addGap(18, 18, 18)
                                            .addComponent(updatedTimeLabel))
                                    .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, 176,
                                        GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(
                        detailsPanelLayout.createSequentialGroup()
                            .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 74,
                                GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(birthPlaceLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(birthPlaceField))).addContainerGap()));
    // Rows run from top to bottom as salutation, name, first name, extra name, birth date and
    // place, number, then the created and updated block, each aligned on its text baseline.
    detailsPanelLayout.setVerticalGroup(detailsPanelLayout.createParallelGroup().addGroup(
        GroupLayout.Alignment.TRAILING,
        detailsPanelLayout
            .createSequentialGroup()
            .addContainerGap()
            .addGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationLabel)
                    .addComponent(salutationField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraNameLabel)
                    .addComponent(extraNameField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthDateLabel)
                    .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthPlaceLabel)
                    .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                detailsPanelLayout
                    .createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(
                        detailsPanelLayout
                            .createSequentialGroup()
                            .addGroup(
                                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(createdDateLabel).addComponent(createdTimeLabel))
                            .addGap(23, 23, 23))
                    .addGroup(
                        detailsPanelLayout
                            .createSequentialGroup()
                            .addComponent(createdLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(
                                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(updatedLabel).addComponent(updatedDateLabel)
                                    .addComponent(updatedTimeLabel)))).addContainerGap(
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    // Second column.
    add(detailsPanel);

    // ======== borrowPanel ========
    {
      // BorderLayout CENTER lets the inner group layout fill the whole third column.
      borrowPanel.setLayout(new BorderLayout());

      // ======== borrowContentPanel ========
      {

        // ======== tableScrollPane ========
        {

          // ---- borrowTable ----
          borrowTable.setModel(new DefaultTableModel(new Object[][] {
              {null, null, null, null}, {null, null, null, null}, {null, null, null, null},
              {null, null, null, null},},
              new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
          // The table starts with a 4×4 placeholder model of null cells under generic headers
          // until real data is set.
          tableScrollPane.setViewportView(borrowTable);
        }

        // ---- borrowedLabel ----
        borrowedLabel.setText("Ausgeliehen:");

        // ---- openButton ----
        openButton.setText("\u00d6ffnen");
        // Starts disabled, so nothing can be opened before a borrow row exists.
        openButton.setEnabled(false);

        GroupLayout borrowContentPanelLayout = new GroupLayout(borrowContentPanel);
        borrowContentPanel.setLayout(borrowContentPanelLayout);
        // The caption and button sit on one line pushed apart by a stretchable gap of at least 133
        // pixels, and the table below spans the full width.
        borrowContentPanelLayout.setHorizontalGroup(borrowContentPanelLayout.createParallelGroup()
            .addGroup(
                borrowContentPanelLayout.createSequentialGroup().addComponent(borrowedLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 133, Short.MAX_VALUE)
                    .addComponent(openButton))
            .addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE,
                0, Short.MAX_VALUE));
        // The table takes all the height left below the caption line and prefers 192 pixels.
        borrowContentPanelLayout.setVerticalGroup(borrowContentPanelLayout.createParallelGroup()
            .addGroup(
                GroupLayout.Alignment.TRAILING,
                borrowContentPanelLayout
                    .createSequentialGroup()
                    .addContainerGap()
                    .addGroup(
                        borrowContentPanelLayout.createParallelGroup().addComponent(openButton)
                            .addComponent(borrowedLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)));
      }
      // Third column.
      borrowPanel.add(borrowContentPanel, BorderLayout.CENTER);
    }
    add(borrowPanel);

    // ---- noteLabel ----
    noteLabel.setText("Interne Notiz:");

    // ---- noteArea ----
    noteArea.setEditable(false);
    // The note area takes the text field font so the note matches the other values; its 20 columns
    // and 5 rows only set its preferred size inside the scroll pane.
    noteArea.setColumns(20);
    noteArea.setFont(UIManager.getFont("TextField.font"));
    noteArea.setRows(5);
    // The note scrolls inside its own pane, so long text does not stretch the fixed 200-pixel
    // strip.
    noteScrollPane.setViewportView(noteArea);

    GroupLayout notePanelLayout = new GroupLayout(notePanel);
    notePanel.setLayout(notePanelLayout);
    // The scroll pane fills the width between the container gaps, and the caption is left-aligned
    // above it.
    notePanelLayout.setHorizontalGroup(notePanelLayout.createParallelGroup().addGroup(
        notePanelLayout
            .createSequentialGroup()
            .addContainerGap()
            .addGroup(
                notePanelLayout
                    .createParallelGroup()
                    .addComponent(noteScrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                    .addGroup(
                        notePanelLayout.createSequentialGroup().addComponent(noteLabel)
                            .addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
    // The caption, then an unrelated gap, then the scroll pane taking the rest of the height with
    // a preference of 195.
    notePanelLayout.setVerticalGroup(notePanelLayout.createParallelGroup().addGroup(
        notePanelLayout.createSequentialGroup().addContainerGap().addComponent(noteLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(noteScrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)));
    // Fourth column, which completes the four cells of the 1×4 grid.
    add(notePanel);
  }

  /**
   * Called with the selected row's id from showRow, or with -2 from fillTexts when no row is
   * selected.
   */
  private void refreshBorrowers(int rowId) {

  }

  /**
   * The list framework embeds this instance itself as the detail view.
   */
  @Override
  public JPanel getPanel() {
    return this;
  }

  /**
   * Returns the object that applyListConfig filled in the constructor.
   */
  @Override
  public PanelEinstellungListeConfig getConfig() {
    return config;
  }

  /**
   * Stores the list panel handed over by the framework.
   */
  @Override
  public void setPanelTabelle(PanelEinstellungListe listPanel) {
    this.listPanel = listPanel;
  }

  /**
   * Databox zeile angezeigt
   */
  @Override
  public void showDataboxZeile(List list) {

    // Expects a non-null list of DataboxZeile; an empty one clears the selection, and any element
    // after the first is ignored.
    if (list.isEmpty()) {
      selectedRow = null;
    }
    else {
      // The raw list is cast element by element, so a non-DataboxZeile entry would throw
      // ClassCastException here.
      selectedRow = (DataboxZeile) list.get(0);
    }

    // Without a selection fillTexts resets every field, and with one showRow overwrites only the
    // value fields and timestamps.
    if (selectedRow == null) {
      fillTexts();
    }
    else {
      showRow(selectedRow);
    }
  }

  /**
   * Init listeners
   */
  private void initListeners() {

  }

  /**
   * Swing components created in createComponents and shared by the layout code, fillTexts and
   * showRow.
   */
  private JPanel gridPanel;
  private JPanel detailsPanel;
  private JLabel nameLabel;
  private JLabel firstNameLabel;
  private JLabel extraNameLabel;
  private JTextField nameField;
  private JTextField firstNameField;
  private JTextField extraNameField;
  private JLabel birthDateLabel;
  private JTextField birthDateField;
  private JLabel birthPlaceLabel;
  private JTextField birthPlaceField;
  private JLabel numberLabel;
  private JLabel salutationLabel;
  private JTextField salutationField;
  private JTextField numberField;
  private JLabel createdDateLabel;
  private JLabel createdTimeLabel;
  private JLabel updatedDateLabel;
  private JLabel updatedTimeLabel;
  private JLabel createdLabel;
  private JLabel updatedLabel;
  private JPanel borrowPanel;
  private JPanel borrowContentPanel;
  private JScrollPane tableScrollPane;
  private JTable borrowTable;
  private JLabel borrowedLabel;
  private JButton openButton;
  private JPanel notePanel;
  private JLabel noteLabel;
  private JScrollPane noteScrollPane;
  private JTextArea noteArea;
}
