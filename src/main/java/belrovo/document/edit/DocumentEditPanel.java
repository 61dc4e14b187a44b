/*
 * Swing form that creates or edits one document row in table 1545. It shows the row's timestamps,
 * number, document and status choices and date, and it copies in a chosen customer and car through
 * setCustomerFields and setCarFields. The constructor builds the components, resets every field
 * and fills both combos, then registers the field listeners. setObjToGui then loads a row, or
 * takes null for a new document and generates a free number; either way it attaches a scan panel
 * whose image selection feeds the preview on the right. The enabled state of the save button is
 * the unsaved-changes flag: feldeGeaendert(0) sets it, and save, tabEscClickSave and tabEscFragen
 * read or clear it. setGuiToObj writes the fields back by fixed column index before save adds a
 * new row or updates the existing one and refreshes the host tab.
 */
package belrovo.document.edit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import belrovo.config.liste.KontakteDetailPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.main.MainFrame;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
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
import tmtemplate.gui.standard.scannen.DialogDataboxImage;
import tmtemplate.gui.standard.scannen.TmPanelScannen;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Diese Klasse stellt das Bearbeitungspanel für Dokumente dar.
 * Der Benutzer kann die Stammdaten eingeben, ändern. Außerdem kann er Kunden und Auto für das Dokument
 * auswählen.
 */

public class DocumentEditPanel extends JPanel implements InterfacePanel_Edit {
    private Controller c;
    /**
     * Row being edited, or null for a new document until save adds a row and keeps it here, so
     * later saves take the update branch.
     */
    private DataboxZeile objTab;
    /**
     * Set to true only at the end of setObjToGui, in both the new and the existing branch, and
     * read through isFormInitialisiert.
     */
    private boolean formularInitialisiert = false;
    /**
     * Tab host that save, tabEscClickSave, feldeGeaendert and tabClose call back into, to refresh
     * its table, retitle this tab or close a tab.
     */
    private InterfaceOpenReiter reiterhalter;
    /**
     * Created and last-update timestamps. Both start as the current time in initTexte and are
     * replaced from columns 0 and 2 of a loaded row when those columns are non-empty.
     */
    private String mk_timestamp, le_timestamp;
    /**
     * Settings key for the prefix that setObjToGui puts in front of a generated document number.
     */
    public static String key_preNummerLetzt = "num.praefix.1545";
    /**
     * Settings key for the last used counter. setObjToGui reads it, counts up past numbers already
     * taken and writes the result back.
     */
    public static String key_nummerLetzt = "num.nummer.1545";
    /**
     * Id of the selected customer, or -1 when there is none. It is written to column 8 as text and
     * decides whether the customer zoom button is enabled.
     */
    private int customerId = -1;
    /**
     * Id of the selected car, or -1 when there is none. It is written to column 15 and is checked
     * by openCarTab before a car tab is opened.
     */
    private int carId = -1;
    /**
     * Id that keys the scan panel and is excluded in isNumberTaken. It comes from the loaded row
     * or from a fresh DTO for a new document, and setGuiToObj copies it onto the saved row when it
     * is non-zero.
     */
    private int parentDtoId;
    /**
     * Because it starts empty, a first showImage call with an empty path returns at once and
     * leaves the preview panel as built.
     */
    private String lastImagePath = "";//stellt sicher, dass das Bild nur gesetzt wird wenn der markierte Pfad sich geändert hat (nicht bei einer allgemeinen Selektionsänderung)
    // VARIABLEN

    private JButton button_Speichern;
    private JButton button_document;
    private JButton button_status;
    private JButton button_customer;
    private JButton button_car;
    private JButton button_customerzoom;
    private JButton button_carzoom;
    JComboBox combo_document;
    JComboBox combo_status;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Placeholder area that addScanPanel fills through TmPanelScannen.integrateIn.
     */
    private JPanel panel_scan;
    private JPanel panel_allgemeineInfo;
    /**
     * Right-hand area that showImage clears and refills with a ScalablePane for the selected
     * image.
     */
    private JPanel panel_imagePreview;
    private JPanel panel_kunde;
    private JPanel panel_auto;
    /**
     * Editable document number. Its text goes to column 4, appears in the tab title and is checked
     * for uniqueness by isNumberTaken.
     */
    private JTextField tf_nummer;
    private JTextField txt_autonummer;
    private JTextField txt_marke;
    private JTextField txt_modell;
    /**
     * Date in GUI format. It is checked by FehlerMeldungController.checkGuiDatum and converted
     * with TmDatum when read from or written to column 7.
     */
    private JTextField txt_datum;
    /**
     * Customer fields are made non-editable in initComponents, so only setObjToGui and
     * setCustomerFields change their text.
     */
    private JTextField txt_kundennummer;
    private JTextField txt_anrede;
    private JTextField txt_name1;
    private JTextField txt_name2;
    private JTextField txt_name3;
    private JTextField txt_geburtsdatum;


