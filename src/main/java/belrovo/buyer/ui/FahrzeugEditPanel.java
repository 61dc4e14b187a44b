/*
 * Edits one vehicle row of table 1500. The constructor builds the two-column form, fills the
 * dictionary combos, and either proposes a free number (null row) or copies the row's columns into
 * the fields. Only after that does it attach change listeners, so loading is not reported as an
 * edit. Make, model and variant combos are chained: the make decides the models offered, and make
 * plus model decide the variants. writeToZeile copies the fields back into a row and is meant to
 * follow a successful validateInput. Dictionary pickers and contact dialogs are handed listener
 * objects built with this panel.
 */
package belrovo.buyer.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.config.liste.KontakteDetailPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.settings.vehicle.ModellDetailPanel;
import belrovo.settings.vehicle.VarianteDetailPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Tab page "General" of the vehicle: number, status, make, model, variant and the other
 * dictionary values, technical data, prices, the reservation, parking place and directions in
 * columns 0 to 40 of the row, and the equipment as links in table 1501.
 */
public class FahrzeugEditPanel extends JPanel {

  /**
   * Static, and set again from the "allgemein" text each time fillContent runs, so it holds the
   * text of the most recently built panel.
   */
  public static String allgemeinTitle;
  /**
   * Keys of the vehicle number's prefix and last number; the numbering settings page edits the
   * same keys.
   */
  public static String praefixSettingKey = "num.praefix.1500";
  public static String nummerSettingKey = "num.nummer.1500";

  /**
   * Edit panel that receives change notices; every notice from this class passes 0.
   */
  private Controller          controller;
  private InterfacePanel_Edit editPanel;
  private DataboxZeile        row;
  private String              lockTimestamp;
  /**
   * Id of the edited vehicle. isNummerVergeben skips the row with this id, and equipment links in
   * table 1501 are matched against it in column 0.
   */
  private int                 fahrzeugId;
  /**
   * Stays false while the constructor loads, so fillReservierung does not report the initial
   * filling as a change.
   */
  private boolean             ready = false;
  /**
   * Written to column 0, and to column 2 on a row's first save.
   */
  private String              createdTimestamp;
  /** Number proposed for a new vehicle; 0 when the number was not proposed here. */
  private int                 numberSuffix;
  /** Id of the contact the vehicle is reserved for; -1 means no reservation. */
  private int                 kontaktId = -1;

  /**
   * The status combo is absent from the TmListeners loop in initListeners and gets its own
   * StatusChangeListener instead.
   */
  JComboBox statusCombo         = new JComboBox();
  JComboBox markeCombo          = new JComboBox();
  /**
   * Filled from table 1510 by updateModelle rather than by fillComboAusDatabox, because its
   * entries depend on the chosen make.
   */
  JComboBox modellCombo         = new JComboBox();
  JComboBox modellvarianteCombo = new JComboBox();
  JComboBox kraftstoffCombo     = new JComboBox();
  JComboBox getriebeCombo       = new JComboBox();
  JComboBox fahrzeugartCombo    = new JComboBox();
  JComboBox aussenfarbeCombo    = new JComboBox();
  JComboBox schadstoffCombo     = new JComboBox();
  JComboBox feinstaubCombo      = new JComboBox();
  JComboBox zustandCombo        = new JComboBox();

