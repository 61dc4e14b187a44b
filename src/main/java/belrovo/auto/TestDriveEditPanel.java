/*
 * Swing form that edits one row of data table 1590: a record number, a linked contact from table
 * 1550, a linked auto from table 1500, mileage and plate fields, a from/to period and a comment.
 * The constructor builds the components, puts in labels and defaults through initTexts and can
 * preset an auto. The host then calls setObjToGui to load a row, or to propose the next free
 * number when given null, sindEingabenKorrekt to validate, and setGuiToObj to write the form back
 * by fixed column index. Between load and save the state is kept in fields: the contact and auto
 * ids, extraInfo, the timestamps, dtoId for the duplicate-number check, and nummerCounter for the
 * number setting. The contact and auto blocks are filled through fillFromKontakt and fillFromAuto,
 * and the list dialogs get listener objects built around this panel.
 */
package belrovo.auto;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import belrovo.main.MainFrame;
import belrovo.contacts.PersonEditPanel;
import belrovo.config.liste.KontakteDetailPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * The form part of an edit tab or dialog, driven through InterfacePanel_Edit. Callers must keep
 * the order setObjToGui, then sindEingabenKorrekt, then setGuiToObj, because save-time values such
 * as dtoId and nummerCounter are only set by the load step.
 */
public class TestDriveEditPanel extends JPanel implements InterfacePanel_Edit {

  /**
   * Source of every user-visible text through s(...), of the data tables looked up by number, of
   * the settings read and written for the record number, and of the main window used by
   * onAutoDetailClick.
   */
  private Controller controller;
  /**
   * Row last handed in by the constructor or setObjToGui, and what getObj returns. Null stands for
   * a record that has not been stored yet.
   */
  private DataboxZeile dataRow;
  // Input:
  private String createdTs;
  /**
   * Starts equal to createdTs and is replaced by a non-empty column 2 on load. It is only shown in
   * the labels; setGuiToObj works out column 2 on its own.
   */
  private String updatedTs;
  /**
   * Id of the linked contact row in table 1550, or -1 for none. It is saved as text into column 5,
   * so a record with no contact stores "-1".
   */
  private int kontaktId = -1;
  /**
   * Starts empty, so a new record saves an empty column 10 unless fillFromKontakt sets it.
   */
  private String extraInfo = "";
  /**
   * Id of the linked auto row in table 1500, or -1 for none. It is set by setObjToGui from column
   * 12 or by fillFromAuto, and saved as text into column 12.
   */
  private int autoId = -1;
  /**
   * Stays null until setEnterKeyListener is called. onAutoDetailClick calls updateListener on it,
   * so that method relies on the host having set the listener first.
   */
  private IListener enterListener;

  /**
   * Settings key for the text put in front of the counter when a new number is proposed. A missing
   * setting is treated as an empty prefix.
   */
  public static String praefixSettingKey = "num.praefix.1590";
  /**
   * Settings key that holds the last number used. setObjToGui reads it plus one as its starting
   * point, and setGuiToObj writes back the counter it ended on.
   */
  public static String nummerSettingKey = "num.nummer.1590";
  /**
   * Stays 0 when an existing row is loaded, which tells setGuiToObj not to touch the number
   * setting. For a new record it holds the first free counter value found.
   */
  private int nummerCounter;
  // Ende Input
  private boolean formInitialized = false;
  /**
   * Host side of the tab. tabClose hands its call on to it; feldeGeaendert only looks at it.
   */
  private InterfaceOpenReiter openReiter;
  /**
   * Id used by isNummerVergeben to skip the record being edited. It is 0 until setObjToGui sets it
   * to the loaded row's id, or to a fresh id from controller.newDto() for a new record.
   */
  private int dtoId = 0;

  /**
   * hideAutoButtons hides both auto buttons, so the user cannot pick another auto or jump to it.
   * An autoID other than -1 presets the auto block from table 1500.
   */
  public TestDriveEditPanel(Controller controller, InterfaceOpenReiter openReiter, DataboxZeile row, boolean hideAutoButtons, int autoID) {
    // Must run first, because every later step writes into the components it creates.
    initComponents();
    this.controller = controller;
    this.openReiter = openReiter;
    this.dataRow = row;
    // Needs controller to be assigned already, since every label text and date format comes from
    // it.
    initTexts();
    initHook();
    if (hideAutoButtons) {
      autoListButton.setVisible(false);
      autoDetailButton.setVisible(false);
    }

    // Runs after initTexts so that the blanking of the auto fields there does not wipe the preset.
    // If no row has this id, fillFromAuto receives null and shows its error instead.
    if (autoID != -1) {
      fillFromAuto(controller.getData().getTabelle(1500, 0).getObjById(autoID));

    }
    // Only now does isFormInitialisiert return true, so anything that asks during construction
    // sees the form as not ready.
    formInitialized = true;
  }

  @Override
  public String getPanelTitelEdit() {
    return controller.s("aendern");
  }

  @Override
  public String getPanelTitelNew() {
    return controller.s("anlegen");
  }