    // KONSTRUKTOR

    public DocumentEditPanel(Controller controller, InterfaceOpenReiter reiterhalter, DataboxZeile row) {
        // The components must exist before initTexte and registerListeners use them, so
        // initComponents runs first.
        initComponents();
        this.c = controller;
        this.reiterhalter = reiterhalter;
        this.objTab = row;
        // initTexte reads every label through c, so it has to run after c is assigned above.
        initTexte();
        // Listeners are attached only after initTexte has reset all fields, so those setText calls
        // happen before any listener is registered.
        registerListeners();
    }

    // OVERRIDE

    // Betitelt den Reiter des Dokuments nach dem Dokumenttyp
    public String getPanelTitelEdit() {
        // Joins the combo's current value and the number. For example, the value "Invoice" and the
        // number "D-42" give "Invoice (D-42)". save and the feldNr 1 branch of feldeGeaendert both
        // use this title.
        return TmUtils.getComboValue(combo_document) + " ("+tf_nummer.getText()+")";
    }

    // Titel des Reiters für ein neues Dokument
    public String getPanelTitelNew() {
        return c.s("neues_dokument");
    }

    /**
     * Resets the form to a blank new-document state. Both timestamps become the current time,
     * every label and border title gets its localised text, both combos are refilled from their
     * tables, and every field except the date is emptied.
     */
    private void initTexte() {
        // le_timestamp starts equal to mk_timestamp, so an unsaved new document shows the same
        // created and updated time.
        mk_timestamp = TmTimestamp.getCurTimeStamp();
        le_timestamp = mk_timestamp;
        jLabel10.setText(TmDatum.getGuiDatumAusTS(c, mk_timestamp));
        jLabel11.setText(TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), mk_timestamp));
        jLabel12.setText(TmDatum.getGuiDatumAusTS(c, le_timestamp));
        jLabel13.setText(TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), le_timestamp));
        button_Speichern.setText(c.s("speichern"));
        ((javax.swing.border.TitledBorder)panel_allgemeineInfo.getBorder()).setTitle(c.s("stammdaten"));
        button_document.setText(c.s("auswaehlen..."));
        button_status.setText(c.s("auswaehlen..."));
        jLabel1.setText(c.s("document")+":");
        jLabel2.setText(c.s("nummer")+":");
        jLabel4.setText(c.s("status")+":");
        jLabel5.setText(c.s("datum")+":");
        jLabel8.setText(c.s("createdt")+":");
        jLabel9.setText(c.s("updatedt")+":");
        ((javax.swing.border.TitledBorder)panel_kunde.getBorder()).setTitle(c.s("kunde"));
        button_customer.setText(c.s("auswaehlen..."));
        jLabel15.setText(c.s("kundennummer")+":");
        jLabel16.setText(c.s("anrede")+":");
        jLabel6.setText(c.s("name1")+":");
        jLabel17.setText(c.s("name2")+":");
        jLabel18.setText(c.s("name3")+":");
        jLabel19.setText(c.s("geburtsdatum")+":");
        ((javax.swing.border.TitledBorder)panel_auto.getBorder()).setTitle(c.s("auto"));
        button_car.setText(c.s("auswaehlen..."));
        jLabel20.setText(c.s("nummer")+":");
        jLabel21.setText(c.s("marke")+":");
        jLabel24.setText(c.s("modell")+":");
         // Aus den Tabellen 15xx sind die Combos zu füllen

        tf_nummer.setText("");
        // combo_document is filled from table 1546 and combo_status from table 1547. These are the
        // same tables that openDocumentDict and openStatusDict open for editing.
        Databox_Combobox.fillComboAusDatabox(c, combo_document, 1546, 0, 2);
        Databox_Combobox.fillComboAusDatabox(c, combo_status, 1547, 0, 2);
        // The date is the only field that starts with a value, today's date. The fields below all
        // start empty.
        txt_datum.setText(TmDatum.getCurDatum(c));
        txt_kundennummer.setText("");
        txt_anrede.setText("");
        txt_name1.setText("");
        txt_name2.setText("");
        txt_name3.setText("");
        txt_geburtsdatum.setText("");
        txt_autonummer.setText("");
        txt_marke.setText("");
        txt_modell.setText("");
    }

    /**
     * Loads row into the form, or prepares a new document when row is null. Both paths set
     * parentDtoId before calling addScanPanel, because the scan panel is bound to that id.
     */
    public void setObjToGui(DataboxZeile row) {
        if (row == null) { //Neu
            // The fresh DTO supplies only an id here and is not stored. save later creates a
            // second DTO with newDto, and setGuiToObj copies this id onto it.
            parentDtoId = c.newDto().getId();
            addScanPanel();
            //Nummer generieren wir bestimmen einen gültigen zähler
            String nummerVor = c.getEinstellung(key_preNummerLetzt);
            // A missing prefix setting becomes an empty prefix, so the number then consists of the
            // counter alone.
            if (nummerVor == null) nummerVor = "";
            // Example: with prefix "D-" and a stored counter of 41, the first candidate is "D-42".
            // If a row already has "D-42", the loop tries "D-43", and so on until a number is
            // free.
            int nummerNeu = c.getEinstellungInt(key_nummerLetzt) + 1;
            while (isNumberTaken(nummerVor + nummerNeu)) nummerNeu++;
            // The counter is stored now, before the document is saved, so the next new document
            // starts after this number even if this one is never saved.
            c.setEinstellung(key_nummerLetzt, "" + nummerNeu);
            tf_nummer.setText(nummerVor + nummerNeu);
            //ist eine neuerzeugung. also ändern wir uns nur weil wir die Nummer gefüllt haben.
            button_Speichern.setEnabled(true); //wir speichern dann wenn der Benutzer das möchte.
            // The form is marked initialised and the method returns early, so the column reads
            // below never run on a null row.
            formularInitialisiert = true;
            return;
        }
        parentDtoId = row.getId();
        addScanPanel();
        // The timestamps from initTexte are kept when the stored columns are empty, so the four
        // labels below always have a value to format.
        if (!row.get(0).isEmpty()) mk_timestamp = row.get(0);
        if (!row.get(2).isEmpty()) le_timestamp = row.get(2);
        jLabel10.setText(TmDatum.getGuiDatumAusTS(c, mk_timestamp));
        jLabel11.setText(TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), mk_timestamp));
        jLabel12.setText(TmDatum.getGuiDatumAusTS(c, le_timestamp));
        jLabel13.setText(TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), le_timestamp));
        // The columns read here mirror setGuiToObj: 4 is the number, 5 the document, 6 the status,
        // 7 the date, 8 to 14 the customer and 15 to 18 the car.
        tf_nummer.setText(row.get(4));
        TmUtils.setComboItem(row.get(5), combo_document);
        TmUtils.setComboItem(row.get(6), combo_status);
        // The stored date is converted to GUI form here. setGuiToObj converts it back with
        // guiToDb_onheNull.
        txt_datum.setText(TmDatum.dbToGui(c, row.get(7)));

        // -1 is the fallback passed to pars. With -1 there is no customer to open, so the zoom
        // button is disabled.
        customerId = TmUtils.pars(row.get(8), -1);
        if (customerId == -1) {
            button_customerzoom.setEnabled(false);
        } else {
            button_customerzoom.setEnabled(true);
        }
        txt_kundennummer.setText(row.get(9));
        txt_anrede.setText(row.get(10));
        txt_name1.setText(row.get(11));
        txt_name2.setText(row.get(12));
        txt_name3.setText(row.get(13));
        txt_geburtsdatum.setText(row.get(14));

        // Same rule for the car: a car id of -1 disables the car zoom button.
        carId = TmUtils.pars(row.get(15), -1);
        if (carId == -1) {
            button_carzoom.setEnabled(false);
        } else {
            button_carzoom.setEnabled(true);
        }
        txt_autonummer.setText(row.get(16));
        txt_marke.setText(row.get(17));
        txt_modell.setText(row.get(18));
        formularInitialisiert = true;
    }

    /**
     * Copies the form into row by fixed column index, as the mirror of setObjToGui. Columns 1 and
     * 3 are never written.
     */
    public void setGuiToObj(DataboxZeile row) {
        // parentDtoId stays 0 only if setObjToGui never ran, and in that case row keeps the id it
        // already has.
        if (parentDtoId != 0) row.setId(parentDtoId); // ist dann tatsächlich nen neuer Datensatz den wir jetzt erst erzeugt haben. der hat eine ID
        row.set(0, mk_timestamp);
        // Example: on the first save of a new row, column 2 is empty, so created and updated are
        // equal. On any later save column 2 is filled, so it gets the current time.
        if (row.get(2).isEmpty()) row.set(2,mk_timestamp); // wenn noch nicht geändert dann createt == updated
        else row.set(2, TmTimestamp.getCurTimeStamp());
        row.set(4, tf_nummer.getText());
        row.set(5, TmUtils.getComboValue(combo_document));
        row.set(6, TmUtils.getComboValue(combo_status));
        row.set(7, TmDatum.guiToDb_onheNull(c, txt_datum.getText()));
        // Ids are stored as text, so "-1" in column 8 or 15 marks a document with no customer or
        // car. This matches the -1 fallback used when reading the row.
        row.set(8, "" + customerId);
        row.set(9, txt_kundennummer.getText());
        row.set(10, txt_anrede.getText());
        row.set(11, txt_name1.getText());
        row.set(12, txt_name2.getText());
        row.set(13, txt_name3.getText());
        row.set(14, txt_geburtsdatum.getText());
        row.set(15, ""+carId);
        row.set(16, txt_autonummer.getText());
        row.set(17, txt_marke.getText());
        row.set(18, txt_modell.getText());
    }

    /**
     * Validates before saving. A taken number is reported in its own error dialog and returns
     * false at once. Otherwise the collected date and empty-number errors are shown together. The
     * method returns true only when no error was found.
     */
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fmc = new FehlerMeldungController(c);
        // Any date error is only collected here. It is reported later through fmc, or not at all
        // when the number check returns first.
        fmc.checkGuiDatum(txt_datum);
        if (isNumberTaken(tf_nummer.getText())) {
            JOptionPane.showMessageDialog(null, c.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."), c.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Because of trim, a number made only of spaces counts as empty.
        if (tf_nummer.getText().trim().isEmpty()) fmc.addFehlerLeeresFeld(c.s("nummer"));
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Scans every row of table 1545, the table save writes to, and compares column 4 with an exact
     * equals, without trimming or case folding.
     */
    private boolean isNumberTaken(String number) {
        for (DataboxZeile r : c.getData().getTabelle(1545, 0).getZeilen()) {
            // A row with the same number is only ignored when it is the document being edited, so
            // that document does not collide with itself.
            if (r.get(4).equals(number) && r.getId() != parentDtoId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every field is registered with 0, the value that feldeGeaendert treats as an edit and
     * answers by enabling the save button.
     */
    private void registerListeners() {
        DocumentEditPanel p = this;
        TmListeners.initListener(p, tf_nummer, 0);
        TmListeners.initListener(p, combo_document, 0);
        TmListeners.initListener(p, combo_status, 0);
        TmListeners.initListener(p, txt_datum, 0);
        TmListeners.initListener(p, txt_kundennummer, 0);
        TmListeners.initListener(p, txt_anrede, 0);
        TmListeners.initListener(p, txt_name1, 0);
        TmListeners.initListener(p, txt_name2, 0);
        TmListeners.initListener(p, txt_name3, 0);
        TmListeners.initListener(p, txt_geburtsdatum, 0);
        TmListeners.initListener(p, txt_autonummer, 0);
        TmListeners.initListener(p, txt_marke, 0);
        TmListeners.initListener(p, txt_modell, 0);
    }

    // GUI

    private void initComponents() {

        // Builds every component and layout. Most texts set here are placeholders that initTexte
        // overwrites. Each button gets its own listener object constructed with this panel.
        button_Speichern = new JButton();
        panel_allgemeineInfo = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        tf_nummer = new JTextField();
        combo_document = new JComboBox<>();
        button_document = new JButton();
        jLabel5 = new JLabel();
        txt_datum = new JTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        combo_status = new JComboBox<>();
        jLabel4 = new JLabel();
        button_status = new JButton();
        panel_kunde = new JPanel();
        jLabel15 = new JLabel();
        button_customer = new JButton();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel6 = new JLabel();
        jLabel19 = new JLabel();
        button_customerzoom = new JButton();
        txt_kundennummer = new JTextField();
        txt_anrede = new JTextField();
        txt_name2 = new JTextField();
        txt_name1 = new JTextField();
        txt_name3 = new JTextField();
        txt_geburtsdatum = new JTextField();
        panel_auto = new JPanel();
        jLabel20 = new JLabel();
        button_car = new JButton();
        jLabel21 = new JLabel();
        jLabel24 = new JLabel();
        button_carzoom = new JButton();
        txt_autonummer = new JTextField();
        txt_marke = new JTextField();
        txt_modell = new JTextField();
        panel_scan = new JPanel();
        panel_imagePreview = new JPanel();

        // The icon must be on the classpath. If getResource returns null, the ImageIcon
        // constructor throws and the panel cannot be built.
        button_Speichern.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        button_Speichern.setText("Speichern");
        // Save starts disabled. Its enabled state is the unsaved-changes flag that save,
        // tabEscClickSave and tabEscFragen rely on.
        button_Speichern.setEnabled(false);
        button_Speichern.addActionListener(new SaveActionListener(this));

        panel_allgemeineInfo.setBorder(BorderFactory.createTitledBorder("Allgemeine Information"));

        jLabel1.setText("Dokument:");

        jLabel2.setText("Nummer:");

        tf_nummer.setText("jTextField1");

        // These dummy items are replaced when initTexte fills the combo from table 1546.
        combo_document.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        button_document.setText("auswählen...");
        button_document.addActionListener(new DocumentDictActionListener(this));

        jLabel5.setText("Datum:");

        txt_datum.setText("jTextField2");

        jLabel10.setText("jLabel8");

        jLabel11.setText("jLabel9");

        jLabel12.setText("jLabel10");

        jLabel13.setText("jLabel11");

        jLabel8.setText("Createdt:");

        jLabel9.setText("Last Update:");

        combo_status.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel4.setText("Status:");

        button_status.setText("auswählen...");
        button_status.addActionListener(new StatusDictActionListener(this));

        // Two columns: labels aligned to the trailing edge, then the fields, with the combos
        // stretching and their select buttons placed to the right.
        GroupLayout panel_allgemeineInfoLayout = new GroupLayout(panel_allgemeineInfo);
        panel_allgemeineInfo.setLayout(panel_allgemeineInfoLayout);
        panel_allgemeineInfoLayout.setHorizontalGroup(
            panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_allgemeineInfoLayout.createSequentialGroup()
                .addGap(13, 13, 13)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel2)
                    .addComponent(jLabel1)
                    .addComponent(jLabel8)
                    .addComponent(jLabel9)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_allgemeineInfoLayout.createSequentialGroup()
                        .addComponent(combo_document, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(button_document))
                    .addGroup(panel_allgemeineInfoLayout.createSequentialGroup()
                        .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(panel_allgemeineInfoLayout.createSequentialGroup()
                                .addComponent(jLabel12)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel13))
                            .addComponent(txt_datum, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .addGroup(panel_allgemeineInfoLayout.createSequentialGroup()
                                .addComponent(jLabel10)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel11)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, panel_allgemeineInfoLayout.createSequentialGroup()
                        .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(tf_nummer, GroupLayout.Alignment.LEADING)
                            .addComponent(combo_status, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(button_status)))
                .addContainerGap())
        );
        // Rows from top to bottom: document, number, status, date, then the created and
        // last-update label pairs.
        panel_allgemeineInfoLayout.setVerticalGroup(
            panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_allgemeineInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(combo_document, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(button_document))
                .addGap(8, 8, 8)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(tf_nummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(combo_status, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(button_status))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txt_datum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(jLabel11)
                    .addComponent(jLabel8))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_allgemeineInfoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13)
                    .addComponent(jLabel9))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panel_kunde.setBorder(BorderFactory.createTitledBorder("Kunde"));

        // Font style 1 is Font.BOLD, which makes the customer number label stand out from the
        // other customer labels.
        jLabel15.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        jLabel15.setText("Kundennummer:");

        button_customer.setText("auswählen...");
        button_customer.addActionListener(new CustomerDictActionListener(this));

        jLabel16.setText("Anrede:");

        jLabel17.setText("Vorname:");

        jLabel18.setText("Name3:");

        jLabel6.setText("Name:");

        jLabel19.setText("Geburtsdatum:");

        button_customerzoom.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        // Disabled until a customer id is known. setObjToGui and setCustomerFields enable it.
        button_customerzoom.setEnabled(false);
        button_customerzoom.addActionListener(new EditCustomerActionListener(this));

        txt_kundennummer.setEditable(false);
        txt_kundennummer.setText("jTextField4");

        txt_anrede.setEditable(false);
        txt_anrede.setText("jTextField5");

        txt_name1.setEditable(false);
        txt_name1.setText("jTextField6");

        txt_name2.setEditable(false);
        txt_name2.setText("jTextField7");

        txt_name3.setEditable(false);
        txt_name3.setText("jTextField8");

        txt_geburtsdatum.setEditable(false);
        txt_geburtsdatum.setText("jTextField9");

        // The customer number row also holds the select and zoom buttons. The remaining customer
        // fields span the full width.
        GroupLayout panel_kundeLayout = new GroupLayout(panel_kunde);
        panel_kunde.setLayout(panel_kundeLayout);
        panel_kundeLayout.setHorizontalGroup(
            panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_kundeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel19)
                    .addComponent(jLabel16)
                    .addComponent(jLabel15)
                    .addComponent(jLabel17)
                    .addComponent(jLabel18)
                    .addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_kundeLayout.createSequentialGroup()
                        .addComponent(txt_kundennummer, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(button_customer)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(button_customerzoom, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                    .addComponent(txt_anrede)
                    .addComponent(txt_name1)
                    .addComponent(txt_name2)
                    .addComponent(txt_name3)
                    .addComponent(txt_geburtsdatum))
                .addContainerGap())
        );
        // The customer number row is aligned on its trailing edge so the zoom button, which has an
        // icon, lines up with the baseline row beside it.
        panel_kundeLayout.setVerticalGroup(
            panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_kundeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel15)
                        .addComponent(button_customer)
                        .addComponent(txt_kundennummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(button_customerzoom))
                .addGap(18, 18, 18)
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel16)
                    .addComponent(txt_anrede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(txt_name1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17)
                    .addComponent(txt_name2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel18)
                    .addComponent(txt_name3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_kundeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(txt_geburtsdatum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panel_auto.setBorder(BorderFactory.createTitledBorder("Auto"));

        jLabel20.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        jLabel20.setText("Nummer:");

        button_car.setText("auswählen...");
        button_car.addActionListener(new CarDictActionListener(this));

        jLabel21.setText("Marke:");

        jLabel24.setText("Modell:");

        button_carzoom.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        // Disabled until a car id is known. setObjToGui and setCarFields enable it.
        button_carzoom.setEnabled(false);
        button_carzoom.addActionListener(new OpenCarTabActionListener(this));

        txt_autonummer.setEditable(false);
        txt_autonummer.setText("jTextField10");

        txt_marke.setEditable(false);
        txt_marke.setText("jTextField11");

        txt_modell.setEditable(false);
        txt_modell.setText("jTextField12");

        // The car block indents its labels with a fixed 40-pixel gap instead of a container gap.
        GroupLayout panel_autoLayout = new GroupLayout(panel_auto);
        panel_auto.setLayout(panel_autoLayout);
        panel_autoLayout.setHorizontalGroup(
            panel_autoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_autoLayout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addGroup(panel_autoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel21)
                    .addComponent(jLabel20)
                    .addComponent(jLabel24))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panel_autoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panel_autoLayout.createSequentialGroup()
                        .addComponent(txt_autonummer)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(button_car)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(button_carzoom, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                    .addComponent(txt_marke)
                    .addComponent(txt_modell))
                .addContainerGap())
        );
        panel_autoLayout.setVerticalGroup(
            panel_autoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_autoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_autoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(panel_autoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel20)
                        .addComponent(button_car)
                        .addComponent(txt_autonummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(button_carzoom))
                .addGap(18, 18, 18)
                .addGroup(panel_autoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel21)
                    .addComponent(txt_marke, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_autoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel24)
                    .addComponent(txt_modell, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panel_scan.setBackground(new Color(255, 204, 204));

        GroupLayout panel_scanLayout = new GroupLayout(panel_scan);
        panel_scan.setLayout(panel_scanLayout);
        // The scan area keeps a preferred size of 432 by 190 until addScanPanel puts the scan
        // component into it.
        panel_scanLayout.setHorizontalGroup(
            panel_scanLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 432, Short.MAX_VALUE)
        );
        panel_scanLayout.setVerticalGroup(
            panel_scanLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 190, Short.MAX_VALUE)
        );

        GroupLayout panel_imagePreviewLayout = new GroupLayout(panel_imagePreview);
        panel_imagePreview.setLayout(panel_imagePreviewLayout);
        // The preview prefers zero height and grows with the window. showImage later replaces this
        // layout with a BorderLayout.
        panel_imagePreviewLayout.setHorizontalGroup(
            panel_imagePreviewLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 461, Short.MAX_VALUE)
        );
        panel_imagePreviewLayout.setVerticalGroup(
            panel_imagePreviewLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Horizontally, the left column stacks the save button, general info, scan area, customer
        // and car panels. That group is created non-resizable (false). The image preview takes the
        // remaining width on the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(panel_auto, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(button_Speichern)
                    .addComponent(panel_allgemeineInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_scan, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_kunde, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panel_imagePreview, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, only the scan area can grow in the left column. The car panel is fixed at
        // 137 pixels, and the preview spans the full height beside the column.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(button_Speichern, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panel_allgemeineInfo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panel_scan, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panel_kunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panel_auto, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                    .addComponent(panel_imagePreview, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
    }

    // EVENT-HANDLER

    void onSaveAction(ActionEvent evt) {
    	/* speichern*/
    	save();
    }
    
    /**
     * Opens the dictionary editor for table 1546 in a 550 by 600 dialog with the detail pane
     * hidden. A DocumentComboListener built with this panel is passed to the dialog.
     */
    void openDocumentDict(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail iPeDetail = new PE_TAB_Dict_Combo_Detail(c,c.s("dokument"),1546,0,null);
        PanelEinstellungListeConfig config = iPeDetail.getConfig();   
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        PE_TAB iPeTab = new PE_TAB(c,iPeDetail,null);
        
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(c,iPeTab,new DocumentComboListener(this));
        dialog.setVisible(true);    	
    }

    /**
     * Same dialog setup as openDocumentDict, but for the status table 1547, with a
     * StatusComboListener passed to the dialog.
     */
    final void openStatusDict(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail iPeDetail = new PE_TAB_Dict_Combo_Detail(c,c.s("status"),1547,0,null);
        PanelEinstellungListeConfig config = iPeDetail.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        PE_TAB iPeTab = new PE_TAB(c,iPeDetail,null);
    	DialogEinstellungenDict dialog = new DialogEinstellungenDict(c,iPeTab,new StatusComboListener(this));
        dialog.setVisible(true);
    }

    /**
     * The customer chooser uses KontakteDetailPanel instead of a dictionary detail, in a wider
     * 750-pixel dialog, and a CustomerSelectionListener is passed to the dialog.
     */
    final void openCustomerDict(ActionEvent evt) {
        // Dialog mit Auswahlbox.
        KontakteDetailPanel detail = new KontakteDetailPanel(c);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(750, 600));
        PE_TAB iPeTab = new PE_TAB(c,detail,null);
        
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(c,iPeTab,new CustomerSelectionListener(this));
    	dialog.setVisible(true);
    }

    /**
     * Copies a chosen customer row into the form. Its id becomes customerId, and columns 4 to 9 go
     * in order to txt_kundennummer, txt_anrede, txt_name1, txt_name2, txt_name3 and
     * txt_geburtsdatum.
     */
    public void setCustomerFields(DataboxZeile ausgewaehlte) {
        button_customerzoom.setEnabled(true);
        customerId = ausgewaehlte.getId();
        txt_kundennummer.setText(ausgewaehlte.get(4));
        txt_anrede.setText(ausgewaehlte.get(5));
        txt_name1.setText(ausgewaehlte.get(6));
        txt_name2.setText(ausgewaehlte.get(7));
        txt_name3.setText(ausgewaehlte.get(8));
        txt_geburtsdatum.setText(ausgewaehlte.get(9));
    }

    /**
     * Car chooser on table 1500. The create, edit, delete, duplicate, PDF, print and export
     * buttons are all hidden, and filter 1 is shown.
     */
    final void openCarDict(ActionEvent evt) {
        // Dialog mit Auswahlbox
        InterfacePanelEinstellungen_Detail iPeDetail = new PE_TAB_Dict_Combo_Detail(c,c.s("auto"),1500,1,null);
        PanelEinstellungListeConfig config = iPeDetail.getConfig();
        config.setPanelDetailHide(true);
        config.setButtonCreateHide(true);
        config.setButtonEditHide(true);
        config.setButtonDeleteHide(true);
        config.setButtonDublHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setButtonExportHide(true);
        config.setFilter1Hide(false);
        config.setDialogSize(new Dimension(750, 600));
        PE_TAB iPeTab = new PE_TAB(c,iPeDetail,null);
        
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(c,iPeTab,new CarSelectionListener(this));
    	dialog.setVisible(true);
    }

    /**
     * Copies the chosen car row into the form. Its id becomes carId, column 4 fills
     * txt_autonummer, and columns 7 and 8 fill txt_marke and txt_modell. Columns 5 and 6 are not
     * read.
     */
    public void setCarFields(DataboxZeile ausgewaehlte) {
        button_carzoom.setEnabled(true);
        carId = ausgewaehlte.getId();
        txt_autonummer.setText(ausgewaehlte.get(4));
        txt_marke.setText(ausgewaehlte.get(7));
        txt_modell.setText(ausgewaehlte.get(8));
    }

    final void editCustomer(ActionEvent evt) {
        // The customer is looked up in table 1550 by the current customerId and opened in a
        // DialogEinstellung_Edit that wraps a PersonEditPanel. A CustomerRefreshListener is passed
        // along.
        final DataboxZeile customer = c.getData().getTabelle(1550, 0).getObjById(customerId);
        new DialogEinstellung_Edit(c, new PersonEditPanel(c, null, objTab), 1550, 0, new CustomerRefreshListener(this), customer, null);
    }

    final void openCarTab(ActionEvent evt) {
        // No car is selected, so there is nothing to open.
        if (carId == -1) return;
        // This requires the controller's GUI object to be a MainFrame; any other type makes the
        // cast throw ClassCastException.
        MainFrame mainFrame = (MainFrame) c.getGui();
        mainFrame.showCarsTab();
        // The car is looked up in table 1500, the same table the car chooser lists.
        mainFrame.getCarsPanel().openTab(c.getData().getTabelle(1500, 0).getObjById(carId));
    }

    /**
     * Saves only when there are unsaved changes and the input is valid. A new document is added as
     * a fresh row and kept in objTab, and an existing one is updated in place. The wait cursor is
     * set only after validation, so error dialogs appear with the normal cursor.
     */
    public void save() {
        // A disabled button means nothing has changed since the last load or save, so there is
        // nothing to store.
        if (!button_Speichern.isEnabled()) return;
        if (!sindEingabenKorrekt()) return;
        c.setCursorWait();
        if (objTab == null) {
            DataboxZeile neu = c.newDto();
            setGuiToObj(neu);
            c.getData().add(1545, neu);
            // Keeping the added row makes the next save take the update branch instead of adding a
            // second row.
            objTab = neu;
        } else {
            setGuiToObj(objTab);
            c.getData().updateTabelle(1545, objTab);
        }
        // The host's table is refreshed first, then the tab is retitled with the saved document
        // and number.
        reiterhalter.refreshTabelle(null);
        reiterhalter.refreshTabName(this, getPanelTitelEdit());
        // Disabling the button marks the form as having no pending changes again.
        button_Speichern.setEnabled(false);
        c.setCursorDefault();
    }

    // GETTER/SETTER

    public JPanel getPanel() {
        return this;
    }

    /**
     * Returns true when the save button is disabled, meaning there are no pending changes.
     */
    public boolean tabEscFragen() {
        return !button_Speichern.isEnabled();
    }

    public String tabFrageTitle() {
        return c.s("bestaetigung");
    }

    public String tabFrageMess() {
        return c.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    /**
     * Saves when the tab is being closed. It validates and stores like save, but it does not check
     * the button first, does not change the cursor and does not rename the tab. It returns false
     * when validation fails.
     */
    public boolean tabEscClickSave() {
        if (!sindEingabenKorrekt()) return false;
        if (objTab == null) {
            DataboxZeile neu = c.newDto();
            setGuiToObj(neu);
            c.getData().add(1545,neu);
        } else {
            setGuiToObj(objTab);
            c.getData().updateTabelle(1545,objTab);
        }
        reiterhalter.refreshTabelle(null); // und aktualisieren
        button_Speichern.setEnabled(false);
        return true;
    }

    public void tabEscClickCancel() {
    }

    /**
     * 0 marks an edit and enables saving. 1 only retitles the tab, and only when reiterhalter is
     * not null. Any other value does nothing.
     */
    public void feldeGeaendert(int feldNr) {
        if (feldNr == 0) { // Bedeutet Felder wurde editiert.
            this.button_Speichern.setEnabled(true);
        } else if (feldNr == 1) {
            if (reiterhalter != null) {
                reiterhalter.refreshTabName(getPanel(), getPanelTitelEdit());
            }
        }
    }

    public boolean isFormInitialisiert() {
        return formularInitialisiert;
    }

    /**
     * Closing is passed straight to the tab host with the given index.
     */
    public void tabClose(int tabIndex) {
        reiterhalter.tabClose(tabIndex);
    }

    /**
     * Returns null for a new document until save has added its row.
     */
    public DataboxZeile getObj() {
        return objTab;
    }

    public void setEnterKeyListener(IListener istEnterAusgeloest) {
        // Macht in diesem Panel keinen Sinn
        return;
    }

    /**
     * Creates a scan panel bound to parentDtoId and table 1548 and places it in panel_scan. It
     * passes a BildShowListener built with this panel to the scan panel, then marks the first row.
     */
    private void addScanPanel() {
        // An id of -1 shows an error message and returns without creating a scan panel.
        if (parentDtoId == -1) {
            c.showFehler("addPanelScannen: parentDtoId==-1");
            return;
        }

    	TmPanelScannen scan = new TmPanelScannen(c, ""+parentDtoId , 1548, 0);
    	scan.integrateIn(panel_scan);
    	scan.setBildListener(new BildShowListener(this));
    	scan.markiereErsteZeile();
    }

    /**
     * Shows the image found at relPfad under the image folder in panel_imagePreview. An empty path
     * clears the preview. A path that is not an existing image file leaves the preview empty.
     */
    void showImage(String relPfad) {
        if (lastImagePath.equals(relPfad)) return; // vereinfacht alle Folgeaufrufe bei der selben Datei (die vorher angezeigt wurde)
        lastImagePath = relPfad;
        JPanel panel = panel_imagePreview;
        // The layout is reset to a BorderLayout so the single ScalablePane fills the panel.
        // removeAll drops the previous image first.
        panel.setLayout(new BorderLayout());
        panel.removeAll();
        if (relPfad.isEmpty()) {
            // An empty path stops after the old content has been removed. These three calls redraw
            // the emptied panel at once.
            panel.repaint();
            panel.updateUI();
            panel.paintAll(panel.getGraphics());
            return;
        }
        try {
            File file = new File(getImageFolder() + File.separator + relPfad);
            // Only existing regular files that DialogDataboxImage.istBild accepts are loaded.
            // Anything else leaves the preview blank after the redraw below.
            if (file.exists() && file.isFile() && DialogDataboxImage.istBild(relPfad) ) {
                ScalablePane scaler = new ScalablePane(ImageIO.read(file)); // erzeuge nun das ScalablePane
                // A small preferred size of 30 by 100 lets the image shrink with the panel, while
                // the BorderLayout centre still stretches it to the available space.
                scaler.setPreferredSize(new Dimension(30, 100));
                panel.add(scaler);
            }

            panel.repaint();
            panel.updateUI();
            panel.paintAll(panel.getGraphics());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // Liefert den Ordnerpfad zu den Bildern
    private String getImageFolder() {
        // Example: if DATA_PFAD is "data", DATA_PFAD_IMG is "img" and the separator is "/", this
        // returns "data/img". showImage then appends "/" and relPfad to it.
        return TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG;
    }
}
