/*
 * Shows the rows of data table 1500 in a Swing table beside a form of filter fields, and narrows
 * the table to the rows that pass every criterion that is filled in. filterRows scans all rows of
 * table 1500, collects the ids of the rows that pass and hands them as one condition to
 * filterSettings, which is given to TmTabelle.setTabMod together with the vehicle table; refresh
 * reruns that scan, redraws the table and updates its row count. Equipment criteria are the rows
 * of table 1599, and a vehicle must own each of them through a matching row of table 1501. Filter
 * values are written to and read back from controller settings under keys beginning with
 * 10.filter., and the constructor's call order fills the form, the stored values, the equipment
 * list and the table before any listener can trigger a refresh.
 */
package belrovo.buyer.ui;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import belrovo.main.MainFrame;
import belrovo.caredit.dict.DictSelectionDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Serves as its own wait-cursor target through setCursorWait and setCursorDefault, and as the
 * receiver of field events registered with TmListeners, which it answers through feldeGeaendert
 * and isFormInitialisiert.
 */
public class VehicleListPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    @Override
    public void feldeGeaendert(int feld_nr) {
        // Field number 0 is the only number passed by initEnterListeners, so an event from any
        // filter field reruns the filter and redraws the table; other numbers are ignored.
        if (feld_nr == 0) {
            refresh();
        }
    }

    /**
     * Supplies translated texts through s(key), the data tables read by filterRows, the stored
     * filter settings and the main window. It is assigned only after initComponents has run, so
     * initComponents must not use it.
     */
    protected Controller controller;
    InterfaceOpenReiter tabHandler;
    /**
     * Stays false while the constructor builds and fills the form, and becomes true only as the
     * constructor's last step.
     */
    private boolean formInitialized = false;
    /**
     * Holds the row condition for the vehicle table. It is created in initVehicleTable just before
     * the first filterRows call, and filterRows dereferences it, so filterRows and refresh need
     * initVehicleTable to have run first.
     */
    private PanelEinstellungListe_Filter_BenDef filterSettings;
    /**
     * Static, so every instance shares it: each constructed panel overwrites it in applyLabels
     * with the translated text for the key tabellarische_darstellung.
     */
    public static String tableTitle;
    private ButtonGroup buttonGroupMain;
    private ButtonGroup buttonGroupSecondary;
    private ButtonGroup buttonGroupTertiary;
    private JButton documentButton;
    private JButton pdfButton;
    private JButton refreshButton;
    private JButton printButton;
    private JButton exportButton;
    private JComboBox fuelCombo;
    private JComboBox gearboxCombo;
    private JComboBox bodyTypeCombo;
    private JComboBox pollutionCombo;
    private JComboBox particulateCombo;
    private JComboBox conditionCombo;
    private JComboBox statusCombo;
    private JComboBox brandCombo;

    /**
     * The order matters. initComponents creates every component the later steps touch. The
     * controller must be set before applyLabels translates and fills the form. resetEquipmentList
     * empties table 1599, so the first filterRows sees no equipment criteria. initVehicleTable
     * builds the condition and the table model. The Enter listeners come last, so no refresh can
     * start before filterSettings and tableModel exist.
     */
    public VehicleListPanel(Controller controller, InterfaceOpenReiter tabHandler) {
        initComponents();
        this.controller = controller;
        this.tabHandler = tabHandler;
        applyLabels();
        resetEquipmentList();
        initVehicleTable();
        initEnterListeners();

        formInitialized = true;
    }

    /**
     * Replaces the fixed German texts from initComponents with translations from controller.s. The
     * border cast needs filterPanel to still carry the titled border set in initComponents.
     * parkingLabel is not relabelled here, so it keeps its text from initComponents.
     */
    private void applyLabels() {
        tableTitle = controller.s("tabellarische_darstellung");

        // The create button shows text instead of an icon, so its tooltip is cleared here;
        // initVehicleTable later sets a translated tooltip on it again.
        createButton.setToolTipText(null);
        createButton.setText(controller.s("anlegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        documentButton.setToolTipText(controller.s("dokumente"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        ((TitledBorder) filterPanel.getBorder()).setTitle(controller.s("anzeigeparameter"));
        brandLabel.setText(controller.s("marke") + ":");
        modelLabel.setText(controller.s("modell") + ":");
        modelVariantLabel.setText(controller.s("modellvariante") + ":");
        fuelLabel.setText(controller.s("kraftstoff") + ":");
        gearboxLabel.setText(controller.s("getriebe") + ":");
        bodyTypeLabel.setText(controller.s("fahrzeugart") + ":");
        colorLabel.setText(controller.s("aussenfarbe") + ":");
        pollutionLabel.setText(controller.s("schadstoffklasse") + ":");
        particulateLabel.setText(controller.s("feinstaubplakette") + ":");
        priceLabel.setText(controller.s("preis") + ":");
        // The controller's currency sign replaces the fixed EUR text that initComponents put next
        // to the price bounds.
        currencyLabel.setText(controller.getWaehrungszeichen());
        mileageLabel.setText(controller.s("kilometerstand") + ":");
        yearLabel.setText(controller.s("jahr") + ":");
        powerLabel.setText(controller.s("leistung_kw_(ps)") + ":");
        seatsLabel.setText(controller.s("sitzplaetze") + ":");
        doorsLabel.setText(controller.s("tueren") + ":");
        conditionLabel.setText(controller.s("zustand") + ":");
        statusLabel.setText(controller.s("status") + ":");
        numberLabel.setText(controller.s("nummer") + ":");
        editFilterButton.setToolTipText(controller.s("aendern"));
        refreshPreviewButton.setText(controller.s("vorschau_aktualisieren"));
        saveFilterButton.setToolTipText(controller.s("filter_speichern"));
        deleteFilterButton.setToolTipText(controller.s("filter_loeschen"));
        // The equipment table has a single column, created with a one-entry header in
        // initComponents, so column 0 is the whole list.
        equipmentTable.getColumnModel().getColumn(0).setHeaderValue(controller.s("fahrzeugausstattung"));
        // resetFilterFields must come first, because it fills the combos and clears the
        // placeholder texts. loadFilterSettings then overwrites fields with stored values and
        // picks stored combo values from the entries that were just loaded.
        resetFilterFields();
        loadFilterSettings();
    }

    /**
     * Sets every criterion back to empty: each combo is refilled through Databox_Combobox with its
     * own table number, and each text field is cleared. The clearing matters for filtering, not
     * only for looks. isTextMismatch and the range checks treat any non-empty text as a criterion,
     * so a leftover placeholder such as jTextField3 in the model field would hide every row whose
     * model does not contain that text.
     */
    private void resetFilterFields() {
        Databox_Combobox.fillComboAusDatabox(controller, brandCombo, 1509, 0, 2);
        modelField.setText("");
        modelVariantField.setText("");
        Databox_Combobox.fillComboAusDatabox(controller, fuelCombo, 1512, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, gearboxCombo, 1513, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, bodyTypeCombo, 1514, 0, 2);
        colorField.setText("");
        Databox_Combobox.fillComboAusDatabox(controller, pollutionCombo, 1516, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, particulateCombo, 1517, 0, 2);
        priceFromField.setText("");
        priceToField.setText("");
        mileageFromField.setText("");
        mileageToField.setText("");
        yearFromField.setText("");
        yearToField.setText("");
        powerFromField.setText("");
        powerToField.setText("");
        seatsFromField.setText("");
        seatsToField.setText("");
        doorsFromField.setText("");
        doorsToField.setText("");
        Databox_Combobox.fillComboAusDatabox(controller, conditionCombo, 1518, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 1508, 0, 2);
        numberField.setText("");
        // The parking number is cleared here, but saveFilterSettings and loadFilterSettings do not
        // handle it, so it always starts empty when a panel is constructed.
        parkingField.setText("");
    }

    /**
     * Registers all 25 filter inputs, parking number included, with field number 0, which
     * feldeGeaendert answers by calling refresh. The equipment table is not among them, so a
     * change to the equipment selection takes effect only on the next refresh.
     */
    private void initEnterListeners() {
        TmListeners.initEnterListener(this, brandCombo, 0);
        TmListeners.initEnterListener(this, modelField, 0);
        TmListeners.initEnterListener(this, modelVariantField, 0);
        TmListeners.initEnterListener(this, fuelCombo, 0);
        TmListeners.initEnterListener(this, gearboxCombo, 0);
        TmListeners.initEnterListener(this, bodyTypeCombo, 0);
        TmListeners.initEnterListener(this, colorField, 0);
        TmListeners.initEnterListener(this, pollutionCombo, 0);
        TmListeners.initEnterListener(this, particulateCombo, 0);
        TmListeners.initEnterListener(this, priceFromField, 0);
        TmListeners.initEnterListener(this, priceToField, 0);
        TmListeners.initEnterListener(this, mileageFromField, 0);
        TmListeners.initEnterListener(this, mileageToField, 0);
        TmListeners.initEnterListener(this, yearFromField, 0);
        TmListeners.initEnterListener(this, yearToField, 0);
        TmListeners.initEnterListener(this, powerFromField, 0);
        TmListeners.initEnterListener(this, powerToField, 0);
        TmListeners.initEnterListener(this, seatsFromField, 0);
        TmListeners.initEnterListener(this, seatsToField, 0);
        TmListeners.initEnterListener(this, doorsFromField, 0);
        TmListeners.initEnterListener(this, doorsToField, 0);
        TmListeners.initEnterListener(this, conditionCombo, 0);
        TmListeners.initEnterListener(this, statusCombo, 0);
        TmListeners.initEnterListener(this, numberField, 0);
        TmListeners.initEnterListener(this, parkingField, 0);
    }

    /**
     * Creates and lays out every component with design-time placeholders: four-row tables, Item
     * combo entries, jTextField texts and a sample count. applyLabels, resetFilterFields,
     * resetEquipmentList and initVehicleTable replace these later. The method touches neither
     * controller nor tabHandler, which are still null when the constructor calls it.
     */
    private void initComponents() {
        buttonGroupMain = new javax.swing.ButtonGroup();
        buttonGroupSecondary = new javax.swing.ButtonGroup();
        buttonGroupTertiary = new javax.swing.ButtonGroup();
        tableScroll = new javax.swing.JScrollPane();
        vehicleTable = new javax.swing.JTable();
        toolbarPanel = new javax.swing.JPanel();
        pdfButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        createButton = new javax.swing.JButton();
        settingsButton = new javax.swing.JButton();
        countLabel = new javax.swing.JLabel();
        refreshButton = new javax.swing.JButton();
        documentButton = new javax.swing.JButton();
        filterPanel = new javax.swing.JPanel();
        criteriaPanel = new javax.swing.JPanel();
        brandLabel = new javax.swing.JLabel();
        modelLabel = new javax.swing.JLabel();
        modelVariantLabel = new javax.swing.JLabel();
        modelField = new javax.swing.JTextField();
        modelVariantField = new javax.swing.JTextField();
        fuelLabel = new javax.swing.JLabel();
        gearboxLabel = new javax.swing.JLabel();
        fuelCombo = new javax.swing.JComboBox<>();
        gearboxCombo = new javax.swing.JComboBox<>();
        bodyTypeLabel = new javax.swing.JLabel();
        bodyTypeCombo = new javax.swing.JComboBox<>();
        colorLabel = new javax.swing.JLabel();
        colorField = new javax.swing.JTextField();
        pollutionLabel = new javax.swing.JLabel();
        particulateLabel = new javax.swing.JLabel();
        pollutionCombo = new javax.swing.JComboBox<>();
        particulateCombo = new javax.swing.JComboBox<>();
        priceLabel = new javax.swing.JLabel();
        mileageLabel = new javax.swing.JLabel();
        priceFromField = new javax.swing.JTextField();
        priceSeparatorLabel = new javax.swing.JLabel();
        priceToField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();
        mileageFromField = new javax.swing.JTextField();
        mileageSeparatorLabel = new javax.swing.JLabel();
        mileageToField = new javax.swing.JTextField();
        yearLabel = new javax.swing.JLabel();
        powerLabel = new javax.swing.JLabel();
        yearFromField = new javax.swing.JTextField();
        powerFromField = new javax.swing.JTextField();
        yearSeparatorLabel = new javax.swing.JLabel();
        yearToField = new javax.swing.JTextField();
        powerSeparatorLabel = new javax.swing.JLabel();
        powerToField = new javax.swing.JTextField();
        seatsLabel = new javax.swing.JLabel();
        doorsLabel = new javax.swing.JLabel();
        conditionLabel = new javax.swing.JLabel();
        seatsFromField = new javax.swing.JTextField();
        seatsSeparatorLabel = new javax.swing.JLabel();
        seatsToField = new javax.swing.JTextField();
        doorsFromField = new javax.swing.JTextField();
        doorsSeparatorLabel = new javax.swing.JLabel();
        doorsToField = new javax.swing.JTextField();
        conditionCombo = new javax.swing.JComboBox<>();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        brandCombo = new javax.swing.JComboBox<>();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        parkingLabel = new javax.swing.JLabel();
        parkingField = new javax.swing.JTextField();
        equipmentPanel = new javax.swing.JPanel();
        editFilterButton = new javax.swing.JButton();
        equipmentScroll = new javax.swing.JScrollPane();
        equipmentTable = new javax.swing.JTable();
        refreshPreviewButton = new javax.swing.JButton();
        deleteFilterButton = new javax.swing.JButton();
        saveFilterButton = new javax.swing.JButton();

        // Placeholder rows and titles. initVehicleTable later passes this table to
        // TmTabelle.setTabMod together with table number 1500 and filterSettings.
        vehicleTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        vehicleTable.setRowHeight(20);
        // With single selection, getSelectedRows returns at most one index, so the check in
        // onDocumentClicked rejects only the case of no selection.
        vehicleTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tableScroll.setViewportView(vehicleTable);

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("");
        pdfButton.setFocusPainted(false);
        // Each toolbar and filter button gets a listener object that receives this panel. The
        // create, delete and edit buttons get a second listener in initVehicleTable, and Swing
        // notifies every registered ActionListener on a click.
        pdfButton.addActionListener(new PdfActionListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportActionListener(this));

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new PrintActionListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("Exportieren");
        deleteButton.addActionListener(new DeleteActionListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Show treaty");
        editButton.addActionListener(new EditActionListener(this));

        createButton.setText("Anlegen");
        createButton.setToolTipText("");
        // This is the first of the create button's two listeners; CreateVehicleActionListener is
        // added in initVehicleTable, and both run on each click.
        createButton.addActionListener(new CreateActionListener(this));

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("Columns setup");
        settingsButton.addActionListener(new SettingsActionListener(this));

        countLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Sample text only; initVehicleTable and refresh write the real row count in brackets.
        countLabel.setText("[5.444]");

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.setToolTipText("Show treaty");
        refreshButton.addActionListener(new RefreshActionListener(this));

        documentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/doc24.png"))); // NOI18N
        documentButton.addActionListener(new DocumentActionListener(this));

        javax.swing.GroupLayout toolbarLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarLayout);
        toolbarLayout.setHorizontalGroup(
                toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(toolbarLayout.createSequentialGroup()
                        .addComponent(createButton)
                        .addGap(7, 7, 7)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(documentButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 233, Short.MAX_VALUE)
                        .addComponent(countLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        toolbarLayout.setVerticalGroup(
                toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(settingsButton)
                                .addGroup(toolbarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(createButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countLabel)
                                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(documentButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // applyLabels casts this border to TitledBorder to translate its title, so a border of
        // another type here would throw a ClassCastException there.
        filterPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Filter"));

        brandLabel.setText("Marke:");
        modelLabel.setText("Modell:");
        modelVariantLabel.setText("Modellvariante:");

        // Placeholder texts like this one are cleared by resetFilterFields before any field is
        // read as a criterion.
        modelField.setText("jTextField3");

        modelVariantField.setText("jTextField4");

        fuelLabel.setText("Kraftstoff:");
        gearboxLabel.setText("Getriebe:");

        // The combos are editable, so they accept typed text as well as list entries. filterRows
        // reads whatever TmUtils.getComboValue returns and matches it as a case-insensitive
        // substring.
        fuelCombo.setEditable(true);
        fuelCombo.setMaximumRowCount(16);
        fuelCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        gearboxCombo.setEditable(true);
        gearboxCombo.setMaximumRowCount(16);
        gearboxCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        bodyTypeLabel.setText("Typ:");

        bodyTypeCombo.setEditable(true);
        bodyTypeCombo.setMaximumRowCount(16);
        bodyTypeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        colorLabel.setText("Fahrbe:");

        colorField.setText("jTextField12");

        pollutionLabel.setText("Schadstoffklasse:");
        particulateLabel.setText("Feinstaubplakette:");

        pollutionCombo.setEditable(true);
        pollutionCombo.setMaximumRowCount(16);
        pollutionCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        particulateCombo.setEditable(true);
        particulateCombo.setMaximumRowCount(16);
        particulateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        priceLabel.setText("Preis:");
        mileageLabel.setText("Kilometerstand:");

        priceFromField.setText("jTextField6");

        priceSeparatorLabel.setText("-");

        priceToField.setText("jTextField7");

        currencyLabel.setText("EUR");

        mileageFromField.setText("jTextField8");

        mileageSeparatorLabel.setText("-");
        yearLabel.setText("Jahr:");
        powerLabel.setText("Leistung:");

        powerFromField.setText("jTextField13");

        yearSeparatorLabel.setText("-");
        powerSeparatorLabel.setText("-");
        seatsLabel.setText("Pl\u00e4tze:");
        doorsLabel.setText("T\u00fcren:");
        conditionLabel.setText("Zustand:");

        seatsFromField.setText("jTextField14");

        seatsSeparatorLabel.setText("-");

        doorsFromField.setText("jTextField15");

        doorsSeparatorLabel.setText("-");

        conditionCombo.setEditable(true);
        conditionCombo.setMaximumRowCount(16);
        conditionCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        statusLabel.setText("Status:");

        statusCombo.setEditable(true);
        statusCombo.setMaximumRowCount(16);
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        brandCombo.setEditable(true);
        brandCombo.setMaximumRowCount(16);
        brandCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        numberLabel.setText("Nummer:");
        numberField.setText("jTextField1");
        parkingLabel.setText("Parkplatznummer:");
        parkingField.setText("jTextField2");

        javax.swing.GroupLayout criteriaLayout = new javax.swing.GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaLayout);
        criteriaLayout.setHorizontalGroup(
                criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(criteriaLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(parkingLabel)
                                .addComponent(numberLabel)
                                .addComponent(statusLabel)
                                .addComponent(particulateLabel)
                                .addComponent(pollutionLabel)
                                .addComponent(colorLabel)
                                .addComponent(bodyTypeLabel)
                                .addComponent(gearboxLabel)
                                .addComponent(fuelLabel)
                                .addComponent(modelVariantLabel)
                                .addComponent(brandLabel)
                                .addComponent(modelLabel)
                                .addComponent(priceLabel)
                                .addComponent(mileageLabel)
                                .addComponent(yearLabel)
                                .addComponent(powerLabel)
                                .addComponent(seatsLabel)
                                .addComponent(doorsLabel)
                                .addComponent(conditionLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(modelField)
                                .addComponent(modelVariantField)
                                .addComponent(fuelCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(gearboxCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(bodyTypeCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(colorField)
                                .addComponent(pollutionCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(particulateCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(conditionCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(statusCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(brandCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(criteriaLayout.createSequentialGroup()
                                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(doorsFromField)
                                                                .addComponent(seatsFromField)
                                                                .addComponent(powerFromField)
                                                                .addComponent(priceFromField, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(mileageFromField)
                                                                .addComponent(yearFromField))
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                                        .addComponent(mileageSeparatorLabel)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(mileageToField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                                        .addComponent(priceSeparatorLabel)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(priceToField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(currencyLabel))
                                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                                        .addComponent(yearSeparatorLabel)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(yearToField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                                        .addComponent(powerSeparatorLabel)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(powerToField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                                        .addComponent(seatsSeparatorLabel)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(seatsToField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(criteriaLayout.createSequentialGroup()
                                                                        .addComponent(doorsSeparatorLabel)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(doorsToField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                        .addGap(35, 35, 35))
                                                .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(parkingField, javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(numberField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                                        .addGap(14, 14, 14)))
                        .addContainerGap())
        );
        criteriaLayout.setVerticalGroup(
                criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(criteriaLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(brandLabel)
                                .addComponent(brandCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(modelLabel)
                                .addComponent(modelField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(modelVariantLabel)
                                .addComponent(modelVariantField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(fuelLabel)
                                .addComponent(fuelCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(gearboxLabel)
                                .addComponent(gearboxCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(bodyTypeLabel)
                                .addComponent(bodyTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(colorLabel)
                                .addComponent(colorField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(pollutionLabel)
                                .addComponent(pollutionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(particulateLabel)
                                .addComponent(particulateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(priceLabel)
                                .addComponent(priceFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(priceSeparatorLabel)
                                .addComponent(priceToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(currencyLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(mileageLabel)
                                .addComponent(mileageFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mileageSeparatorLabel)
                                .addComponent(mileageToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(yearLabel)
                                .addComponent(yearFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(yearSeparatorLabel)
                                .addComponent(yearToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(powerLabel)
                                .addComponent(powerFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(powerSeparatorLabel)
                                .addComponent(powerToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(seatsLabel)
                                .addComponent(seatsFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(seatsSeparatorLabel)
                                .addComponent(seatsToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(doorsLabel)
                                .addComponent(doorsFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(doorsSeparatorLabel)
                                .addComponent(doorsToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(conditionLabel)
                                .addComponent(conditionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(statusLabel)
                                .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(numberLabel)
                                .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(parkingLabel)
                                .addComponent(parkingField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        editFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editFilterButton.setToolTipText("\u00c4ndern");
        editFilterButton.addActionListener(new EditFilterActionListener(this));

        // refreshEquipmentList casts this model to DefaultTableModel, so EquipmentTableModel must
        // stay assignable to that type. The four empty rows are removed by resetEquipmentList
        // during construction.
        equipmentTable.setModel(new EquipmentTableModel(this,
                new Object[][]{
                    {null},
                    {null},
                    {null},
                    {null}
                },
                new String[]{
                    "Fahrzeugausstattung"
                }
        ));
        equipmentTable.setRowHeight(20);
        equipmentTable.getTableHeader().setReorderingAllowed(false);
        equipmentScroll.setViewportView(equipmentTable);

        refreshPreviewButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshPreviewButton.setText("Vorschau aktualisieren");
        refreshPreviewButton.setToolTipText("");
        // Reruns the filter with the current form and the current rows of table 1599. No other
        // control applies an equipment change, because the equipment table has no Enter listener.
        refreshPreviewButton.addActionListener(new PreviewRefreshActionListener(this));

        deleteFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteFilterButton.setToolTipText("Filter l\u00f6schen");
        deleteFilterButton.addActionListener(new ClearFilterActionListener(this));

        saveFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveFilterButton.setToolTipText("Filter speichern");
        saveFilterButton.addActionListener(new SaveFilterActionListener(this));

        javax.swing.GroupLayout equipmentLayout = new javax.swing.GroupLayout(equipmentPanel);
        equipmentPanel.setLayout(equipmentLayout);
        equipmentLayout.setHorizontalGroup(
                equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(equipmentLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(equipmentScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addGroup(equipmentLayout.createSequentialGroup()
                                        .addComponent(editFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
                                        .addComponent(saveFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(deleteFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refreshPreviewButton)))
                        .addContainerGap())
        );
        equipmentLayout.setVerticalGroup(
                equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(equipmentLayout.createSequentialGroup()
                        .addGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(editFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(refreshPreviewButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(deleteFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(saveFilterButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(equipmentScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout filterLayout = new javax.swing.GroupLayout(filterPanel);
        filterPanel.setLayout(filterLayout);
        filterLayout.setHorizontalGroup(
                filterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filterLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(filterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(equipmentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(criteriaPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        filterLayout.setVerticalGroup(
                filterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(filterLayout.createSequentialGroup()
                        .addComponent(criteriaPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(equipmentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        javax.swing.GroupLayout mainLayout = new javax.swing.GroupLayout(this);
        this.setLayout(mainLayout);
        // The filter panel keeps its preferred width on the left, and the toolbar and the vehicle
        // table share the remaining width to its right.
        mainLayout.setHorizontalGroup(
                mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(filterPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(mainLayout.createSequentialGroup()
                                        .addComponent(tableScroll)
                                        .addContainerGap())))
        );
        // The toolbar, fixed at 53 pixels high, sits above the table, which takes the remaining
        // height. In a parallel group beside them, the filter panel spans the full height.
        mainLayout.setVerticalGroup(
                mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                        .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE))
                .addGroup(mainLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(filterPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * The PDF and print actions build the same DialogPrintPdf from the vehicle table and the
     * translated title autos; they differ only in calling speichernAlsPdf or drucken.
     */
    void savePdf(java.awt.event.ActionEvent evt) {
        new DialogPrintPdf(controller, vehicleTable, controller.s("autos"), this).speichernAlsPdf();
    }

    /**
     * The export title is the translated autos text, a space and the current date from TmDatum, so
     * exports made on different days carry different titles.
     */
    final void exportTable(java.awt.event.ActionEvent evt) {
        TmExportTabelle.export(controller, vehicleTable, controller.s("autos") + " " + TmDatum.getCurDatum(controller));
    }

    final void printTable(java.awt.event.ActionEvent evt) {
        new DialogPrintPdf(controller, vehicleTable, controller.s("autos"), this).drucken();
    }

    final void onDeleteClicked(java.awt.event.ActionEvent evt) {

    }

    final void onEditClicked(java.awt.event.ActionEvent evt) {

    }

    final void onCreateClicked(java.awt.event.ActionEvent evt) {

    }

    final void onSettingsClicked(java.awt.event.ActionEvent evt) {

    }

    final void onRefreshClicked(java.awt.event.ActionEvent evt) {
        refresh();
    }

    /**
     * Opens the selection dialog with table number 1599, the same table that refreshEquipmentList
     * lists and that filterRows treats as the equipment a vehicle must have.
     * EquipmentDialogListener receives this panel.
     */
    final void onEditFilterClicked(java.awt.event.ActionEvent evt) {
        new DictSelectionDialog(controller, -1, 1599, 0, 1502, 0, controller.s("fahrzeugausstattung"), new EquipmentDialogListener(this)).setVisible(true);
    }

    /**
     * Same effect as the toolbar refresh button: the filter is rebuilt from the current form and
     * table 1599, and the table is redrawn.
     */
    final void onPreviewRefreshClicked(java.awt.event.ActionEvent evt) {
        refresh();
    }

    /**
     * Clears the form and table 1599, then refreshes, so all rows of table 1500 pass again. Stored
     * settings are not touched, so loadFilterSettings brings the saved values back the next time a
     * panel is constructed.
     */
    final void onResetFilters(java.awt.event.ActionEvent evt) {
        resetFilterFields();
        resetEquipmentList();
        refresh();
    }

    /**
     * Only writes settings. The table is not refreshed, and the equipment selection and the
     * parking number are not stored.
     */
    final void onSaveFilterClicked(java.awt.event.ActionEvent evt) {
        saveFilterSettings();
    }

    /**
     * Needs exactly one selected row. Otherwise it shows the translated error message and returns
     * before the cursor changes. The selected index is resolved through tableModel, which
     * initVehicleTable has set by the time the constructor finishes.
     */
    final void onDocumentClicked(java.awt.event.ActionEvent evt) {
        int[] selectedRows = vehicleTable.getSelectedRows();

        if (selectedRows.length != 1) {
            controller.showFehler(controller.s("bitte_waehlen_sie_eine_zeile_aus."));

            return;
        }

        DataboxZeile row = tableModel.getObjNachIndex(selectedRows[0]);

        // The wait cursor brackets the switch to the documents tab. controller.getGui() must
        // return a MainFrame, or the cast throws a ClassCastException.
        setCursorWait();
        MainFrame gui = (MainFrame) controller.getGui();
        // Column 4 of the vehicle row, the same column the number filter reads, is passed to the
        // documents panel as filter 16 before that panel is shown and its journal brought to the front.
        gui.getDocumentsPanel().applyFilter(16, row.get(4));
        gui.showDocumentsTab();
        gui.getDocumentsPanel().selectPanel();
        setCursorDefault();
    }

    /**
     * filterRows calls this at its start and setCursorDefault at its end, so each refresh shows
     * the wait cursor while the rows are scanned.
     */
    @Override
    public void setCursorWait() {
        applyCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault() {
        applyCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    /**
     * Null until initVehicleTable assigns the model returned by TmTabelle.setTabMod. refresh
     * checks it before redrawing, and onDocumentClicked reads data rows through it.
     */
    TabellenModell tableModel = null;
    private JButton deleteButton;
    private JButton editButton;
    private JButton editFilterButton;
    private JButton refreshPreviewButton;
    private JButton deleteFilterButton;
    private JButton saveFilterButton;
    private JButton settingsButton;
    private JButton createButton;
    private JLabel countLabel;
    private JTable equipmentTable;
    private JLabel statusLabel;
    private JLabel modelVariantLabel;
    private JLabel fuelLabel;
    private JLabel numberLabel;
    private JLabel gearboxLabel;
    private JLabel priceLabel;
    private JLabel priceSeparatorLabel;
    private JLabel currencyLabel;
    private JLabel mileageLabel;
    private JLabel mileageSeparatorLabel;
    private JLabel yearLabel;
    private JLabel yearSeparatorLabel;
    private JLabel bodyTypeLabel;
    private JLabel brandLabel;
    private JLabel colorLabel;
    private JLabel pollutionLabel;
    private JLabel particulateLabel;
    private JLabel powerLabel;
    private JLabel seatsLabel;
    private JLabel doorsLabel;
    private JLabel conditionLabel;
    private JLabel powerSeparatorLabel;
    private JLabel seatsSeparatorLabel;
    private JLabel parkingLabel;
    private JLabel doorsSeparatorLabel;
    private JLabel modelLabel;
    private JPanel equipmentPanel;
    private JPanel filterPanel;
    private JPanel toolbarPanel;
    private JPanel criteriaPanel;
    private JScrollPane tableScroll;
    private JScrollPane equipmentScroll;
    private JTable vehicleTable;
    private JTextField numberField;
    private JTextField yearFromField;
    private JTextField yearToField;
    private JTextField colorField;
    private JTextField powerFromField;
    private JTextField seatsFromField;
    private JTextField doorsFromField;
    private JTextField powerToField;
    private JTextField seatsToField;
    private JTextField doorsToField;
    private JTextField parkingField;
    private JTextField modelField;
    private JTextField modelVariantField;
    private JTextField priceFromField;
    private JTextField priceToField;
    private JTextField mileageFromField;
    private JTextField mileageToField;

    /**
     * Sets the same cursor on the panel and on both tables, so it appears over the whole view and
     * not only over the panel's own background.
     */
    private void applyCursor(Cursor cursor) {
        setCursor(cursor);
        vehicleTable.setCursor(cursor);
        equipmentTable.setCursor(cursor);
    }

    /**
     * The translated texts go into locals because the same strings are passed both to the tooltips
     * and to setBE_und_DoppelClick.
     */
    private void initVehicleTable() {
        String createText = controller.s("anlegen");
        createButton.setToolTipText(createText);
        String deleteText = controller.s("loeschen");
        deleteButton.setToolTipText(deleteText);
        String editText = controller.s("aendern");
        editButton.setToolTipText(editText);
        String settingsText = controller.s("tabelleneinstellungen");
        settingsButton.setToolTipText(settingsText);

        // Created here and filled by filterRows on the next line, so setTabMod receives a
        // condition built from the form values that applyLabels loaded.
        filterSettings = new PanelEinstellungListe_Filter_BenDef(controller);

        filterRows();
        // 1500 is the same table that filterRows scans, so the ids collected there refer to rows
        // of this model's table.
        tableModel = TmTabelle.setTabMod(controller, 1500, 0, vehicleTable, filterSettings);

        // These listeners are added on top of the ones from initComponents, and Swing calls all of
        // a button's listeners on each click.
        createButton.addActionListener(new CreateVehicleActionListener(this));
        deleteButton.addActionListener(new DeleteVehicleActionListener(this, vehicleTable));
        editButton.addActionListener(new EditVehicleActionListener(this, vehicleTable));
        // Einstellungs-Button:
        TmTabelle.initEinstPopup(controller, settingsButton, 1500, 0, tableModel, vehicleTable);

        // A second settings popup, built without a button, is passed here alongside the buttons
        // and their texts, apart from the popup bound to settingsButton just above.
        TmTabelle.setBE_und_DoppelClick(vehicleTable, TmTabelle.initEinstPopup(controller, null, 1500, 0, tableModel, vehicleTable), createButton, createText, deleteButton,
                deleteText, editButton, editText, settingsButton, settingsText);

        // Example: with 37 rows in the table after setTabMod the label reads [37], the number
        // formatted by TmZahl.getZahlToString.
        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, vehicleTable.getRowCount()) + "]");
        }
    }

    /**
     * Rebuilds the condition first, then redraws the table with TmTabelle.refreshTabelle and
     * writes the new row count. It is called from feldeGeaendert, from both refresh buttons and
     * from onResetFilters.
     */
    public void refresh() {
        filterRows();
        // Without a model, the method ends after rebuilding the condition, and the table and the
        // count are left as they were.
        if (tableModel == null) {
            return;
        }

        TmTabelle.refreshTabelle(tableModel, null, vehicleTable);

        // Example: 12 rows left after the redraw give [12]. The number is the table's row count
        // after refreshTabelle, read from vehicleTable.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, vehicleTable.getRowCount()) + "]");
    }

    /**
     * erstellt die Filterbedingung fuer die vehicleTable.
     * Es werden alle entfernt, die nicht dem Filterkriterien entsprechen
     */
    private void filterRows() {
        // The wait cursor covers the whole scan, and setCursorDefault at the end restores the
        // normal cursor.
        setCursorWait();

        // The previous condition is dropped first, so each run depends only on the current form.
        // The single id list added at the end becomes the whole condition.
        filterSettings.removeAllBedingungen();
        List<String> in_filter = new ArrayList<>();

        // Every row of table 1500 is tested. The criteria are joined with OR, so the first one
        // that fails skips the row and the later checks do not run. For mileage, every dot is
        // removed from both bounds and from the stored value, so 120.000 and 120000 both become
        // 120000 before parsing.
        for (DataboxZeile v : controller.getData().getTabelle(1500, 0).getZeilen()) {
            // Columns compared here: 7 brand, 8 model, 9 model variant, 10 fuel, 11 gearbox, 17
            // type, 18 color, 20 pollution class, 21 particulate badge, 24 price, 12 mileage, 14
            // year, 13 power, 16 seats, 15 doors, 29 condition, 5 status, 4 number and 39 parking
            // number. Text and combo values match as case-insensitive substrings. A filled-in
            // parking number matches only by exact, case-sensitive equality.
            if (isTextMismatch(TmUtils.getComboValue(brandCombo), v.get(7))
                    || isTextMismatch(modelField.getText(), v.get(8))
                    || isTextMismatch(modelVariantField.getText(), v.get(9))
                    || isTextMismatch(TmUtils.getComboValue(fuelCombo), v.get(10))
                    || isTextMismatch(TmUtils.getComboValue(gearboxCombo), v.get(11))
                    || isTextMismatch(TmUtils.getComboValue(bodyTypeCombo), v.get(17))
                    || isTextMismatch(colorField.getText(), v.get(18))
                    || isTextMismatch(TmUtils.getComboValue(pollutionCombo), v.get(20))
                    || isTextMismatch(TmUtils.getComboValue(particulateCombo), v.get(21))
                    || isAmountOutOfRange(priceFromField.getText(), priceToField.getText(), v.get(24))
                    || isAmountOutOfRange(mileageFromField.getText().replaceAll("\\.", ""), mileageToField.getText().replaceAll("\\.", ""), v.get(12).replaceAll("\\.", ""))
                    || isYearOutOfRange(yearFromField.getText(), yearToField.getText(), v.get(14))
                    || isAmountOutOfRange(powerFromField.getText(), powerToField.getText(), v.get(13))
                    || isAmountOutOfRange(seatsFromField.getText(), seatsToField.getText(), v.get(16))
                    || isAmountOutOfRange(doorsFromField.getText(), doorsToField.getText(), v.get(15))
                    || isTextMismatch(TmUtils.getComboValue(conditionCombo), v.get(29))
                    || isTextMismatch(TmUtils.getComboValue(statusCombo), v.get(5))
                    || isTextMismatch(numberField.getText(), v.get(4))
                    || !parkingField.getText().isEmpty() && !parkingField.getText().equals(v.get(39))) {
                continue;
            }

            // Equipment is checked only when table 1599 has rows; an empty selection adds no
            // condition. Each selected row's column 2 must be found among the vehicle's rows of
            // table 1501, so the work grows with vehicles times selections times rows of table
            // 1501.
            if (!controller.getData().getTabelle(1599, 0).getZeilen().isEmpty()) {

                // das Fahrzeug muss jede gewaehlte Ausstattung haben
                boolean missingEquipment = false;

                // Example: with selections A and B and a vehicle that owns only A, A passes, B
                // fails, the loop breaks and the vehicle is skipped. A vehicle owning both A and B
                // reaches the id list.
                for (DataboxZeile chosen : controller.getData().getTabelle(1599, 0).getZeilen()) {
                    if (!hasMatchingEquipment(v, chosen.get(2))) {
                        missingEquipment = true;

                        break;
                    }
                }

                if (missingEquipment) {
                    continue;
                }
            }

            // Ids are stored as strings, the same form in which hasMatchingEquipment compares them
            // with column 0 of table 1501.
            in_filter.add("" + v.getId());
        }

        // The whole list goes in as one condition. When no row passes, the list is empty.
        filterSettings.addBedingung(-1, in_filter);

        setCursorDefault();
    }

    /**
     * True when some row of table 1501 has the vehicle id, as text, in column 0 and exactly the
     * given equipment name in column 2. This comparison is exact and case-sensitive, unlike the
     * text criteria. With an empty table 1501 it returns false, so every vehicle fails once any
     * equipment is selected.
     */
    private boolean hasMatchingEquipment(DataboxZeile v, String ausstattung) {
        for (DataboxZeile equipment : controller.getData().getTabelle(1501, 0).getZeilen()) {
            if (equipment.get(0).equals("" + v.getId()) && equipment.get(2).equals(ausstattung)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stores 24 values under fixed keys that loadFilterSettings reads back one by one, so renaming
     * a key on only one side leaves the stored value unread. Combo values are stored as
     * TmUtils.getComboValue returns them, and texts as typed, with any mileage dots kept.
     */
    private void saveFilterSettings() {
        controller.setDBEinstellung("10.filter.marke", TmUtils.getComboValue(brandCombo));
        controller.setDBEinstellung("10.filter.modell", modelField.getText());
        controller.setDBEinstellung("10.filter.modellvar", modelVariantField.getText());
        controller.setDBEinstellung("10.filter.krst", TmUtils.getComboValue(fuelCombo));
        controller.setDBEinstellung("10.filter.getr", TmUtils.getComboValue(gearboxCombo));
        controller.setDBEinstellung("10.filter.tap", TmUtils.getComboValue(bodyTypeCombo));
        controller.setDBEinstellung("10.filter.fahrb", colorField.getText());
        controller.setDBEinstellung("10.filter.schads", TmUtils.getComboValue(pollutionCombo));
        controller.setDBEinstellung("10.filter.feins", TmUtils.getComboValue(particulateCombo));
        controller.setDBEinstellung("10.filter.preis1", priceFromField.getText());
        controller.setDBEinstellung("10.filter.preis2", priceToField.getText());
        controller.setDBEinstellung("10.filter.km1", mileageFromField.getText());
        controller.setDBEinstellung("10.filter.km2", mileageToField.getText());
        controller.setDBEinstellung("10.filter.jahr1", yearFromField.getText());
        controller.setDBEinstellung("10.filter.jahr2", yearToField.getText());
        controller.setDBEinstellung("10.filter.leist1", powerFromField.getText());
        controller.setDBEinstellung("10.filter.leist2", powerToField.getText());
        controller.setDBEinstellung("10.filter.pl1", seatsFromField.getText());
        controller.setDBEinstellung("10.filter.pl2", seatsToField.getText());
        controller.setDBEinstellung("10.filter.doors1", doorsFromField.getText());
        controller.setDBEinstellung("10.filter.doors2", doorsToField.getText());
        controller.setDBEinstellung("10.filter.zustand", TmUtils.getComboValue(conditionCombo));
        controller.setDBEinstellung("10.filter.status", TmUtils.getComboValue(statusCombo));
        controller.setDBEinstellung("10.filter.nummer", numberField.getText());
    }

    /**
     * A stored value is applied only when getDBEinstellung returns non-null, so a key that was
     * never saved leaves the field as resetFilterFields set it. An empty stored string is applied
     * and leaves the field empty.
     */
    private void loadFilterSettings() {
        String filterValue = "";

        filterValue = controller.getDBEinstellung("10.filter.marke");

        // setComboItem picks among the entries that resetFilterFields loaded into the combo;
        // applyLabels calls resetFilterFields just before this method.
        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, brandCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.modell");

        if (filterValue != null) {
            modelField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.modellvar");

        if (filterValue != null) {
            modelVariantField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.krst");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, fuelCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.getr");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, gearboxCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.tap");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, bodyTypeCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.fahrb");

        if (filterValue != null) {
            colorField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.schads");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, pollutionCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.feins");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, particulateCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.preis1");

        if (filterValue != null) {
            priceFromField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.preis2");

        if (filterValue != null) {
            priceToField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.km1");

        if (filterValue != null) {
            mileageFromField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.km2");

        if (filterValue != null) {
            mileageToField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.jahr1");

        if (filterValue != null) {
            yearFromField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.jahr2");

        if (filterValue != null) {
            yearToField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.leist1");

        if (filterValue != null) {
            powerFromField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.leist2");

        if (filterValue != null) {
            powerToField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.pl1");

        if (filterValue != null) {
            seatsFromField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.pl2");

        if (filterValue != null) {
            seatsToField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.doors1");

        if (filterValue != null) {
            doorsFromField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.doors2");

        if (filterValue != null) {
            doorsToField.setText(filterValue);
        }

        filterValue = controller.getDBEinstellung("10.filter.zustand");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, conditionCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.status");

        if (filterValue != null) {
            TmUtils.setComboItem(filterValue, statusCombo);
        }

        filterValue = controller.getDBEinstellung("10.filter.nummer");

        if (filterValue != null) {
            numberField.setText(filterValue);
        }
    }

    /**
     * @param textRef Wert, gegen den verglichen werden soll
     * @param textCmp Wert, welcher geprueft werden soll
     * @return Returns true, if value to compare does not contain reference value
     */
    private boolean isTextMismatch(String textRef, String textCmp) {
        // An empty reference switches the criterion off, so every row passes this check.
        if (textRef.isEmpty()) {
            return false;
        }

        // Both sides are upper-cased before the containment test. Example: reference golf against
        // VW Golf Plus gives no mismatch, and reference 12 against number A123 also matches,
        // because the number filter is a substring search too.
        if (!textCmp.toUpperCase().contains(textRef.toUpperCase())) {
            return true;
        }

        return false;
    }

    /**
     * Both bounds empty means no criterion. Otherwise the stored build value is turned into a
     * four-digit year and compared through isAmountOutOfRange.
     */
    private boolean isYearOutOfRange(String from, String to, String dateBau) {
        if (from.isEmpty() && to.isEmpty()) {
            return false;
        }

        // A four-character value is taken as a bare year. Example: from 2015, to empty, stored
        // 2014 goes straight to isAmountOutOfRange as value 2014 against lower bound 2015, with no
        // date parsing.
        if (dateBau.length() == 4) {
            return isAmountOutOfRange(from, to, dateBau);
        }

        // Any other stored text is read as a date with TmDatum.dbToDate.
        Date dateBaudatum = TmDatum.dbToDate(dateBau);

        // A value that does not parse gives null and excludes the row whenever at least one year
        // bound is set.
        if (dateBaudatum == null) {
            return true;
        }

        return isAmountOutOfRange(from, to, TmDatum.getYYYY_ausDate(dateBaudatum));
    }

    /**
     * Each bound is optional: with only a lower bound the upper check is skipped, and with both
     * empty there is no criterion. Example: lower 100, upper empty tests only value.istKleiner
     * against 100.
     */
    private boolean isAmountOutOfRange(String inferior, String superior, String valueText) {
        if (inferior.isEmpty() && superior.isEmpty()) {
            return false;
        }

        TmBetrag value;

        try {
            // All three texts are parsed with TmBetrag.getGuiToTmbetrag. A stored value that
            // throws hides its row as soon as one bound is set, and a bound that throws hides
            // every row, because each row then fails on its own value or on the bound.
            value = TmBetrag.getGuiToTmbetrag(controller, valueText);
        } catch (Exception ex) {
            return true;
        }

        // The row is out of range when value.istKleiner(lower) holds. The upper bound is then
        // never checked.
        if (!inferior.isEmpty()) {
            TmBetrag inferiorValue;
            try {
                inferiorValue = TmBetrag.getGuiToTmbetrag(controller, inferior);
            } catch (Exception ex) {
                return true;
            }

            if (value.istKleiner(inferiorValue)) {
                return true;
            }
        }

        // The upper bound is checked only after the lower bound has passed or is empty, and the
        // row is out of range when value.istGroesse(upper) holds.
        if (!superior.isEmpty()) {
            TmBetrag superiorValue;
            try {
                superiorValue = TmBetrag.getGuiToTmbetrag(controller, superior);
            } catch (Exception ex) {
                return true;
            }

            if (value.istGroesse(superiorValue)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reports false while the constructor is still running and true once it has finished, reading
     * the flag set at its end.
     */
    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Rebuilds the on-screen equipment list from table 1599 and does not touch the vehicle table.
     * refresh must run afterwards for a new selection to filter vehicles.
     */
    final void refreshEquipmentList() {
        DefaultTableModel model = (DefaultTableModel) equipmentTable.getModel();

        // Rows are removed from the last index down, because removing row i shifts the later rows
        // up; counting upward would skip every second row.
        for (int index = model.getRowCount() - 1; index >= 0; index--) {
            model.removeRow(index);
        }

        // One row per entry of table 1599, with column 2 prefixed by a space, so ABS shows as "
        // ABS".
        for (DataboxZeile row : controller.getData().getTabelle(1599, 0).getZeilen()) {
            model.addRow(new String[]{" " + row.get(2)});
        }
    }

    /**
     * Styles the equipment table, deletes every row of table 1599 and rebuilds the on-screen list,
     * so the screen and table 1599 become empty together. It runs in the constructor and in
     * onResetFilters, so a new panel always starts with no equipment selected.
     */
    private void resetEquipmentList() {
        TmTabelle.setStyle(equipmentTable);

        // Clearing the data table, not only the view, is what removes the equipment condition,
        // because filterRows reads table 1599 directly.
        controller.getData().removeAlleZeilen(1599);

        refreshEquipmentList();
    }
}