  private JTextField nummerField          = new JTextField(12);
  private JTextField kilometerField       = new JTextField(12);
  private JTextField leistungField        = new JTextField(12);
  private JTextField erstzulassungField   = new JTextField(12);
  private JTextField tuerenField          = new JTextField(12);
  private JTextField sitzplaetzeField     = new JTextField(12);
  private JTextField halterField          = new JTextField(12);
  private JTextField kennzeichenField     = new JTextField(12);
  private JTextField preis1Field          = new JTextField(12);
  private JTextField preis2Field          = new JTextField(12);
  private JTextField preis3Field          = new JTextField(12);
  private JTextField schaetzwertField     = new JTextField(12);
  private JTextField reserviertBisField   = new JTextField(12);
  private JTextField parkplatzField       = new JTextField(12);
  private JTextField wegbeschreibungField = new JTextField(12);
  private JCheckBox  metallicBox          = new JCheckBox();
  private JCheckBox  huAuBox              = new JCheckBox();
  private JCheckBox  scheckheftBox        = new JCheckBox();
  private JCheckBox  unfallBox            = new JCheckBox();
  private JTextArea  kommentarArea        = new JTextArea(3, 20);
  /**
   * The reserved contact is shown in labels, not fields, and changes only through fillReservierung
   * or loadFromRow.
   */
  private JLabel     kontaktNummerLabel   = new JLabel();
  private JLabel     anredeLabel          = new JLabel();
  private JLabel     name1Label           = new JLabel();
  private JLabel     name2Label           = new JLabel();
  /**
   * Created in initComponents, not here. knopf needs controller for the tooltip, and field
   * initializers run before the constructor body assigns controller.
   */
  private JButton    kontaktOeffnenButton;
  private JButton    kontaktLoeschenButton;
  /**
   * loadAusstattung casts this table's model to DefaultTableModel, so the model set in
   * initComponents must be usable as one.
   */
  private JTable     ausstattungTable     = new JTable();

  /**
   * A null row means a new vehicle: fillContent then proposes a number and clears the reservation
   * instead of reading columns.
   */
  public FahrzeugEditPanel(Controller controller,
                           InterfacePanel_Edit editPanel,
                           DataboxZeile row,
                           int fahrzeugId,
                           String lockTimestamp) {
    this.controller = controller;
    this.editPanel  = editPanel;
    this.row        = row;
    this.fahrzeugId = fahrzeugId;
    this.lockTimestamp = lockTimestamp;

    // Must come before fillContent, which enables and disables the contact buttons created here.
    initComponents();
    // Content is loaded before the listeners are attached, so filling the fields is not reported
    // to the edit panel as a user change.
    fillContent();
    initListeners();
    // From here on, fillReservierung reports each reservation change to the edit panel.
    ready = true;
  }

  private void fillContent() {
    allgemeinTitle = controller.s("allgemein");
    // Each dictionary combo is filled from its own table. Tables 1510 and 1511 are skipped here
    // because models and variants depend on the make and are offered by updateModelle.
    Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 1508, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, markeCombo, 1509, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, kraftstoffCombo, 1512, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, getriebeCombo, 1513, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, fahrzeugartCombo, 1514, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, aussenfarbeCombo, 1515, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, schadstoffCombo, 1516, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, feinstaubCombo, 1517, 0, 2);
    Databox_Combobox.fillComboAusDatabox(controller, zustandCombo, 1518, 0, 2);
    // At this point no make is set from the row yet, so the lists follow whatever make the combo
    // currently shows. loadFromRow rebuilds them after setting the make.
    updateModelle();
    loadAusstattung();