  /**
   * Replaces the designer placeholders with texts from controller.s and sets the defaults of a
   * blank record. It stamps "now" as both created and updated time, clears every value field, and
   * starts the period at the current date and time with an open end.
   */
  private void initTexts() {
    ((TitledBorder) allgemeinPanel.getBorder()).setTitle(controller.s("allgemein"));
    nummerLabel.setText(controller.s("nummer") + ":");
    createdLabel.setText(controller.s("createdt") + ":");
    updatedLabel.setText(controller.s("updatedt") + ":");

    ((TitledBorder) kontaktPanel.getBorder()).setTitle(controller.s("kontaktdaten"));
    kontaktNummerLabel.setText(controller.s("nummer") + ":");
    anredeLabel.setText(controller.s("anrede") + ":");
    nameLabel.setText(controller.s("name1") + ":");
    vornameLabel.setText(controller.s("name2") + ":");
    geburtsdatumLabel.setText(controller.s("geburtsdatum") + ":");


    ((TitledBorder) autoPanel.getBorder()).setTitle(controller.s("auto"));
    autoNummerLabel.setText(controller.s("nummer") + ":");
    markeLabel.setText(controller.s("marke") + ":");
    modellLabel.setText(controller.s("modell") + ":");
    zustandLabel.setText(controller.s("zustand") + ":");
    kilometerstandLabel.setText(controller.s("kilometerstand") + ":");
    kennzeichenLabel.setText(controller.s("auto-kennzeichen") + ":");

    ((TitledBorder) periodePanel.getBorder()).setTitle(controller.s("periode"));
    periodeAbLabel.setText(controller.s("ab") + ":");
    periodeBisLabel.setText(controller.s("bis") + ":");

    ((TitledBorder) kommentarPanel.getBorder()).setTitle(controller.s("kommentar"));

    // One timestamp is read and copied, so created and updated show the same instant on a blank
    // form.
    createdTs = TmTimestamp.getCurTimeStamp();
    updatedTs = createdTs;

    createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
    createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
    updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
    updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));

    nummerField.setText("");
    kontaktNummerField.setText("");
    anredeValueLabel.setText("");
    nameValueLabel.setText("");
    vornameValueLabel.setText("");
    geburtsdatumValueLabel.setText("");
    autoNummerField.setText("");
    markeValueLabel.setText("");
    modellValueLabel.setText("");
    zustandValueLabel.setText("");
    kilometerField.setText("");
    secondAutoField.setText("");
    kennzeichenField.setText("");
    // The period start defaults to the current date and time in the controller's formats. The end
    // date and time stay empty.
    periodeAbDateField.setText(TmDatum.getCurDatum(controller));
    periodeAbTimeField.setText(TmZeit.getCurZeit(controller.getFormatTmZeitLang()));
    periodeBisDateField.setText("");
    periodeBisTimeField.setText("");
    kommentarArea.setText("");
    // The comment area is not among the fields given the Enter listener in setEnterKeyListener.
    TmTextArea.turnOffTabs(kommentarArea);

  }

  @Override
  public void setObjToGui(DataboxZeile row) {
    dataRow = row;
    if (dataRow == null) {
      // A new record gets an id from controller.newDto() so that isNummerVergeben can tell it from
      // stored rows.
      dtoId = controller.newDto().getId();

      // Neuer Datensatz: naechste freie Nummer vorschlagen
      String nummerPraefix = controller.getEinstellung(praefixSettingKey);
      if (nummerPraefix == null) {
        nummerPraefix = "";
      }
      // Counting starts one past the last saved value, and the loop below only moves upward, so a
      // free number below the setting is never offered.
      nummerCounter = controller.getEinstellungInt(nummerSettingKey) + 1;
      while (isNummerVergeben(nummerPraefix + nummerCounter)) {
        nummerCounter++;
      }
      // Only the text is proposed; the user may overwrite it, and sindEingabenKorrekt checks the
      // final text again.
      nummerField.setText(nummerPraefix + nummerCounter);
    } else {
      // Stored rows use their own id, so the duplicate check skips this row and keeping its own
      // number is not reported.
      dtoId = dataRow.getId();
      // Allgemein
      if (!dataRow.get(0).isEmpty()) {
        createdTs = dataRow.get(0);
      }
      if (!dataRow.get(2).isEmpty()) {
        updatedTs = dataRow.get(2);
      }
      // The labels are refreshed in both cases, so they show loaded values in place of the
      // initTexts ones.
      createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
      createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
      updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
      updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));
      nummerField.setText(dataRow.get(4));
      // The -1 passed as the second argument of pars marks "no contact", and the detail button is
      // enabled only when a real id was read.
      kontaktId = TmUtils.pars(dataRow.get(5), -1);
      if (kontaktId == -1) {
        kontaktDetailButton.setEnabled(false);
      } else {
        kontaktDetailButton.setEnabled(true);
      }

      // Contact columns 6 to 9 and 11 are shown from this record's own copy. They are not looked
      // up again in table 1550.
      kontaktNummerField.setText(dataRow.get(6));
      anredeValueLabel.setText(dataRow.get(7));
      nameValueLabel.setText(dataRow.get(8));
      vornameValueLabel.setText(dataRow.get(9));
      // Column 10 is not shown anywhere. It is carried in extraInfo so that setGuiToObj writes it
      // back unchanged unless fillFromKontakt replaces it.
      extraInfo = dataRow.get(10);
      // Dates are stored in database form and converted for display with dbToGui. setGuiToObj
      // converts them back with guiToDb_onheNull, the same pairing used for columns 20 and 22.
      geburtsdatumValueLabel.setText(TmDatum.dbToGui(controller, dataRow.get(11)));
      // As with kontaktId, -1 stands for "no linked auto". It disables the detail button, and
      // onAutoDetailClick returns early on it.
      autoId = TmUtils.pars(dataRow.get(12), -1);
      if (autoId == -1) {
        autoDetailButton.setEnabled(false);
      } else {
        autoDetailButton.setEnabled(true);
      }


      // Columns 13 to 16 are this record's copy of the auto's number, brand, model and state, as
      // filled from the auto row by fillFromAuto.
      autoNummerField.setText(dataRow.get(13));
      markeValueLabel.setText(dataRow.get(14));
      modellValueLabel.setText(dataRow.get(15));
      zustandValueLabel.setText(dataRow.get(16));
      kilometerField.setText(dataRow.get(17));
      secondAutoField.setText(dataRow.get(18));
      kennzeichenField.setText(dataRow.get(19));
      // Period dates go through the date conversion, while the time columns 21 and 23 are shown
      // and saved as plain text.
      periodeAbDateField.setText(TmDatum.dbToGui(controller, dataRow.get(20)));
      periodeAbTimeField.setText(dataRow.get(21));
      periodeBisDateField.setText(TmDatum.dbToGui(controller, dataRow.get(22)));
      periodeBisTimeField.setText(dataRow.get(23));



      kommentarArea.setText(dataRow.get(24));
    }
  }

  @Override
  public void setGuiToObj(DataboxZeile row) {
    // A counter of 0 means an existing row was loaded, so the number setting stays unchanged.
    // Otherwise the counter found by setObjToGui is stored, even if the user typed a different
    // number.
    if (nummerCounter != 0) {
      controller.setEinstellung(nummerSettingKey, "" + nummerCounter);
    }
    // Column 0 keeps the created timestamp from setObjToGui, or the panel's creation time for a
    // new record.
    row.set(0, createdTs);
    // An empty column 2 makes the updated time equal to the created time. A row that already has
    // one gets the current timestamp, so each later save moves it forward.
    if (row.get(2).isEmpty()) {
      row.set(2, createdTs);
    } else {
      row.set(2, TmTimestamp.getCurTimeStamp());
    }

    // Saved as typed, without trimming. sindEingabenKorrekt checks emptiness on the trimmed text
    // but looks for duplicates with the exact text.
    row.set(4, nummerField.getText());
    // Ids are saved as decimal text, "-1" when nothing is linked, which matches the -1 fallback
    // used when setObjToGui parses them.
    row.set(5, "" + kontaktId);
    row.set(6, kontaktNummerField.getText());
    row.set(7, anredeValueLabel.getText());
    row.set(8, nameValueLabel.getText());
    row.set(9, vornameValueLabel.getText());
    row.set(10, extraInfo);
    // The birth date is read back from its display label and turned into database form, so it
    // stays whatever fillFromKontakt or the last load put there.
    row.set(11, TmDatum.guiToDb_onheNull(controller, geburtsdatumValueLabel.getText()));
    row.set(12, "" + autoId);
    row.set(13, autoNummerField.getText());
    row.set(14, markeValueLabel.getText());
    row.set(15, modellValueLabel.getText());
    row.set(16, zustandValueLabel.getText());
    row.set(17, kilometerField.getText());
    row.set(18, secondAutoField.getText());
    row.set(19, kennzeichenField.getText());
    // Period dates may be empty, since the initial end date is blank and nothing here requires it.
    row.set(20, TmDatum.guiToDb_onheNull(controller, periodeAbDateField.getText()));
    row.set(21, periodeAbTimeField.getText());
    row.set(22, TmDatum.guiToDb_onheNull(controller, periodeBisDateField.getText()));
    row.set(23, periodeBisTimeField.getText());

    // The comment text is saved unchanged, line breaks included.
    row.set(24, kommentarArea.getText());
  }

  @Override
  public boolean sindEingabenKorrekt() {
    // Collects field errors so that all of them can be shown in one message by showFehlermeldung.
    FehlerMeldungController f = new FehlerMeldungController(controller);
    // Pflicht-Felder checken, wenn was fehlt... false zurueckgeben
    f.checkGuiDatum(periodeAbDateField);
    f.checkGuiDatum(periodeBisDateField);
    // Runs before the empty check. An empty number therefore gives the duplicate dialog if another
    // stored row also has an empty column 4.
    if (isNummerVergeben(nummerField.getText())){
      JOptionPane.showMessageDialog(null,
              controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
          controller.s("fehler"),
          JOptionPane.ERROR_MESSAGE);
          return false;
    }

    // Text made only of blanks counts as empty here.
    if (nummerField.getText().trim().isEmpty()) {
      f.addFehlerLeeresFeld(controller.s("nummer"));
    }
  // Reached only when the number is not taken; reports the date and empty-field errors together.
  if (f.istFehlerhaft()) {
      f.showFehlermeldung();
      return false;
    }
     return true;
  }

  /**
   * Returns true when another row of table 1590 already uses this number in column 4. The row
   * being edited is told apart by its id, so for a new record, whose id no stored row has, any
   * existing row with the same number counts as taken.
   */
  private boolean isNummerVergeben(String nummer) {
    // Scans every row of table 1590 on each call. setObjToGui calls it once per counter value it
    // tries, so proposing a number can take several scans.
    for (DataboxZeile row: controller.getData().getTabelle(1590, 0).getZeilen()) {
      if (row.get(4).equals(nummer)) {
        // aber nicht der eigene Datensatzt!
        if (row.getId() != dtoId) {
          return true;
        }

      }
    }
    return false;
  }

  private void initHook() {
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">
  private void initComponents() {

    buttonGroup = new javax.swing.ButtonGroup();
    allgemeinPanel = new javax.swing.JPanel();
    createdLabel = new javax.swing.JLabel();
    createdDateLabel = new javax.swing.JLabel();
    createdTimeLabel = new javax.swing.JLabel();
    updatedLabel = new javax.swing.JLabel();
    updatedDateLabel = new javax.swing.JLabel();
    updatedTimeLabel = new javax.swing.JLabel();
    nummerLabel = new javax.swing.JLabel();
    nummerField = new javax.swing.JTextField();
    kontaktPanel = new javax.swing.JPanel();
    kontaktGridPanel = new javax.swing.JPanel();
    nameFieldsPanel = new javax.swing.JPanel();
    anredeLabel = new javax.swing.JLabel();
    nameLabel = new javax.swing.JLabel();
    kontaktNummerLabel = new javax.swing.JLabel();
    kontaktNummerField = new javax.swing.JTextField();
    anredeValueLabel = new javax.swing.JLabel();
    nameValueLabel = new javax.swing.JLabel();
    personPanel = new javax.swing.JPanel();
    vornameLabel = new javax.swing.JLabel();
    kontaktButtonPanel = new javax.swing.JPanel();
    kontaktDetailButton = new javax.swing.JButton();
    kontaktListButton = new javax.swing.JButton();
    vornameValueLabel = new javax.swing.JLabel();
    geburtsdatumLabel = new javax.swing.JLabel();
    geburtsdatumValueLabel = new javax.swing.JLabel();
    kommentarPanel = new javax.swing.JPanel();
    kommentarScrollPane = new javax.swing.JScrollPane();
    kommentarArea = new javax.swing.JTextArea();
    autoPanel = new javax.swing.JPanel();
    autoGridPanel = new javax.swing.JPanel();
    markePanel = new javax.swing.JPanel();
    markeLabel = new javax.swing.JLabel();
    modellLabel = new javax.swing.JLabel();
    autoNummerLabel = new javax.swing.JLabel();
    autoNummerField = new javax.swing.JTextField();
    markeValueLabel = new javax.swing.JLabel();
    modellValueLabel = new javax.swing.JLabel();
    zustandLabel = new javax.swing.JLabel();
    zustandValueLabel = new javax.swing.JLabel();
    kilometerPanel = new javax.swing.JPanel();
    autoButtonPanel = new javax.swing.JPanel();
    autoDetailButton = new javax.swing.JButton();
    autoListButton = new javax.swing.JButton();
    kilometerstandLabel = new javax.swing.JLabel();
    kilometerField = new javax.swing.JTextField();
    secondAutoField = new javax.swing.JTextField();
    kennzeichenLabel = new javax.swing.JLabel();
    kennzeichenField = new javax.swing.JTextField();
    periodePanel = new javax.swing.JPanel();
    periodeAbLabel = new javax.swing.JLabel();
    periodeBisLabel = new javax.swing.JLabel();
    periodeAbDateField = new javax.swing.JTextField();
    periodeAbTimeField = new javax.swing.JTextField();
    periodeBisDateField = new javax.swing.JTextField();
    periodeBisTimeField = new javax.swing.JTextField();

    // The titles and texts set here are designer placeholders; initTexts replaces the border
    // titles and label texts straight after construction.
    allgemeinPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));

    createdLabel.setText("createdt:");

    // Placeholder texts such as "jLabel9" are never shown, because initTexts sets every date, time
    // and value label.
    createdDateLabel.setText("jLabel9");

    createdTimeLabel.setText("jLabel10");

    updatedLabel.setText("updatedt:");

    updatedDateLabel.setText("jLabel12");

    updatedTimeLabel.setText("jLabel13");

    nummerLabel.setText("Nummer:");

    // Replaced by initTexts with an empty string and later by setObjToGui with the stored or
    // proposed number.
    nummerField.setText("jTextField1");

    // Labels sit in a right-aligned column and their values in a left-aligned column; the number
    // field has a fixed preferred width of 87 pixels.
    javax.swing.GroupLayout allgemeinPanelLayout = new javax.swing.GroupLayout(allgemeinPanel);
    allgemeinPanel.setLayout(allgemeinPanelLayout);
    allgemeinPanelLayout.setHorizontalGroup(
      allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(allgemeinPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(createdLabel)
          .addComponent(nummerLabel)
          .addComponent(updatedLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(allgemeinPanelLayout.createSequentialGroup()
            .addComponent(updatedDateLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(updatedTimeLabel))
          .addGroup(allgemeinPanelLayout.createSequentialGroup()
            .addComponent(createdDateLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(createdTimeLabel))
          .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 87, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    allgemeinPanelLayout.setVerticalGroup(
      allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, allgemeinPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(nummerLabel)
          .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(createdLabel)
          .addComponent(createdDateLabel)
          .addComponent(createdTimeLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(updatedTimeLabel)
            .addComponent(updatedDateLabel))
          .addComponent(updatedLabel))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    kontaktPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Kontaktdaten"));

    // Splits the contact area into two equal halves: number, salutation and name on the left,
    // buttons, birth date and first name on the right.
    kontaktGridPanel.setLayout(new java.awt.GridLayout(1, 2));

    anredeLabel.setText("Anrede:");

    nameLabel.setText("Name:");

    kontaktNummerLabel.setText("Nummer:");

    // Read-only, because the contact number comes only from fillFromKontakt or a loaded row.
    kontaktNummerField.setEditable(false);
    kontaktNummerField.setText("jTextField5");

    anredeValueLabel.setText("Label");

    // Bold 13-point Tahoma makes the name stand out; vornameValueLabel gets the same font further
    // down.
    nameValueLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
    nameValueLabel.setText("Label");

    javax.swing.GroupLayout nameFieldsPanelLayout = new javax.swing.GroupLayout(nameFieldsPanel);
    nameFieldsPanel.setLayout(nameFieldsPanelLayout);
    nameFieldsPanelLayout.setHorizontalGroup(
      nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(nameFieldsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(nameLabel)
          .addComponent(anredeLabel)
          .addComponent(kontaktNummerLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(anredeValueLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(kontaktNummerField, javax.swing.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
          .addComponent(nameValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    nameFieldsPanelLayout.setVerticalGroup(
      nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(nameFieldsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(kontaktNummerLabel)
          .addComponent(kontaktNummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(anredeLabel)
          .addComponent(anredeValueLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(nameFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(nameLabel)
          .addComponent(nameValueLabel))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    kontaktGridPanel.add(nameFieldsPanel);

    vornameLabel.setText("Vorname:");

    // The detail button starts disabled and is enabled only by setObjToGui when a contact id was
    // read, or by fillFromKontakt.
    kontaktDetailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
    kontaktDetailButton.setEnabled(false);
    kontaktDetailButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        openKontaktDetail(evt);
      }
    });

    // The list button is always enabled and opens the contact picker through onKontaktListClick.
    kontaktListButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/edit_16.png"))); // NOI18N
    kontaktListButton.setToolTipText("");
    kontaktListButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onKontaktListClick(evt);
      }
    });

    javax.swing.GroupLayout kontaktButtonPanelLayout = new javax.swing.GroupLayout(kontaktButtonPanel);
    kontaktButtonPanel.setLayout(kontaktButtonPanelLayout);
    // The two icon buttons are 29 pixels wide each, list button first, then detail button.
    kontaktButtonPanelLayout.setHorizontalGroup(
      kontaktButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(kontaktButtonPanelLayout.createSequentialGroup()
        .addComponent(kontaktListButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(kontaktDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
    );
    kontaktButtonPanelLayout.setVerticalGroup(
      kontaktButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(kontaktListButton)
      .addComponent(kontaktDetailButton)
    );

    vornameValueLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
    vornameValueLabel.setText("Label");

    geburtsdatumLabel.setText("Geburtsdatum:");

    geburtsdatumValueLabel.setText("Label");

    javax.swing.GroupLayout personPanelLayout = new javax.swing.GroupLayout(personPanel);
    personPanel.setLayout(personPanelLayout);
    personPanelLayout.setHorizontalGroup(
      personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(personPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(personPanelLayout.createSequentialGroup()
            .addComponent(kontaktButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(0, 170, Short.MAX_VALUE))
          .addGroup(personPanelLayout.createSequentialGroup()
            .addGroup(personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
              .addComponent(geburtsdatumLabel)
              .addComponent(vornameLabel))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(geburtsdatumValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(vornameValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        .addContainerGap())
    );
    personPanelLayout.setVerticalGroup(
      personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, personPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(kontaktButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGroup(personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(geburtsdatumLabel)
          .addComponent(geburtsdatumValueLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(personPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(vornameLabel)
          .addComponent(vornameValueLabel))
        .addContainerGap())
    );

    kontaktGridPanel.add(personPanel);

    javax.swing.GroupLayout kontaktPanelLayout = new javax.swing.GroupLayout(kontaktPanel);
    kontaktPanel.setLayout(kontaktPanelLayout);
    kontaktPanelLayout.setHorizontalGroup(
      kontaktPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(kontaktGridPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    kontaktPanelLayout.setVerticalGroup(
      kontaktPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(kontaktGridPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
    );

    kommentarPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Kommentar"));

    // Two visible rows with word wrap. The area uses the text field font so that it matches the
    // rest of the form.
    kommentarArea.setColumns(20);
    kommentarArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
    kommentarArea.setLineWrap(true);
    kommentarArea.setRows(2);
    kommentarArea.setWrapStyleWord(true);
    kommentarScrollPane.setViewportView(kommentarArea);

    javax.swing.GroupLayout kommentarPanelLayout = new javax.swing.GroupLayout(kommentarPanel);
    kommentarPanel.setLayout(kommentarPanelLayout);
    kommentarPanelLayout.setHorizontalGroup(
      kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(kommentarPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(kommentarScrollPane)
        .addContainerGap())
    );
    // The comment scroll pane is at least 63 pixels high and takes any extra height the panel
    // gets.
    kommentarPanelLayout.setVerticalGroup(
      kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(kommentarPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(kommentarScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
        .addContainerGap())
    );

    autoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Auto"));

    autoGridPanel.setLayout(new java.awt.GridLayout(1, 2));

    markeLabel.setText("Marke:");

    modellLabel.setText("Modell:");

    autoNummerLabel.setText("Nummer:");

    // Read-only for the same reason as the contact number: it is filled from the auto row by
    // fillFromAuto or by a load.
    autoNummerField.setEditable(false);

    markeValueLabel.setText("Label");

    modellValueLabel.setText("Label");

    zustandLabel.setText("Zustand:");

    // Placeholder only; fillFromAuto or setObjToGui fills the state label.
    zustandValueLabel.setText("jLabel27");

    javax.swing.GroupLayout markePanelLayout = new javax.swing.GroupLayout(markePanel);
    markePanel.setLayout(markePanelLayout);
    markePanelLayout.setHorizontalGroup(
      markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(markePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(zustandLabel)
          .addComponent(modellLabel)
          .addComponent(markeLabel)
          .addComponent(autoNummerLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(autoNummerField, javax.swing.GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
          .addComponent(markeValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(modellValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addGroup(markePanelLayout.createSequentialGroup()
            .addComponent(zustandValueLabel)
            .addGap(0, 0, Short.MAX_VALUE))))
    );
    markePanelLayout.setVerticalGroup(
      markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(markePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(autoNummerLabel)
          .addComponent(autoNummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(markeLabel)
          .addComponent(markeValueLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(modellLabel)
          .addComponent(modellValueLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(markePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(zustandLabel)
          .addComponent(zustandValueLabel))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    autoGridPanel.add(markePanel);

    // Disabled until an auto is linked; onAutoDetailClick also returns early when autoId is -1.
    autoDetailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
    autoDetailButton.setEnabled(false);
    autoDetailButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onAutoDetailClick(evt);
      }
    });

    // The constructor hides this button together with the detail button when hideAutoButtons is
    // true.
    autoListButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/edit_16.png"))); // NOI18N
    autoListButton.setToolTipText("");
    autoListButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onAutoListClick(evt);
      }
    });

    javax.swing.GroupLayout autoButtonPanelLayout = new javax.swing.GroupLayout(autoButtonPanel);
    autoButtonPanel.setLayout(autoButtonPanelLayout);
    autoButtonPanelLayout.setHorizontalGroup(
      autoButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(autoButtonPanelLayout.createSequentialGroup()
        .addComponent(autoListButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(autoDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
    );
    autoButtonPanelLayout.setVerticalGroup(
      autoButtonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(autoListButton)
      .addComponent(autoDetailButton)
    );

    kilometerstandLabel.setText("Kilometerstand:");

    // These three text fields are editable and saved as typed into columns 17, 18 and 19;
    // initTexts clears their placeholders.
    kilometerField.setText("jTextField2");

    secondAutoField.setText("jTextField3");

    kennzeichenLabel.setText("Auto-Kennzeichen:");

    kennzeichenField.setText("jTextField4");

    javax.swing.GroupLayout kilometerPanelLayout = new javax.swing.GroupLayout(kilometerPanel);
    kilometerPanel.setLayout(kilometerPanelLayout);
    // The auto buttons stand at the top of the right half, with mileage, the second auto field and
    // the plate field below.
    kilometerPanelLayout.setHorizontalGroup(
      kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(kilometerPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(kilometerPanelLayout.createSequentialGroup()
            .addComponent(autoButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(182, Short.MAX_VALUE))
          .addGroup(kilometerPanelLayout.createSequentialGroup()
            .addGroup(kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
              .addComponent(kennzeichenLabel)
              .addComponent(kilometerstandLabel))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(kilometerPanelLayout.createSequentialGroup()
                .addGroup(kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                  .addComponent(secondAutoField)
                  .addComponent(kilometerField))
                .addGap(0, 0, Short.MAX_VALUE))
              .addGroup(kilometerPanelLayout.createSequentialGroup()
                .addComponent(kennzeichenField)
                .addContainerGap())))))
    );
    kilometerPanelLayout.setVerticalGroup(
      kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, kilometerPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(autoButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(kilometerstandLabel)
          .addComponent(kilometerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(secondAutoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(kilometerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(kennzeichenLabel)
          .addComponent(kennzeichenField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    autoGridPanel.add(kilometerPanel);

    javax.swing.GroupLayout autoPanelLayout = new javax.swing.GroupLayout(autoPanel);
    autoPanel.setLayout(autoPanelLayout);
    autoPanelLayout.setHorizontalGroup(
      autoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(autoGridPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    // The auto block has a fixed height of 140 pixels.
    autoPanelLayout.setVerticalGroup(
      autoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(autoGridPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
    );

    periodePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Periode"));

    periodeAbLabel.setText("Ab:");

    periodeBisLabel.setText("Bis:");

    // Date fields are fixed at 90 by 22 pixels and time fields at 50 by 22, so the period rows do
    // not stretch with the window.
    periodeAbDateField.setText("jTextField7");
    periodeAbDateField.setMaximumSize(new java.awt.Dimension(90, 22));
    periodeAbDateField.setMinimumSize(new java.awt.Dimension(90, 22));
    periodeAbDateField.setPreferredSize(new java.awt.Dimension(90, 22));

    // Placeholder time; initTexts replaces it with the current time.
    periodeAbTimeField.setText("17:50");
    periodeAbTimeField.setMaximumSize(new java.awt.Dimension(50, 22));
    periodeAbTimeField.setMinimumSize(new java.awt.Dimension(50, 22));
    periodeAbTimeField.setPreferredSize(new java.awt.Dimension(50, 22));

    periodeBisDateField.setText("jTextField9");
    periodeBisDateField.setMaximumSize(new java.awt.Dimension(90, 22));
    periodeBisDateField.setMinimumSize(new java.awt.Dimension(90, 22));
    periodeBisDateField.setPreferredSize(new java.awt.Dimension(90, 22));

    periodeBisTimeField.setText("jTextField10");
    periodeBisTimeField.setMaximumSize(new java.awt.Dimension(50, 22));
    periodeBisTimeField.setMinimumSize(new java.awt.Dimension(50, 22));
    periodeBisTimeField.setPreferredSize(new java.awt.Dimension(50, 22));

    javax.swing.GroupLayout periodePanelLayout = new javax.swing.GroupLayout(periodePanel);
    periodePanel.setLayout(periodePanelLayout);
    periodePanelLayout.setHorizontalGroup(
      periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(periodePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(periodeBisLabel)
          .addComponent(periodeAbLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
          .addComponent(periodeAbDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(periodeBisDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
          .addComponent(periodeAbTimeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(periodeBisTimeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    periodePanelLayout.setVerticalGroup(
      periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(periodePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(periodeAbLabel)
          .addComponent(periodeAbDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(periodeAbTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(periodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(periodeBisLabel)
          .addComponent(periodeBisDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(periodeBisTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // The five titled blocks are stacked top to bottom in the order general, contact, auto,
    // period, comment, each as wide as the panel.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(kommentarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(allgemeinPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(kontaktPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(autoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(periodePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    // Every block but the comment keeps its preferred height, so a larger window only makes the
    // comment area taller.
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(allgemeinPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(kontaktPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(autoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(periodePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(kommentarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
  }// </editor-fold>//GEN-END:initComponents

  /**
   * The button is disabled while kontaktId is -1, so this normally runs with a real id. A row
   * missing from table 1550 is passed on as null.
   */
  void openKontaktDetail(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openKontaktDetail
    // Looks up the linked contact by kontaktId in table 1550 and opens it in a PersonEditPanel
    // dialog. KontaktRefreshListener receives the result.
    DataboxZeile kontakt = controller.getData().getTabelle(1550, 0).getObjById(kontaktId);
    // The person editor gets this form's own dataRow as its third argument, and the dialog is set
    // to edit table 1550.
    new DialogEinstellung_Edit(controller, new PersonEditPanel(controller, null, dataRow), 1550, 0, new KontaktRefreshListener(this) ,kontakt, null);

  }//GEN-LAST:event_openKontaktDetail

  /**
   * Opens the contact picker; the choice comes back through the listener built in
   * openKontaktDialog.
   */
  void onKontaktListClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onKontaktListClick
    openKontaktDialog();//GEN-LAST:event_onKontaktListClick
  }

  /**
   * Leaves this form and shows the linked auto in the cars tab of the main window.
   */
  final void onAutoDetailClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onAutoDetailClick
    // Without a linked auto there is nothing to open, so nothing happens.
    if (autoId == -1) {
      return;
    }
    // Tabwechsel von ausserhalb des Moduls
    MainFrame m = (MainFrame) controller.getGui();
    m.showCarsTab();
    // The auto is looked up again by id in table 1500, so the tab shows the stored auto, not the
    // copy held in this record.
    m.getCarsPanel().openTab(controller.getData().getTabelle(1500, 0).getObjById(autoId));
    // Notifies the host through the Enter listener after the switch; this requires
    // setEnterKeyListener to have been called.
    enterListener.updateListener(null);

  }//GEN-LAST:event_onAutoDetailClick

  /**
   * Opens the auto picker; the choice comes back through the listener built in openAutoDialog.
   */
  final void onAutoListClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onAutoListClick
    openAutoDialog();//GEN-LAST:event_onAutoListClick
  }
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JLabel anredeLabel;
  private javax.swing.JLabel anredeValueLabel;
  private javax.swing.JPanel allgemeinPanel;
  private javax.swing.JPanel autoButtonPanel;
  private javax.swing.JPanel autoGridPanel;
  private javax.swing.JPanel autoPanel;
  private javax.swing.JLabel autoNummerLabel;
  private javax.swing.JTextField autoNummerField;
  private javax.swing.JButton autoDetailButton;
  private javax.swing.JButton autoListButton;
  private javax.swing.ButtonGroup buttonGroup;
  private javax.swing.JLabel createdDateLabel;
  private javax.swing.JLabel createdLabel;
  private javax.swing.JLabel createdTimeLabel;
  private javax.swing.JLabel geburtsdatumLabel;
  private javax.swing.JLabel geburtsdatumValueLabel;
  private javax.swing.JTextField kennzeichenField;
  private javax.swing.JLabel kennzeichenLabel;
  private javax.swing.JPanel kilometerPanel;
  private javax.swing.JTextField kilometerField;
  private javax.swing.JLabel kilometerstandLabel;
  private javax.swing.JPanel kommentarPanel;
  private javax.swing.JTextArea kommentarArea;
  private javax.swing.JScrollPane kommentarScrollPane;
  private javax.swing.JPanel kontaktGridPanel;
  private javax.swing.JPanel kontaktPanel;
  private javax.swing.JTextField kontaktNummerField;
  private javax.swing.JLabel kontaktNummerLabel;
  private javax.swing.JButton kontaktDetailButton;
  private javax.swing.JPanel markePanel;
  private javax.swing.JLabel markeLabel;
  private javax.swing.JLabel markeValueLabel;
  private javax.swing.JButton kontaktListButton;
  private javax.swing.JPanel kontaktButtonPanel;
  private javax.swing.JLabel modellLabel;
  private javax.swing.JLabel modellValueLabel;
  private javax.swing.JPanel nameFieldsPanel;
  private javax.swing.JLabel nameLabel;
  private javax.swing.JLabel nameValueLabel;
  private javax.swing.JTextField nummerField;
  private javax.swing.JLabel nummerLabel;
  private javax.swing.JPanel periodePanel;
  private javax.swing.JTextField periodeAbDateField;
  private javax.swing.JLabel periodeAbLabel;
  private javax.swing.JTextField periodeAbTimeField;
  private javax.swing.JTextField periodeBisDateField;
  private javax.swing.JLabel periodeBisLabel;
  private javax.swing.JTextField periodeBisTimeField;
  private javax.swing.JPanel personPanel;
  private javax.swing.JTextField secondAutoField;
  private javax.swing.JLabel updatedDateLabel;
  private javax.swing.JLabel updatedLabel;
  private javax.swing.JLabel updatedTimeLabel;
  private javax.swing.JLabel vornameLabel;
  private javax.swing.JLabel vornameValueLabel;
  private javax.swing.JLabel zustandLabel;
  private javax.swing.JLabel zustandValueLabel;
  // End of variables declaration//GEN-END:variables

  private void openAutoDialog() {
        // A list over auto table 1500 with every editing, copying and output button hidden, so the
        // dialog can only be used to pick an auto.
        InterfacePanelEinstellungen_Detail dict = new PE_TAB_Dict_Combo_Detail(controller, controller.s("auto"), 1500, 1, null);
        PanelEinstellungListeConfig config = dict.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonCreateHide(true);
        config.setButtonEditHide(true);
        config.setButtonDeleteHide(true);
        config.setButtonDublHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setButtonExportHide(true);
        // The first filter stays visible, so the user can narrow the list before picking.
        config.setFilter1Hide(false);
        // The same 750 by 600 dialog size as the contact picker.
        config.setDialogSize(new Dimension (750, 600));
        PE_TAB tab = new PE_TAB(controller, dict, null);
        // The dialog is given an AutoUpdateListener built around this panel and is shown as soon
        // as it is created.
        new DialogEinstellungenDict(controller, tab, new AutoUpdateListener(this)).setVisible(true);

  }
   /**
    * Copies an auto row's number, brand, model and state into the auto block and links its id. The
    * constructor calls it with a preset auto.
    */
   public void fillFromAuto (DataboxZeile autoRow) {
     // A missing auto leaves the current link and fields as they are and only shows an error
     // message.
     if (autoRow == null) {
       controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
       return;
     }
     // Enables the detail button, since autoId now holds a real id.
     autoDetailButton.setEnabled(true);
     autoId = autoRow.getId();
     // Auto row columns 4, 7, 8 and 29 map to record columns 13, 14, 15 and 16 when saved.
     // Mileage, plate and the second auto field are not taken from the auto.
     autoNummerField.setText(autoRow.get(4));
     markeValueLabel.setText(autoRow.get(7));
     modellValueLabel.setText(autoRow.get(8));
     zustandValueLabel.setText(autoRow.get(29));

   }

  /**
   * Opens the contact list for choosing a contact, with the detail pane hidden.
   * KontaktUpdateListener receives the choice.
   */
  private void openKontaktDialog() {
        // The contact list panel is used with its own default buttons, and only its detail pane is
        // hidden.
        KontakteDetailPanel dict = new KontakteDetailPanel(controller);
        PanelEinstellungListeConfig config = dict.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension (750, 600));
        PE_TAB tab = new PE_TAB(controller, dict, null);
        // The choice comes back through a KontaktUpdateListener built around this panel.
        new DialogEinstellungenDict(controller, tab, new KontaktUpdateListener(this)).setVisible(true);

  }

    /**
     * Copies the chosen contact into the contact fields and keeps its column 8 as extraInfo. Its
     * columns 4 to 7 and 9 end up in row columns 6 to 9 and 11 on save. kontaktRow is dereferenced
     * without a null check.
     */
    public void fillFromKontakt(DataboxZeile kontaktRow) {
      // Enabled at once, since the chosen contact has a real id.
      kontaktDetailButton.setEnabled(true);
      kontaktId = kontaktRow.getId();
      // Overwrites the column 10 value kept from the loaded row, so the next save stores the new
      // contact's value.
      extraInfo = kontaktRow.get(8);
      kontaktNummerField.setText(kontaktRow.get(4));
      anredeValueLabel.setText(kontaktRow.get(5));
      nameValueLabel.setText(kontaktRow.get(6));
      vornameValueLabel.setText(kontaktRow.get(7));
      // The birth date is converted for display; setGuiToObj converts it back from this label.
      geburtsdatumValueLabel.setText(TmDatum.dbToGui(controller, kontaktRow.get(9)));

    }


    /**
     * The form is its own Swing component, so the host embeds this very panel.
     */
    @Override
    public JPanel getPanel() {
        return this;

    }

    @Override
    public boolean tabEscFragen() {
         return false;
    }

    @Override
    public String tabFrageTitle() {
        // Fixed texts, not looked up through controller.s, for the confirmation title and
        // question.
        return "Bestätigung";
    }

    @Override
    public String tabFrageMess() {
        return "Speichern?";
    }

    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    @Override
    public void tabEscClickCancel() {

    }

    @Override
    public void feldeGeaendert(int feldNummer) {
        if (feldNummer == 1) {
            if (openReiter != null) {

            }
        }
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
      }


    @Override
    public void tabClose(int tabIndex) {
         openReiter.tabClose(tabIndex);
    }

    @Override
    public DataboxZeile getObj() {
         return dataRow;
    }

    /**
     * Stores the listener for onAutoDetailClick and hooks Enter on ten text fields. The comment
     * area and the display-only labels are not included.
     */
    public void setEnterKeyListener(IListener enterListener) {
      this.enterListener = enterListener;
      // The two read-only number fields are included as well, so Enter still reaches the listener
      // when one of them has focus.
      TmListeners.initEnterListener(enterListener, nummerField);
      TmListeners.initEnterListener(enterListener, secondAutoField);
      TmListeners.initEnterListener(enterListener, kennzeichenField);
      TmListeners.initEnterListener(enterListener, kontaktNummerField);
      TmListeners.initEnterListener(enterListener, autoNummerField);
      TmListeners.initEnterListener(enterListener, periodeAbDateField);
      TmListeners.initEnterListener(enterListener, periodeAbTimeField);
      TmListeners.initEnterListener(enterListener, periodeBisDateField);
      TmListeners.initEnterListener(enterListener, periodeBisTimeField);
      TmListeners.initEnterListener(enterListener, kilometerField);

    }

}