    if (row == null) {
      createdTimestamp = TmTimestamp.getCurTimeStamp();
      String prefix = controller.getEinstellung(praefixSettingKey);
      // A missing prefix setting makes the number the counter alone, e.g. "42".
      if (prefix == null) prefix = "";
      // The next number after the stored counter, skipping numbers other vehicles already have.
      numberSuffix = controller.getEinstellungInt(nummerSettingKey) + 1;
      while (isNummerVergeben(prefix + numberSuffix)) numberSuffix++;
      // Example: prefix "F" and stored counter 41 give candidate 42. If another vehicle already
      // has "F42", the loop tries 43, and the field shows "F43".
      nummerField.setText(prefix + numberSuffix);
      // ready is still false here, so clearing the reservation only resets the labels and disables
      // the open and delete buttons.
      fillReservierung(null);
    } else {
      loadFromRow(row);
    }
  }

  private void loadFromRow(DataboxZeile row) {
    // A row with an empty column 0 receives the current time, which is written back on the next
    // save.
    createdTimestamp = row.get(0).isEmpty() ? TmTimestamp.getCurTimeStamp() : row.get(0);
    nummerField.setText(row.get(4));
    TmUtils.setComboItem(row.get(5), statusCombo);
    // Make, model and variant are set in this order, as each one decides the entries of the next.
    TmUtils.setComboItem(row.get(7), markeCombo);
    updateModelle();
    TmUtils.setComboItem(row.get(8), modellCombo);
    updateModellvarianten();
    TmUtils.setComboItem(row.get(9), modellvarianteCombo);
    TmUtils.setComboItem(row.get(10), kraftstoffCombo);
    TmUtils.setComboItem(row.get(11), getriebeCombo);
    kilometerField.setText(row.get(12));
    leistungField.setText(row.get(13));
    // The first registration is a bare year or a date.
    erstzulassungField.setText(TmDatum.dbToGui(controller, row.get(14)));
    tuerenField.setText(row.get(15));
    sitzplaetzeField.setText(row.get(16));
    TmUtils.setComboItem(row.get(17), fahrzeugartCombo);
    TmUtils.setComboItem(row.get(18), aussenfarbeCombo);
    // Flags are stored as "1"; any other value, empty included, leaves the box unchecked.
    metallicBox.setSelected("1".equals(row.get(19)));
    TmUtils.setComboItem(row.get(20), schadstoffCombo);
    TmUtils.setComboItem(row.get(21), feinstaubCombo);
    huAuBox.setSelected("1".equals(row.get(22)));
    scheckheftBox.setSelected("1".equals(row.get(23)));
    preis1Field.setText(row.get(24));
    preis2Field.setText(row.get(25));
    preis3Field.setText(row.get(26));
    schaetzwertField.setText(row.get(27));
    kommentarArea.setText(row.get(28));
    TmUtils.setComboItem(row.get(29), zustandCombo);
    unfallBox.setSelected("1".equals(row.get(30)));
    halterField.setText(row.get(31));
    kennzeichenField.setText(row.get(32));
    // Columns 33 to 38 hold the reservation: contact id, salutation, names, until-date and the
    // contact's number.
    kontaktId = TmUtils.pars(row.get(33), -1);
    anredeLabel.setText(row.get(34));
    name1Label.setText(row.get(35));
    name2Label.setText(row.get(36));
    reserviertBisField.setText(TmDatum.dbToGui(controller, row.get(37)));
    kontaktNummerLabel.setText(row.get(38));
    // Open and delete only make sense with a contact, so both are enabled exactly when an id is
    // set.
    kontaktOeffnenButton.setEnabled(kontaktId != -1);
    kontaktLoeschenButton.setEnabled(kontaktId != -1);
    parkplatzField.setText(row.get(39));
    wegbeschreibungField.setText(row.get(40));
  }

  /**
   * Writes columns 0 to 40 of the row; call validateInput first. A proposed number advances the
   * stored counter.
   */
  public void writeToZeile(DataboxZeile row) {
    // numberSuffix is non-zero only when this panel proposed the number, so saving an existing
    // vehicle leaves the stored counter as it is.
    if (numberSuffix != 0) {
      controller.setEinstellung(nummerSettingKey, "" + numberSuffix);
    }
    // Columns 1, 3 and 6 are not set by this method and keep whatever the row already holds.
    row.set(0, createdTimestamp);
    // An empty column 2 means the row was never saved, so its change time is its creation time.
    row.set(2, row.get(2).isEmpty() ? createdTimestamp : TmTimestamp.getCurTimeStamp());
    row.set(4, nummerField.getText());
    row.set(5, TmUtils.getComboValue(statusCombo));
    row.set(7, TmUtils.getComboValue(markeCombo));
    row.set(8, TmUtils.getComboValue(modellCombo));
    row.set(9, TmUtils.getComboValue(modellvarianteCombo));
    row.set(10, TmUtils.getComboValue(kraftstoffCombo));
    row.set(11, TmUtils.getComboValue(getriebeCombo));
    row.set(12, kilometerField.getText());
    row.set(13, leistungField.getText());
    // A bare year such as "2015" is stored as typed; any other text goes through the date
    // conversion checked in validateInput.
    row.set(14, isJahr(erstzulassungField.getText()) ? erstzulassungField.getText()
        : TmDatum.guiToDb_onheNull(controller, erstzulassungField.getText()));
    row.set(15, tuerenField.getText());
    row.set(16, sitzplaetzeField.getText());
    row.set(17, TmUtils.getComboValue(fahrzeugartCombo));
    row.set(18, TmUtils.getComboValue(aussenfarbeCombo));
    // Flags are written as "1" or "0", matching the "1" test in loadFromRow.
    row.set(19, metallicBox.isSelected() ? "1" : "0");
    row.set(20, TmUtils.getComboValue(schadstoffCombo));
    row.set(21, TmUtils.getComboValue(feinstaubCombo));
    row.set(22, huAuBox.isSelected() ? "1" : "0");
    row.set(23, scheckheftBox.isSelected() ? "1" : "0");
    row.set(24, preis1Field.getText());
    row.set(25, preis2Field.getText());
    row.set(26, preis3Field.getText());
    row.set(27, schaetzwertField.getText());
    row.set(28, kommentarArea.getText());
    row.set(29, TmUtils.getComboValue(zustandCombo));
    row.set(30, unfallBox.isSelected() ? "1" : "0");
    row.set(31, halterField.getText());
    row.set(32, kennzeichenField.getText());
    // No reservation is written as "-1", which loadFromRow reads back as -1.
    row.set(33, "" + kontaktId);
    row.set(34, anredeLabel.getText());
    row.set(35, name1Label.getText());
    row.set(36, name2Label.getText());
    // The until-date is converted from GUI to database form, mirroring dbToGui in loadFromRow.
    row.set(37, TmDatum.guiToDb_onheNull(controller, reserviertBisField.getText()));
    row.set(38, kontaktNummerLabel.getText());
    row.set(39, parkplatzField.getText());
    row.set(40, wegbeschreibungField.getText());
  }

  /**
   * Number and make are required, the number must be free, and the dates must be dates (the
   * first registration may also be a bare year).
   */
  public boolean validateInput() {
    // A taken number is reported in its own dialog and returns at once; the other checks run only
    // when the number is free.
    if (isNummerVergeben(nummerField.getText())) {
      JOptionPane.showMessageDialog(null,
          controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
          controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
      return false;
    }
    // The remaining checks are collected, so all missing or malformed fields are shown together in
    // one message.
    FehlerMeldungController fehler = new FehlerMeldungController(controller);
    if (nummerField.getText().trim().isEmpty()) {
      fehler.addFehlerLeeresFeld(controller.s("nummer"));
    }
    if (TmUtils.getComboValue(markeCombo).isEmpty()) {
      fehler.addFehlerLeeresFeld(controller.s("marke"));
    }
    // A four-digit year skips the date check, matching what writeToZeile accepts.
    if (!isJahr(erstzulassungField.getText())) {
      fehler.checkGuiDatum(erstzulassungField);
    }
    fehler.checkGuiDatum(reserviertBisField);
    if (fehler.istFehlerhaft()) {
      fehler.showFehlermeldung();
      return false;
    }
    return true;
  }

  /**
   * Exactly four digits: "2015" passes, while "15" or "2015-01" fail and are treated as dates.
   */
  private static boolean isJahr(String text) {
    return text.matches("\\d{4}");
  }

  /** True when another vehicle, told apart by its id, has this number. */
  private boolean isNummerVergeben(String nummer) {
    // Scans every row of table 1500 on each call. While a number is proposed in fillContent, this
    // runs once per candidate.
    for (DataboxZeile z : controller.getData().getTabelle(1500, 0).getZeilen()) {
      // The comparison is exact text, so "F42" and "f42" differ. Excluding the own id keeps an
      // unchanged number from counting as taken.
      if (z.get(4).equals(nummer) && z.getId() != fahrzeugId) {
        return true;
      }
    }
    return false;
  }

  /** Make, model and number, as the tab's title. */
  public String getDisplayName() {
    // Example: make "M", model "X" and number "F42" give "M X (F42)".
    return TmUtils.getComboValue(markeCombo) + " " + TmUtils.getComboValue(modellCombo)
        + " (" + nummerField.getText() + ")";
  }

  /** Offers the models of the chosen make, from table 1510 (column 0 make, column 1 model). */
  void updateModelle() {
    String marke = TmUtils.getComboValue(markeCombo);
    modellCombo.removeAllItems();
    // The empty first entry lets the model stay unset, and it is the one shown after the list is
    // rebuilt.
    modellCombo.addItem("");
    for (DataboxZeile z : controller.getData().getTabelle(1510, 0).getZeilen()) {
      // Models are matched by exact make text in column 0.
      if (z.get(0).equals(marke)) {
        modellCombo.addItem(z.get(1));
      }
    }
    // Variants depend on the model, so they are rebuilt whenever the model list is.
    updateModellvarianten();
  }

  /** Offers the variants of the chosen make and model, from table 1511 (column 2 variant). */
  void updateModellvarianten() {
    String marke = TmUtils.getComboValue(markeCombo);
    String modell = TmUtils.getComboValue(modellCombo);
    modellvarianteCombo.removeAllItems();
    modellvarianteCombo.addItem("");
    for (DataboxZeile z : controller.getData().getTabelle(1511, 0).getZeilen()) {
      // A variant is offered only when both column 0 and column 1 match the current make and model
      // text.
      if (z.get(0).equals(marke) && z.get(1).equals(modell)) {
        modellvarianteCombo.addItem(z.get(2));
      }
    }
  }

  void onMarkeChanged(ActionEvent e) {
    // A new make rebuilds the models, and through them the variants.
    updateModelle();
  }

  void onModellChanged(ActionEvent e) {
    updateModellvarianten();
  }

  /** A changed status is a change of the vehicle. */
  void onStatusChanged(ActionEvent e) {
    // Status is not in the TmListeners loop, so this is what reports its change, with the same 0
    // as every other field.
    editPanel.feldeGeaendert(0);
  }

  /** Shows the equipment linked to this vehicle in table 1501. */
  void loadAusstattung() {
    DefaultTableModel model = (DefaultTableModel) ausstattungTable.getModel();
    // Clearing first means repeated calls replace the rows instead of adding duplicates.
    model.setRowCount(0);
    for (DataboxZeile z : controller.getData().getTabelle(1501, 0).getZeilen()) {
      // Column 0 of table 1501 holds the vehicle id as text; column 2 is the text shown.
      if (z.get(0).equals("" + fahrzeugId)) {
        model.addRow(new String[] { z.get(2) });
      }
    }
  }

  /** Changes the equipment in the check-list dialog of the equipment dictionary 1502. */
  void openAusstattungDialog(ActionEvent e) {
    // The listener is built with this panel and is what the dialog reports to.
    new DictSelectionDialog(controller, fahrzeugId, 1501, 0, 1502, 0, controller.s("fahrzeugausstattung"),
        new AusstattungReloadListener(this)).setVisible(true);
  }

  /** Removes the selected equipment from the vehicle. */
  void removeSelectedAusstattung(ActionEvent e) {
    // Each selected text removes every link of this vehicle with that column 2 text, so duplicate
    // entries all go at once.
    for (int index : ausstattungTable.getSelectedRows()) {
      String text = (String) ausstattungTable.getValueAt(index, 0);
      for (DataboxZeile z : controller.getData().getTabelle(1501, 0).getZeilen()) {
        if (z.get(0).equals("" + fahrzeugId) && z.get(2).equals(text)) {
          controller.getData().remove(1501, z);
        }
      }
    }
    // Reloads the table so it shows the links that remain.
    loadAusstattung();
  }

  /**
   * Takes the contact the vehicle is reserved for: id, number, salutation and names; null clears
   * the reservation.
   */
  void fillReservierung(DataboxZeile kontakt) {
    // The contact's columns 4 to 7 supply its number, salutation and two names.
    kontaktId = kontakt == null ? -1 : kontakt.getId();
    kontaktNummerLabel.setText(kontakt == null ? "" : kontakt.get(4));
    anredeLabel.setText(kontakt == null ? "" : kontakt.get(5));
    name1Label.setText(kontakt == null ? "" : kontakt.get(6));
    name2Label.setText(kontakt == null ? "" : kontakt.get(7));
    kontaktOeffnenButton.setEnabled(kontakt != null);
    kontaktLoeschenButton.setEnabled(kontakt != null);
    // Reports the change only after construction, so the initial clearing during loading is not
    // counted as an edit.
    if (ready) editPanel.feldeGeaendert(0);
  }

  void openKontaktDialog(ActionEvent e) {
    // The contact list is shown in a picker with its detail area hidden, at 750 by 600; the choice
    // goes to KontaktAuswahlListener.
    KontakteDetailPanel detailPanel = new KontakteDetailPanel(controller);
    detailPanel.getConfig().setPanelDetailHide(true);
    detailPanel.getConfig().setDialogSize(new Dimension(750, 600));
    new DialogEinstellungenDict(controller, new PE_TAB(controller, detailPanel, null),
        new KontaktAuswahlListener(this)).setVisible(true);
  }

  /** Opens the reserving contact's data in its edit dialog; the saved contact comes back here. */
  void openKontaktEditDialog(ActionEvent e) {
    // The contact is looked up in table 1550 by kontaktId. This is reachable only while the open
    // button is enabled, that is, when kontaktId is not -1.
    DataboxZeile kontakt = controller.getData().getTabelle(1550, 0).getObjById(kontaktId);
    new DialogEinstellung_Edit(controller, new PersonEditPanel(controller, null, kontakt), 1550, 0,
        new KontaktRefreshListener(this), kontakt, null);
  }

  /** Ends the reservation, after a confirmation. */
  void cancelReservierung(ActionEvent e) {
    // The confirmation names the reserved contact by both name labels; any answer but Yes keeps
    // the reservation.
    if (JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgenden_eintrag_loeschen")
        + "\n" + name1Label.getText() + " " + name2Label.getText(),
        controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
      return;
    }
    fillReservierung(null);
    // The until-date belongs to the reservation, so it is cleared along with the contact.
    reserviertBisField.setText("");
  }

  /** Asks for the parking place number. */
  void openParkplatzDialog(ActionEvent e) {
    // The current parking place is offered as the default. Cancel returns null and leaves the
    // field unchanged, while OK with empty text clears it.
    Object nummer = JOptionPane.showInputDialog(null, controller.s("parkplatznummer") + ":",
        controller.s("parkplatznummer"), JOptionPane.PLAIN_MESSAGE, null, null, parkplatzField.getText());
    if (nummer != null) {
      parkplatzField.setText(nummer.toString());
    }
  }

  void openMarkeDialog(ActionEvent e) {
    // Same picker as the other dictionaries, but with the make icon.
    openDict(new PE_TAB_Dict_Combo_Detail(controller, controller.s("marke"), 1509, 0, "16_16/marke16.png"), null,
        new MarkeAuswahlListener(this));
  }

  /** The models of the chosen make. */
  void openModellDialog(ActionEvent e) {
    String marke = TmUtils.getComboValue(markeCombo);
    PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);
    filter.addBedingung(0, marke);
    // With no make chosen, no filter is passed and all models are listed. Otherwise only rows
    // whose column 0 equals the make are listed.
    openDict(new ModellDetailPanel(controller, marke), marke.isEmpty() ? null : filter,
        new ModellAuswahlListener(this));
  }

  /** The variants of the chosen make and model. */
  void openModellvarianteDialog(ActionEvent e) {
    String marke = TmUtils.getComboValue(markeCombo);
    String modell = TmUtils.getComboValue(modellCombo);
    PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);
    filter.addBedingung(0, marke);
    filter.addBedingung(1, modell);
    // The filter is dropped only when the make is empty. With a make but no model, column 1 must
    // match an empty model.
    openDict(new VarianteDetailPanel(controller, marke, modell), marke.isEmpty() ? null : filter,
        new ModellvarianteAuswahlListener(this));
  }

  void openGetriebeDialog(ActionEvent e) {
    openDict(1513, "getriebe", new GetriebeAuswahlListener(this));
  }

  void openFahrzeugartDialog(ActionEvent e) {
    openDict(1514, "fahrzeugart", new FahrzeugartAuswahlListener(this));
  }

  void openAussenfarbeDialog(ActionEvent e) {
    openDict(1515, "aussenfarbe", new AussenfarbeAuswahlListener(this));
  }

  void openSchadstoffDialog(ActionEvent e) {
    openDict(1516, "schadstoffklasse", new SchadstoffAuswahlListener(this));
  }

  void openFeinstaubDialog(ActionEvent e) {
    openDict(1517, "feinstaubplakette", new FeinstaubAuswahlListener(this));
  }

  void openZustandDialog(ActionEvent e) {
    openDict(1518, "zustand", new ZustandAuswahlListener(this));
  }

  /**
   * Plain dictionaries take their title from a text key and get no icon and no filter.
   */
  private void openDict(int tabelle, String titelKey, IListener listener) {
    openDict(new PE_TAB_Dict_Combo_Detail(controller, controller.s(titelKey), tabelle, 0, null), null, listener);
  }

  /**
   * Shows a dictionary in the picker; the chosen entry goes to the listener, and the combos are
   * filled again, as entries may have been added in the picker.
   */
  private void openDict(InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter,
      IListener listener) {
    // Hides the picker's detail area and fixes the dialog at 550 by 600.
    detail.getConfig().setPanelDetailHide(true);
    detail.getConfig().setDialogSize(new Dimension(550, 600));
    new DialogEinstellungenDict(controller, new PE_TAB(controller, detail, filter), listener).setVisible(true);
  }

  private void initListeners() {
    // Every text field, editable combo, check box and the comment area reports edits with 0.
    for (JTextField f : new JTextField[] { nummerField, kilometerField, leistungField, erstzulassungField,
        tuerenField, sitzplaetzeField, halterField, kennzeichenField, preis1Field, preis2Field, preis3Field,
        schaetzwertField, reserviertBisField, parkplatzField, wegbeschreibungField }) {
      TmListeners.initListener(editPanel, f, 0);
    }
    for (JComboBox c : new JComboBox[] { markeCombo, modellCombo, modellvarianteCombo, kraftstoffCombo,
        getriebeCombo, fahrzeugartCombo, aussenfarbeCombo, schadstoffCombo, feinstaubCombo, zustandCombo }) {
      TmListeners.initListener(editPanel, c, 0);
    }
    for (JCheckBox b : new JCheckBox[] { metallicBox, huAuBox, scheckheftBox, unfallBox }) {
      TmListeners.initListener(editPanel, b, 0);
    }
    TmListeners.initListener(editPanel, kommentarArea, 0);
    // Make and model also carry the chaining listeners besides their change reporting, so picking
    // one also rebuilds the dependent lists.
    markeCombo.addActionListener(new MarkeChangeListener(this));
    modellCombo.addActionListener(new ModellChangeListener(this));
    statusCombo.addActionListener(new StatusChangeListener(this));
  }

  private JButton knopf(String icon, String tipKey, ActionListener listener) {
    // Paths start with "/", so each icon is looked up from the classpath root rather than from
    // this class's package.
    JButton b = new JButton(new ImageIcon(getClass().getResource(icon)));
    b.setToolTipText(controller.s(tipKey));
    b.addActionListener(listener);
    return b;
  }

  private JButton dictKnopf(ActionListener listener) {
    return knopf("/16_16/edit_16.png", "auswaehlen...", listener);
  }

  /**
   * Grid row counter shared by all feld calls; each call takes the next row.
   */
  private int zeile = 0;

  /** Adds a line: the label, the field and, when given, its buttons. */
  private void feld(JPanel panel, String key, JComponent feld, JComponent... knoepfe) {
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 4, 2, 4);
    c.anchor = GridBagConstraints.WEST;
    // Only gridy is set, so within a row the label, field and buttons are placed left to right in
    // adding order.
    c.gridy = zeile++;
    panel.add(new JLabel(controller.s(key) + ":"), c);
    c.fill = GridBagConstraints.HORIZONTAL;
    // Only the field stretches; the label and buttons keep their preferred width.
    c.weightx = 1;
    panel.add(feld, c);
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    for (JComponent k : knoepfe) {
      panel.add(k, c);
    }
  }

  private void initComponents() {
    // Editable, so a model or variant missing from the lists can still be typed.
    modellCombo.setEditable(true);
    modellvarianteCombo.setEditable(true);
    ausstattungTable.setModel(new AusstattungTableModel(this, new Object[0][], new Object[] { controller.s("fahrzeugausstattung") }));
    TmTabelle.setStyle(ausstattungTable);
    kontaktOeffnenButton = knopf("/16_16/zoom16.png", "oeffnen", new KontaktOeffnenButtonListener(this));
    kontaktLoeschenButton = knopf("/16_16/cancel_16.png", "loeschen", new KontaktLoeschenButtonListener(this));

    JPanel links = new JPanel(new GridBagLayout());
    feld(links, "nummer", nummerField);
    feld(links, "status", statusCombo, dictKnopf(e -> openDict(1508, "status", new StatusAuswahlListener(this))));
    feld(links, "marke", markeCombo, dictKnopf(new MarkeButtonListener(this)));
    feld(links, "modell", modellCombo, dictKnopf(new ModellButtonListener(this)));
    feld(links, "modellvariante", modellvarianteCombo, dictKnopf(new ModellvarianteButtonListener(this)));
    feld(links, "kraftstoff", kraftstoffCombo, dictKnopf(e -> openDict(1512, "kraftstoff", new KraftstoffAuswahlListener(this))));
    feld(links, "getriebe", getriebeCombo, dictKnopf(new GetriebeButtonListener(this)));
    feld(links, "fahrzeugart", fahrzeugartCombo, dictKnopf(new FahrzeugartButtonListener(this)));
    feld(links, "aussenfarbe", aussenfarbeCombo, dictKnopf(new AussenfarbeButtonListener(this)));
    feld(links, "metallic", metallicBox);
    feld(links, "schadstoffklasse", schadstoffCombo, dictKnopf(new SchadstoffButtonListener(this)));
    feld(links, "feinstaubplakette", feinstaubCombo, dictKnopf(new FeinstaubButtonListener(this)));
    feld(links, "zustand", zustandCombo, dictKnopf(new ZustandButtonListener(this)));
    feld(links, "kilometerstand", kilometerField);
    feld(links, "leistung_kw_(ps)", leistungField);
    feld(links, "erstzulassung", erstzulassungField);
    feld(links, "tueren", tuerenField);
    feld(links, "sitzplaetze", sitzplaetzeField);

    // Reset so the right column also starts at the top row.
    zeile = 0;
    JPanel rechts = new JPanel(new GridBagLayout());
    feld(rechts, "hu/au_neu", huAuBox);
    feld(rechts, "scheckheftgepflegt", scheckheftBox);
    feld(rechts, "unfallfahrzeug", unfallBox);
    feld(rechts, "anz._fahrzeughalter", halterField);
    feld(rechts, "letztes_kennzeichen", kennzeichenField);
    // A Swing component has only one parent, so the other prices get new labels carrying the same
    // currency text.
    JLabel waehrung = new JLabel(controller.getWaehrungszeichen());
    feld(rechts, "verkaufspreis_1", preis1Field, waehrung);
    feld(rechts, "verkaufspreis_2", preis2Field, new JLabel(waehrung.getText()));
    feld(rechts, "verkaufspreis_3", preis3Field, new JLabel(waehrung.getText()));
    feld(rechts, "schaetzwert", schaetzwertField, new JLabel(waehrung.getText()));
    feld(rechts, "kommentar", new JScrollPane(kommentarArea));
    // The reservation row carries three buttons: change contact, open it, and remove it.
    feld(rechts, "reserviert", kontaktNummerLabel, knopf("/16_16/edit_16.png", "aendern", new KontaktButtonListener(this)),
        kontaktOeffnenButton, kontaktLoeschenButton);
    feld(rechts, "anrede", anredeLabel);
    feld(rechts, "name1", name1Label);
    feld(rechts, "name2", name2Label);
    feld(rechts, "reserviert_bis", reserviertBisField);
    feld(rechts, "parkplatznummer", parkplatzField, knopf("/16_16/edit_16.png", "aendern", new ParkplatzButtonListener(this)));
    feld(rechts, "wegbeschreibung", wegbeschreibungField);
    JScrollPane ausstattung = new JScrollPane(ausstattungTable);
    ausstattung.setPreferredSize(new Dimension(200, 120));
    feld(rechts, "fahrzeugausstattung", ausstattung, knopf("/Edit 24-24.png", "aendern", new AusstattungButtonListener(this)),
        knopf("/delete_24-24.png", "loeschen", new AusstattungLoeschenButtonListener(this)));

    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    // Both columns get the same weights and are anchored top-left, so they share the width and
    // stay at the top.
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    c.weighty = 1;
    add(links, c);
    add(rechts, c);
  }
}
