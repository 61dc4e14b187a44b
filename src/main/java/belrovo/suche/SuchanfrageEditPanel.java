/*
 * A Swing panel that edits one row of table 1580. The row holds a number, a linked contact taken
 * from table 1550, car criteria with from/to ranges, and a comment. Beside it sits a list of
 * equipment rows from table 1581 that match the row id. The constructor builds the components and
 * fills in blank defaults. setObjToGui then either loads a row or, for null, takes a new id,
 * proposes the next free number and opens a contact picker. sindEingabenKorrekt checks the number
 * and setGuiToObj writes the fields back. The shared rowId drives the duplicate check, the
 * equipment filter and the saved id, and only setObjToGui assigns it, so setGuiToObj depends on
 * having been called after it.
 */
package belrovo.suche;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.config.liste.KontakteDetailPanel;
import belrovo.contacts.PersonEditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Edit or create panel for a search request, with a linked contact
 * and an equipment table on the right side.
 */
public class SuchanfrageEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

    /**
     * Used by every method for settings, table data, new ids and the label texts passed through
     * controller.s.
     */
    private Controller controller;
    /**
     * Holds the row given to the constructor and replaced by setObjToGui, so it is null for a new
     * record. getObj returns it and openContactEditDialog passes it to PersonEditPanel.
     */
    private DataboxZeile requestRow;
    /**
     * applyTexts sets this to the current timestamp and setObjToGui overwrites it from col 0 when
     * that is not empty. setGuiToObj writes it back to col 0, and also to col 2 on a first save.
     */
    private String createdTimestamp;
    /**
     * Used only for the updated date and time labels. setGuiToObj does not write this field; col 2
     * gets either createdTimestamp or a fresh timestamp.
     */
    private String updatedTimestamp;
    /** Row id of the linked contact, or -1. */
    private int contactId = -1;
    /**
     * Contact col 8, stored in request col 10. No field shows it, so this field carries it from
     * setObjToGui or fillContactFields to setGuiToObj, and a save keeps it unchanged.
     */
    private String extraName = "";
    /**
     * Settings key whose value is put in front of the counter when a new number is proposed. A
     * null setting counts as an empty prefix.
     */
    public static String prefixSettingKey = "num.praefix.1580";
    /**
     * Settings key for the counter behind the number. setObjToGui reads it plus one, and
     * setGuiToObj stores the suffix that was used.
     */
    public static String numberSettingKey = "num.nummer.1580";
    /**
     * Stays 0 unless setObjToGui took the new-record path. setGuiToObj uses that to update the
     * counter setting only for new records.
     */
    private int numberSuffix;
    /**
     * Becomes true only as the last constructor step, after texts, defaults and afterInit have
     * run. isFormInitialisiert reports it.
     */
    private boolean formInitialised = false;
    /**
     * Host of this panel's tab. tabClose forwards to it and feldeGeaendert checks it for null.
     */
    private InterfaceOpenReiter tabHost;

    /** Id of the row being edited. */
    private int rowId = 0;

    /**
     * Does not show row. It only stores it, and the values reach the fields when setObjToGui is
     * called.
     */
    public SuchanfrageEditPanel(Controller controller, InterfaceOpenReiter tabHost, DataboxZeile row) {
        // Must run first, because every component field is null until initComponents creates it
        // and applyTexts writes to them.
        initComponents();
        this.controller = controller;
        this.tabHost = tabHost;
        this.requestRow = row;
        // Runs after controller is assigned, since applyTexts reads texts, the currency sign and
        // combo entries through it.
        applyTexts();
        afterInit();
        // Set last, so isFormInitialisiert stays false while the texts and defaults are still
        // being applied.
        formInitialised = true;
    }

    @Override
    public String getPanelTitelEdit() {
        // Uses the controller.s value for key aendern, the same key as the equipment button text.
        return controller.s("aendern");
    }

    @Override
    public String getPanelTitelNew() {
        // Uses the controller.s value for key anlegen.
        return controller.s("anlegen");
    }

    /**
     * Replaces the designer placeholders from initComponents ("jTextField1", "Label", "Item 1" and
     * so on) with keyed texts and empty values. It stamps both timestamps with the current time
     * and loads each combo from its table, so a new record starts from a blank form.
     */
    private void applyTexts() {
        ((TitledBorder) this.generalPanel.getBorder()).setTitle(controller.s("allgemein"));
        this.numberLabel.setText(controller.s("nummer") + ":");
        this.createdTitleLabel.setText(controller.s("createdt") + ":");
        this.updatedTitleLabel.setText(controller.s("updatedt") + ":");

        ((TitledBorder) this.contactPanel.getBorder()).setTitle(controller.s("kontaktdaten"));
        this.contactNumberLabel.setText(controller.s("nummer") + ":");
        this.salutationLabel.setText(controller.s("anrede") + ":");
        this.nameLabel.setText(controller.s("name1") + ":");
        this.firstNameLabel.setText(controller.s("name2") + ":");
        this.birthDateLabel.setText(controller.s("geburtsdatum") + ":");

        ((TitledBorder) this.carPanel.getBorder()).setTitle(controller.s("autos"));
        this.brandLabel.setText(controller.s("marke") + ":");
        this.modelLabel.setText(controller.s("modell") + ":");
        this.variantLabel.setText(controller.s("modellvariante") + ":");
        this.fuelLabel.setText(controller.s("kraftstoff") + ":");
        this.gearboxLabel.setText(controller.s("getriebe") + ":");
        this.vehicleTypeLabel.setText(controller.s("fahrzeugart") + ":");
        this.colorLabel.setText(controller.s("aussenfarbe") + ":");
        this.emissionLabel.setText(controller.s("schadstoffklasse") + ":");
        this.dustLabel.setText(controller.s("feinstaubplakette") + ":");
        this.priceLabel.setText(controller.s("preis") + ":");
        // The currency sign comes from getWaehrungszeichen and not from a text key. It replaces
        // the "EUR" set in initComponents.
        this.currencyLabel.setText(controller.getWaehrungszeichen());
        this.mileageLabel.setText(controller.s("kilometerstand") + ":");
        this.yearLabel.setText(controller.s("jahr") + ":");
        this.powerLabel.setText(controller.s("leistung_kw_(ps)") + ":");
        this.seatsLabel.setText(controller.s("sitzplaetze") + ":");
        this.doorsLabel.setText(controller.s("tueren") + ":");
        this.conditionLabel.setText(controller.s("zustand") + ":");
        this.commentLabel.setText(controller.s("kommentar") + ":");

        ((TitledBorder) this.equipmentPanel.getBorder()).setTitle(controller.s("fahrzeugausstattung"));
        this.changeEquipmentButton.setText(controller.s("aendern"));
        this.changeEquipmentButton.setToolTipText(controller.s("fahrzeugausstattung"));
        // The table has a single column, so index 0 is its only header.
        this.equipmentTable.getColumnModel().getColumn(0).setHeaderValue(controller.s("fahrzeugausstattung"));

        TmTabelle.setStyle(equipmentTable);

        // Defaults when no row is bound yet.
        this.createdTimestamp = TmTimestamp.getCurTimeStamp();
        // A new record shows the same moment as both created and updated time.
        this.updatedTimestamp = createdTimestamp;
        // Formatting goes through TmDatum and TmZeit, with the long time format from controller.
        // setObjToGui repeats these four lines after loading the row's timestamps.
        this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        // Clears the designer texts so an empty form is shown until setObjToGui fills it.
        this.numberField.setText("");
        this.contactNumberField.setText("");
        this.salutationValueLabel.setText("");
        this.lastNameValueLabel.setText("");
        this.firstNameValueLabel.setText("");
        this.birthDateValueLabel.setText("");
        this.brandField.setText("");
        this.modelField.setText("");
        this.variantField.setText("");
        // Loads the fuel entries from table 1512. The 0 and 2 arguments are passed the same way
        // for every combo here.
        Databox_Combobox.fillComboAusDatabox(controller, fuelCombo, 1512, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, gearboxCombo, 1513, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, vehicleTypeCombo, 1514, 0, 2);
        this.colorField.setText("");
        Databox_Combobox.fillComboAusDatabox(controller, emissionCombo, 1516, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, dustBadgeCombo, 1517, 0, 2);
        this.priceField.setText("");
        this.priceToField.setText("");
        this.mileageField.setText("");
        this.mileageToField.setText("");
        this.yearField.setText("");
        this.yearToField.setText("");
        this.powerField.setText("");
        this.powerToField.setText("");
        this.seatsField.setText("");
        this.seatsToField.setText("");
        this.doorsField.setText("");
        this.doorsToField.setText("");
        // The condition combo is filled from table 1518 in the same way as the other combos.
        Databox_Combobox.fillComboAusDatabox(controller, conditionCombo, 1518, 0, 2);
        this.commentArea.setText("");
    }

    /**
     * Both branches set rowId first and then rebuild the equipment table, so the list matches the
     * id that this panel will save under.
     */
    @Override
    public void setObjToGui(DataboxZeile zeile) {
        requestRow = zeile;
        if (zeile == null) {
            // A new record gets the id of a fresh object from controller.newDto(). Before any
            // save, this id keys equipment selections and lets isNumberTaken skip this record.
            rowId = controller.newDto().getId();
            reloadEquipmentTable();
            String prefix = controller.getEinstellung(prefixSettingKey);
            // A missing prefix setting would otherwise make the proposed number begin with "null".
            if (prefix == null) prefix = "";
            // Example: prefix "S-" and a stored counter of 41 give suffix 42. If another row
            // already holds "S-42", the loop below moves on to "S-43", and so on until a free
            // number is found.
            numberSuffix = controller.getEinstellungInt(numberSettingKey) + 1;
            // Skip over numbers that are already taken.
            while (isNumberTaken(prefix + numberSuffix)) numberSuffix++;
            // The proposal can still be edited. sindEingabenKorrekt checks whatever text the field
            // holds when the user saves.
            numberField.setText(prefix + numberSuffix);
            // A new request opens the contact picker straight away. The chosen contact comes back
            // through fillContactFields.
            openContactPicker();
        } else {
            // Taking the row's own id lets isNumberTaken skip this row, so an existing record
            // keeps its number.
            rowId = zeile.getId();
            reloadEquipmentTable();
            // An empty timestamp column keeps the current-time default that applyTexts set.
            if (!zeile.get(0).isEmpty()) createdTimestamp = zeile.get(0);
            if (!zeile.get(2).isEmpty()) updatedTimestamp = zeile.get(2);
            createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
            createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
            updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
            updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

            // Col 4 is the number that isNumberTaken compares against.
            numberField.setText(zeile.get(4));
            // Cols 5..11 carry the linked contact; col 5 is its row id.
            contactId = TmUtils.pars(zeile.get(5), -1);
            // The zoom button is only enabled when a contact is linked.
            if (contactId == -1) zoomButton.setEnabled(false); else zoomButton.setEnabled(true);
            // Cols 6 to 11 mirror contact columns 4 to 9, in the same order as fillContactFields
            // copies them.
            contactNumberField.setText(zeile.get(6));
            salutationValueLabel.setText(zeile.get(7));
            lastNameValueLabel.setText(zeile.get(8));
            firstNameValueLabel.setText(zeile.get(9));
            // Col 10 has no field on the form, so it is kept in extraName for setGuiToObj to write
            // back.
            extraName = zeile.get(10);
            birthDateValueLabel.setText(zeile.get(11));
            // Cols 12 to 34 are the car criteria, in the same order in which setGuiToObj writes
            // them.
            brandField.setText(zeile.get(12));
            modelField.setText(zeile.get(13));
            variantField.setText(zeile.get(14));
            // The combos are editable, so setComboItem is given the stored text. getComboValue in
            // setGuiToObj reads it back from the same combo.
            TmUtils.setComboItem(zeile.get(15), fuelCombo);
            TmUtils.setComboItem(zeile.get(16), gearboxCombo);
            TmUtils.setComboItem(zeile.get(17), vehicleTypeCombo);
            colorField.setText(zeile.get(18));
            TmUtils.setComboItem(zeile.get(19), emissionCombo);
            TmUtils.setComboItem(zeile.get(20), dustBadgeCombo);
            // Ranges come in from/to pairs: price 21/22, mileage 23/24, year 25/26, power 27/28,
            // seats 29/30 and doors 31/32.
            priceField.setText(zeile.get(21));
            priceToField.setText(zeile.get(22));
            mileageField.setText(zeile.get(23));
            mileageToField.setText(zeile.get(24));
            yearField.setText(zeile.get(25));
            yearToField.setText(zeile.get(26));
            powerField.setText(zeile.get(27));
            powerToField.setText(zeile.get(28));
            seatsField.setText(zeile.get(29));
            seatsToField.setText(zeile.get(30));
            doorsField.setText(zeile.get(31));
            doorsToField.setText(zeile.get(32));
            TmUtils.setComboItem(zeile.get(33), conditionCombo);
            commentArea.setText(zeile.get(34));
        }
    }

    /**
     * Writes cols 0, 2 and 4 to 34 and leaves cols 1 and 3 as they are in zeile. It reads rowId
     * and numberSuffix, which setObjToGui assigns.
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        // Stores the proposed suffix, not the number text. Example: after a proposal of "S-42",
        // the counter becomes 42 even if the user typed a different number.
        if (numberSuffix != 0) {
            controller.setEinstellung(numberSettingKey, "" + numberSuffix);
        }
        // Saves under rowId, so a new record keeps the id that its equipment rows were linked to.
        zeile.setId(rowId);
        zeile.set(0, createdTimestamp);
        // An empty col 2 means a first save, and the updated time then equals the created time.
        // Later saves stamp the current time.
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, createdTimestamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }
        zeile.set(4, numberField.getText());
        // -1 is written when no contact is linked. setObjToGui parses it back into contactId and
        // disables the zoom button for it.
        zeile.set(5, "" + contactId);
        zeile.set(6, contactNumberField.getText());
        // The contact values are read back from display labels, so they hold whatever setObjToGui
        // or fillContactFields last put there.
        zeile.set(7, salutationValueLabel.getText());
        zeile.set(8, lastNameValueLabel.getText());
        zeile.set(9, firstNameValueLabel.getText());
        // Written back unchanged, because no field on the form edits it.
        zeile.set(10, extraName);
        zeile.set(11, birthDateValueLabel.getText());
        zeile.set(12, brandField.getText());
        zeile.set(13, modelField.getText());
        zeile.set(14, variantField.getText());
        // Each combo value goes to the same column that setObjToGui reads it from.
        zeile.set(15, TmUtils.getComboValue(fuelCombo));
        zeile.set(16, TmUtils.getComboValue(gearboxCombo));
        zeile.set(17, TmUtils.getComboValue(vehicleTypeCombo));
        zeile.set(18, colorField.getText());
        zeile.set(19, TmUtils.getComboValue(emissionCombo));
        zeile.set(20, TmUtils.getComboValue(dustBadgeCombo));
        // Price, mileage, year, power, seats and doors are saved as raw text, with no parsing or
        // range check.
        zeile.set(21, priceField.getText());
        zeile.set(22, priceToField.getText());
        zeile.set(23, mileageField.getText());
        zeile.set(24, mileageToField.getText());
        zeile.set(25, yearField.getText());
        zeile.set(26, yearToField.getText());
        zeile.set(27, powerField.getText());
        zeile.set(28, powerToField.getText());
        zeile.set(29, seatsField.getText());
        zeile.set(30, seatsToField.getText());
        zeile.set(31, doorsField.getText());
        zeile.set(32, doorsToField.getText());
        zeile.set(33, TmUtils.getComboValue(conditionCombo));
        zeile.set(34, commentArea.getText());
    }

    /**
     * The duplicate check runs first and shows its own message box, then returns, so an
     * empty-field error is only collected for numbers that are not taken.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // Collects field errors so that they are shown together by showFehlermeldung.
        FehlerMeldungController err = new FehlerMeldungController(controller);
        // Reject numbers already used by another saved record.
        if (isNumberTaken(numberField.getText())) {
            JOptionPane.showMessageDialog(null,
                    controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
                    controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Whitespace-only input counts as empty here, because of trim.
        if (numberField.getText().trim().isEmpty()) {
            err.addFehlerLeeresFeld(controller.s("nummer"));
        }
        if (err.istFehlerhaft()) {
            err.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Returns true if any saved row outside our own (by id) already
     * carries {@code candidate} in the nummer field.
     */
    private boolean isNumberTaken(String candidate) {
        // Scans every row of table 1580 on each call, and the proposal loop in setObjToGui calls
        // it once per candidate number.
        for (DataboxZeile z : controller.getData().getTabelle(1580, 0).getZeilen()) {
            // Our own row is skipped by its id. A record can therefore keep its current number,
            // while any other row with the same number counts as taken.
            if (z.get(4).equals(candidate) && z.getId() != rowId) {
                return true;
            }
        }
        return false;
    }

    private void afterInit() {
        // nothing extra - everything is wired in initComponents
    }

    /**
     * Takes an ActionEvent so that a button listener can call it. PersonEditPanel receives
     * requestRow, while the contact row found by getObjById goes to the dialog as the row to edit.
     */
    void openContactEditDialog(java.awt.event.ActionEvent evt) {
        // Looks up the linked contact by contactId in table 1550. The dialog reports back through
        // ContactRefreshListener.
        DataboxZeile zeile = controller.getData().getTabelle(1550, 0).getObjById(contactId);
        // The dialog edits table 1550.
        new DialogEinstellung_Edit(controller, new PersonEditPanel(controller, null, requestRow), 1550, 0, new ContactRefreshListener(this), zeile, null);
    }

    /**
     * Opens the same picker that a new record opens on its own. A new choice replaces the linked
     * contact through fillContactFields.
     */
    void onContactPickerClicked(java.awt.event.ActionEvent evt) {
        openContactPicker();
    }

    /**
     * Opens the dialog to change the equipment this search request asks for.
     */
    void onEquipmentChangeClicked(java.awt.event.ActionEvent evt) {
        // Passes rowId, which also holds for an unsaved new record, so selections are linked to
        // this request. EquipmentReloadListener refreshes the table afterwards.
        DictSelectionDialog dlg = new DictSelectionDialog(controller,
                rowId,
                1581, 0,
                1502, 0,
                controller.s("fahrzeugausstattung"),
                new EquipmentReloadListener(this));
        // The dialog is given rowId, tables 1581 and 1502 and a listener that reloads this panel's
        // equipment table.
        dlg.setVisible(true);
    }

    /**
     * Shows only the rows of table 1581 whose col 0 holds this request's id, then updates the
     * count label. With three matching rows the label reads "[3]".
     */
    void reloadEquipmentTable() {
        // The cast relies on the model that initComponents installs being a DefaultTableModel.
        DefaultTableModel model = (DefaultTableModel) equipmentTable.getModel();
        // Removes rows from last to first, so removing one does not shift the index of a row still
        // to be removed. The first call also clears the four empty designer rows.
        for (int i = model.getRowCount() - 1; i >= 0; i--) model.removeRow(i);
        for (DataboxZeile zeile : controller.getData().getTabelle(1581, 0).getZeilen()) {
            // Compares col 0 to rowId as text. Example: rowId 57 matches "57" but not "057".
            if (!zeile.get(0).equals(rowId + "")) continue;
            // Only col 2 is shown, with a leading space.
            model.addRow(new String[]{" " + zeile.get(2)});
        }
        // Counts the rows after the rebuild, so the label stays in step with the table.
        equipmentCountLabel.setText("[" + equipmentTable.getRowCount() + "]");
    }

    /**
     * Builds a contact list panel, sets its configuration and shows it wrapped in PE_TAB inside a
     * DialogEinstellungenDict.
     */
    private void openContactPicker() {
        KontakteDetailPanel pliste = new KontakteDetailPanel(controller);
        PanelEinstellungListeConfig config = pliste.getConfig();
        // Hides the detail part of the contact list, so the dialog serves only as a picker.
        // ContactSelectionListener delivers the chosen row.
        config.setPanelDetailHide(true);
        // The picker opens at a fixed size of 750 by 600 pixels.
        config.setDialogSize(new Dimension(750, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, pliste, null), new ContactSelectionListener(this)).setVisible(true);
    }

    /**
     * Links a contact row chosen in the picker. Contact cols 4 to 9 map onto the request's contact
     * number, salutation, last name, first name, extra name and birth date, and the zoom button is
     * enabled because a contact is now set.
     */
    public void fillContactFields(DataboxZeile zeile) {
        // Setting contactId from the chosen row is what openContactEditDialog later uses to look
        // the contact up.
        zoomButton.setEnabled(true);
        contactId = zeile.getId();
        // Contact col n lands in request col n+2: 4 becomes 6, and so on up to 9 becoming 11. Col
        // 8 takes the same path through extraName into col 10.
        extraName = zeile.get(8);
        contactNumberField.setText(zeile.get(4));
        salutationValueLabel.setText(zeile.get(5));
        lastNameValueLabel.setText(zeile.get(6));
        firstNameValueLabel.setText(zeile.get(7));
        birthDateValueLabel.setText(zeile.get(9));
    }

    @Override
    public javax.swing.JPanel getPanel() {
        // The host places this panel itself.
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // Returning false means the host is not asked to show the confirmation for this panel.
        return false;
    }

    @Override
    public String tabFrageTitle() {
        // Fixed German text, not read through controller.s like the other texts.
        return "Bestätigung";
    }

    @Override
    public String tabFrageMess() {
        return "Speichern?";
    }

    @Override
    public boolean tabEscClickSave() {
        // Returning true tells the host to save for this case.
        return true;
    }

    @Override
    public void tabEscClickCancel() {
        // no-op for the edit panel
    }

    @Override
    public void feldeGeaendert(int feldNr) {
        if (feldNr == 1 && tabHost != null) {
        }
    }

    public boolean isFormInitialisiert() {
        // Stays false while the constructor is still running.
        return formInitialised;
    }

    public void tabClose(int tabIndex) {
        // Needs the non-null tabHost given to the constructor.
        tabHost.tabClose(tabIndex);
    }

    public DataboxZeile getObj() {
        // Returns the row last given to the constructor or to setObjToGui, which is null for a new
        // record.
        return requestRow;
    }
    /**
     * Registers the Enter key listener on all text fields.
     */
    public void setEnterKeyListener(IListener enterkeyListener) {
        // Covers all 18 JTextField fields, including the read-only contactNumberField. The combos
        // and commentArea get no Enter listener.
        TmListeners.initEnterListener(enterkeyListener, numberField);
        TmListeners.initEnterListener(enterkeyListener, brandField);
        TmListeners.initEnterListener(enterkeyListener, modelField);
        TmListeners.initEnterListener(enterkeyListener, variantField);
        TmListeners.initEnterListener(enterkeyListener, contactNumberField);
        TmListeners.initEnterListener(enterkeyListener, priceField);
        TmListeners.initEnterListener(enterkeyListener, priceToField);
        TmListeners.initEnterListener(enterkeyListener, mileageField);
        TmListeners.initEnterListener(enterkeyListener, mileageToField);
        TmListeners.initEnterListener(enterkeyListener, yearField);
        TmListeners.initEnterListener(enterkeyListener, yearToField);
        TmListeners.initEnterListener(enterkeyListener, colorField);
        TmListeners.initEnterListener(enterkeyListener, powerField);
        TmListeners.initEnterListener(enterkeyListener, seatsField);
        TmListeners.initEnterListener(enterkeyListener, doorsField);
        TmListeners.initEnterListener(enterkeyListener, powerToField);
        TmListeners.initEnterListener(enterkeyListener, seatsToField);
        TmListeners.initEnterListener(enterkeyListener, doorsToField);
    }
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton editButton;
    /**
     * Starts disabled. It is enabled whenever contactId refers to a contact.
     */
    private javax.swing.JButton zoomButton;
    /**
     * All six combos are editable, so a value outside their loaded entries can be typed and saved.
     */
    private javax.swing.JComboBox fuelCombo;
    private javax.swing.JComboBox gearboxCombo;
    private javax.swing.JComboBox vehicleTypeCombo;
    private javax.swing.JComboBox emissionCombo;
    private javax.swing.JComboBox dustBadgeCombo;
    private javax.swing.JComboBox conditionCombo;
    private javax.swing.JButton changeEquipmentButton;
    /**
     * Shows the equipment row count as "[n]", starting from "[0]".
     */
    private javax.swing.JLabel equipmentCountLabel;
    /**
     * Holds only the filtered col 2 values from table 1581. reloadEquipmentTable rebuilds it in
     * full each time it runs.
     */
    private javax.swing.JTable equipmentTable;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JLabel updatedTitleLabel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedTimeLabel;
    private javax.swing.JLabel contactNumberLabel;
    /**
     * This label and the other contact value labels act as the storage for the contact fields:
     * setGuiToObj saves their text.
     */
    private javax.swing.JLabel salutationValueLabel;
    private javax.swing.JLabel lastNameValueLabel;
    private javax.swing.JLabel firstNameValueLabel;
    private javax.swing.JLabel variantLabel;
    private javax.swing.JLabel fuelLabel;
    private javax.swing.JLabel birthDateLabel;
    private javax.swing.JLabel gearboxLabel;
    private javax.swing.JLabel priceLabel;
    private javax.swing.JLabel birthDateValueLabel;
    private javax.swing.JLabel priceToLabel;
    private javax.swing.JLabel currencyLabel;
    private javax.swing.JLabel mileageLabel;
    private javax.swing.JLabel mileageToLabel;
    private javax.swing.JLabel yearLabel;
    private javax.swing.JLabel yearToLabel;
    private javax.swing.JLabel vehicleTypeLabel;
    private javax.swing.JLabel brandLabel;
    private javax.swing.JLabel colorLabel;
    private javax.swing.JLabel emissionLabel;
    private javax.swing.JLabel dustLabel;
    private javax.swing.JLabel powerLabel;
    private javax.swing.JLabel seatsLabel;
    private javax.swing.JLabel doorsLabel;
    private javax.swing.JLabel conditionLabel;
    private javax.swing.JLabel commentLabel;
    private javax.swing.JLabel powerToLabel;
    private javax.swing.JLabel seatsToLabel;
    private javax.swing.JLabel salutationLabel;
    private javax.swing.JLabel doorsToLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel firstNameLabel;
    private javax.swing.JLabel modelLabel;
    private javax.swing.JLabel createdTitleLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JPanel birthPanel;
    private javax.swing.JPanel equipmentPanel;
    private javax.swing.JPanel editButtonsPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel contactGrid;
    private javax.swing.JPanel carPanel;
    private javax.swing.JPanel contactPanel;
    private javax.swing.JPanel carDetailPanel;
    private javax.swing.JPanel carTypePanel;
    private javax.swing.JPanel namePanel;
    private javax.swing.JScrollPane commentScroll;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JTextArea commentArea;
    /**
     * Its text is the record number that the duplicate and empty checks examine.
     */
    private javax.swing.JTextField numberField;
    private javax.swing.JTextField yearField;
    private javax.swing.JTextField yearToField;
    private javax.swing.JTextField colorField;
    private javax.swing.JTextField powerField;
    private javax.swing.JTextField seatsField;
    private javax.swing.JTextField doorsField;
    private javax.swing.JTextField powerToField;
    private javax.swing.JTextField seatsToField;
    private javax.swing.JTextField doorsToField;
    private javax.swing.JTextField brandField;
    private javax.swing.JTextField modelField;
    private javax.swing.JTextField variantField;
    /**
     * Not editable, so only setObjToGui and fillContactFields change it.
     */
    private javax.swing.JTextField contactNumberField;
    /**
     * Each from field has a matching "To" field, and the two are saved in adjacent columns.
     */
    private javax.swing.JTextField priceField;
    private javax.swing.JTextField priceToField;
    private javax.swing.JTextField mileageField;
    private javax.swing.JTextField mileageToField;

    /**
     * Builds the component tree: this panel holds mainPanel (general, contact and car sections
     * stacked) on the left and equipmentPanel on the right. The texts and combo items set here are
     * placeholders that applyTexts overwrites. In the GroupLayout calls, -1 is DEFAULT_SIZE, -2 is
     * PREFERRED_SIZE and 32767 is Short.MAX_VALUE.
     */
    @SuppressWarnings({"unchecked", "Convert2Diamond"})
    private void initComponents() {
        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        generalPanel = new javax.swing.JPanel();
        createdTitleLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedTitleLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        contactPanel = new javax.swing.JPanel();
        contactGrid = new javax.swing.JPanel();
        namePanel = new javax.swing.JPanel();
        salutationLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        contactNumberLabel = new javax.swing.JLabel();
        contactNumberField = new javax.swing.JTextField();
        salutationValueLabel = new javax.swing.JLabel();
        lastNameValueLabel = new javax.swing.JLabel();
        birthPanel = new javax.swing.JPanel();
        firstNameLabel = new javax.swing.JLabel();
        editButtonsPanel = new javax.swing.JPanel();
        zoomButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        firstNameValueLabel = new javax.swing.JLabel();
        birthDateLabel = new javax.swing.JLabel();
        birthDateValueLabel = new javax.swing.JLabel();
        carPanel = new javax.swing.JPanel();
        carTypePanel = new javax.swing.JPanel();
        brandLabel = new javax.swing.JLabel();
        modelLabel = new javax.swing.JLabel();
        variantLabel = new javax.swing.JLabel();
        brandField = new javax.swing.JTextField();
        modelField = new javax.swing.JTextField();
        variantField = new javax.swing.JTextField();
        fuelLabel = new javax.swing.JLabel();
        gearboxLabel = new javax.swing.JLabel();
        fuelCombo = new javax.swing.JComboBox();
        gearboxCombo = new javax.swing.JComboBox();
        vehicleTypeLabel = new javax.swing.JLabel();
        vehicleTypeCombo = new javax.swing.JComboBox();
        colorLabel = new javax.swing.JLabel();
        colorField = new javax.swing.JTextField();
        emissionLabel = new javax.swing.JLabel();
        dustLabel = new javax.swing.JLabel();
        emissionCombo = new javax.swing.JComboBox();
        dustBadgeCombo = new javax.swing.JComboBox();
        carDetailPanel = new javax.swing.JPanel();
        priceLabel = new javax.swing.JLabel();
        priceField = new javax.swing.JTextField();
        priceToField = new javax.swing.JTextField();
        priceToLabel = new javax.swing.JLabel();
        currencyLabel = new javax.swing.JLabel();
        mileageLabel = new javax.swing.JLabel();
        mileageField = new javax.swing.JTextField();
        mileageToLabel = new javax.swing.JLabel();
        mileageToField = new javax.swing.JTextField();
        yearLabel = new javax.swing.JLabel();
        yearField = new javax.swing.JTextField();
        yearToField = new javax.swing.JTextField();
        yearToLabel = new javax.swing.JLabel();
        powerLabel = new javax.swing.JLabel();
        seatsLabel = new javax.swing.JLabel();
        doorsLabel = new javax.swing.JLabel();
        conditionLabel = new javax.swing.JLabel();
        powerField = new javax.swing.JTextField();
        seatsField = new javax.swing.JTextField();
        doorsField = new javax.swing.JTextField();
        commentLabel = new javax.swing.JLabel();
        commentScroll = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        powerToField = new javax.swing.JTextField();
        powerToLabel = new javax.swing.JLabel();
        seatsToField = new javax.swing.JTextField();
        seatsToLabel = new javax.swing.JLabel();
        doorsToField = new javax.swing.JTextField();
        doorsToLabel = new javax.swing.JLabel();
        conditionCombo = new javax.swing.JComboBox();
        equipmentPanel = new javax.swing.JPanel();
        changeEquipmentButton = new javax.swing.JButton();
        equipmentCountLabel = new javax.swing.JLabel();
        tableScroll = new javax.swing.JScrollPane();
        equipmentTable = new javax.swing.JTable();
        // A titled border is required here, because applyTexts casts the border to TitledBorder to
        // set its title.
        generalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));
        createdTitleLabel.setText("createdt:");
        createdDateLabel.setText("jLabel9");
        createdTimeLabel.setText("jLabel10");
        updatedTitleLabel.setText("updatedt:");
        updatedDateLabel.setText("jLabel12");
        updatedTimeLabel.setText("jLabel13");
        numberLabel.setText("Nummer:");
        numberField.setText("jTextField1");
        javax.swing.GroupLayout generalLayout = new javax.swing.GroupLayout(generalPanel);
        generalPanel.setLayout(generalLayout);
        // The arguments -2, 87, -2 pin numberField: minimum and maximum follow a preferred width
        // of 87, so the field stays 87 pixels wide.
        generalLayout.setHorizontalGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(generalLayout.createSequentialGroup().addContainerGap().addGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(createdTitleLabel).addComponent(numberLabel).addComponent(updatedTitleLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(generalLayout.createSequentialGroup().addComponent(updatedDateLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(updatedTimeLabel)).addGroup(generalLayout.createSequentialGroup().addComponent(createdDateLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(createdTimeLabel)).addComponent(numberField, -2, 87, -2)).addContainerGap(-1, 32767)));
        generalLayout.setVerticalGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, generalLayout.createSequentialGroup().addContainerGap().addGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(numberLabel).addComponent(numberField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(createdTitleLabel).addComponent(createdDateLabel).addComponent(createdTimeLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(generalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(updatedTimeLabel).addComponent(updatedDateLabel)).addComponent(updatedTitleLabel)).addContainerGap(-1, 32767)));
        contactPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Kontaktdaten"));
        // A one-row, two-column grid gives namePanel and birthPanel equal widths.
        contactGrid.setLayout(new java.awt.GridLayout(1, 2));
        salutationLabel.setText("Anrede:");
        nameLabel.setText("Name:");
        contactNumberLabel.setText("Nummer:");
        contactNumberField.setEditable(false);
        contactNumberField.setText("jTextField5");
        salutationValueLabel.setText("Label");
        // Style 1 is Font.BOLD, so the last name and the first name below are shown in bold
        // 13-point Tahoma.
        lastNameValueLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        lastNameValueLabel.setText("Label");
        javax.swing.GroupLayout nameLayout = new javax.swing.GroupLayout(namePanel);
        namePanel.setLayout(nameLayout);
        nameLayout.setHorizontalGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(nameLayout.createSequentialGroup().addContainerGap().addGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(nameLabel).addComponent(salutationLabel).addComponent(contactNumberLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(contactNumberField, -1, 268, 32767).addComponent(salutationValueLabel, -1, -1, 32767).addComponent(lastNameValueLabel, -1, -1, 32767)).addContainerGap()));
        nameLayout.setVerticalGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, nameLayout.createSequentialGroup().addContainerGap(-1, 32767).addGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(contactNumberLabel).addComponent(contactNumberField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(salutationLabel).addComponent(salutationValueLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(nameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(nameLabel).addComponent(lastNameValueLabel)).addContainerGap()));
        contactGrid.add(namePanel);
        firstNameLabel.setText("Vorname:");
        // getResource returns null when the icon is not on the classpath, so this image must be
        // present at /16_16/zoom16.png.
        zoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png")));
        // Starts disabled; setObjToGui and fillContactFields enable it once a contact is linked.
        zoomButton.setEnabled(false);
        zoomButton.addActionListener(new ContactEditClickListener(this));
        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/edit_16.png")));
        editButton.setToolTipText("");
        // The edit button gets the contact picker listener, and the zoom button above gets the
        // contact edit listener.
        editButton.addActionListener(new ContactPickerClickListener(this));
        javax.swing.GroupLayout buttonsLayout = new javax.swing.GroupLayout(editButtonsPanel);
        editButtonsPanel.setLayout(buttonsLayout);
        buttonsLayout.setHorizontalGroup(buttonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(buttonsLayout.createSequentialGroup().addComponent(editButton, -2, 29, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(zoomButton, -2, 29, -2)));
        buttonsLayout.setVerticalGroup(buttonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(editButton).addComponent(zoomButton));
        firstNameValueLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        firstNameValueLabel.setText("Label");
        birthDateLabel.setText("Geburtsdatum:");
        birthDateValueLabel.setText("Label");
        javax.swing.GroupLayout birthLayout = new javax.swing.GroupLayout(birthPanel);
        birthPanel.setLayout(birthLayout);
        birthLayout.setHorizontalGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(birthLayout.createSequentialGroup().addContainerGap().addGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(editButtonsPanel, -2, -1, -2).addGroup(birthLayout.createSequentialGroup().addGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(birthDateLabel).addComponent(firstNameLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(birthDateValueLabel, -1, -1, 32767).addComponent(firstNameValueLabel, -1, 237, 32767)))).addContainerGap()));
        birthLayout.setVerticalGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, birthLayout.createSequentialGroup().addContainerGap().addComponent(editButtonsPanel, -2, -1, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(birthDateLabel).addComponent(birthDateValueLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(birthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(firstNameLabel).addComponent(firstNameValueLabel)).addContainerGap()));
        contactGrid.add(birthPanel);
        javax.swing.GroupLayout contactLayout = new javax.swing.GroupLayout(contactPanel);
        contactPanel.setLayout(contactLayout);
        contactLayout.setHorizontalGroup(contactLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(contactGrid, javax.swing.GroupLayout.Alignment.TRAILING, -1, -1, 32767));
        // The contact section has a fixed height of 97 pixels.
        contactLayout.setVerticalGroup(contactLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(contactGrid, -2, 97, -2));
        carPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Autos"));
        // The car criteria are split into two equal columns, type fields on the left and ranges on
        // the right.
        carPanel.setLayout(new java.awt.GridLayout(1, 2));
        brandLabel.setText("Marke:");
        modelLabel.setText("Modell:");
        variantLabel.setText("Modellvariante:");
        brandField.setText("jTextField2");
        modelField.setText("jTextField3");
        variantField.setText("jTextField4");
        fuelLabel.setText("Kraftstoff:");
        gearboxLabel.setText("Getriebe:");
        // Editable combos let a value be typed that is not among the entries loaded from the
        // tables.
        fuelCombo.setEditable(true);
        // These four items are placeholders; applyTexts calls fillComboAusDatabox for this combo
        // and the other five.
        fuelCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        gearboxCombo.setEditable(true);
        gearboxCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        vehicleTypeLabel.setText("Typ:");
        vehicleTypeCombo.setEditable(true);
        vehicleTypeCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // This text and the other car labels are overwritten by applyTexts.
        colorLabel.setText("Fahrbe:");
        colorField.setText("jTextField12");
        emissionLabel.setText("Schadstoffklasse:");
        dustLabel.setText("Feinstaubplakette:");
        emissionCombo.setEditable(true);
        emissionCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        dustBadgeCombo.setEditable(true);
        dustBadgeCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        javax.swing.GroupLayout carTypeLayout = new javax.swing.GroupLayout(carTypePanel);
        carTypePanel.setLayout(carTypeLayout);
        carTypeLayout.setHorizontalGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(carTypeLayout.createSequentialGroup().addContainerGap().addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(dustLabel).addComponent(emissionLabel).addComponent(colorLabel).addComponent(vehicleTypeLabel).addComponent(gearboxLabel).addComponent(fuelLabel).addComponent(variantLabel).addComponent(brandLabel).addComponent(modelLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(brandField).addComponent(modelField).addComponent(variantField).addComponent(fuelCombo, 0, -1, 32767).addComponent(gearboxCombo, 0, -1, 32767).addComponent(vehicleTypeCombo, 0, -1, 32767).addComponent(colorField, -1, 217, 32767).addComponent(emissionCombo, 0, -1, 32767).addComponent(dustBadgeCombo, 0, -1, 32767)).addContainerGap()));
        carTypeLayout.setVerticalGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(carTypeLayout.createSequentialGroup().addContainerGap().addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(brandLabel).addComponent(brandField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(modelLabel).addComponent(modelField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(variantLabel).addComponent(variantField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(fuelLabel).addComponent(fuelCombo, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(gearboxLabel).addComponent(gearboxCombo, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(vehicleTypeLabel).addComponent(vehicleTypeCombo, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(colorLabel).addComponent(colorField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(emissionLabel).addComponent(emissionCombo, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(dustLabel).addComponent(dustBadgeCombo, -2, -1, -2)).addContainerGap(-1, 32767)));
        carPanel.add(carTypePanel);
        priceLabel.setText("Preis:");
        priceField.setText("jTextField6");
        priceToField.setText("jTextField6");
        priceToLabel.setText("-");
        // Replaced in applyTexts by the currency sign from controller.
        currencyLabel.setText("EUR");
        mileageLabel.setText("Kilometerstand:");
        mileageField.setText("jTextField8");
        mileageToLabel.setText("-");
        yearLabel.setText("Jahr:");
        yearToLabel.setText("-");
        powerLabel.setText("Leistung:");
        seatsLabel.setText("Plätze:");
        doorsLabel.setText("Türen:");
        conditionLabel.setText("Zustand:");
        powerField.setText("jTextField13");
        seatsField.setText("jTextField14");
        doorsField.setText("jTextField15");
        commentLabel.setText("Kommentar:");
        // Two rows, wrapped at word boundaries, with the font taken from TextField.font so it
        // matches the text fields.
        commentArea.setColumns(20);
        commentArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        commentArea.setLineWrap(true);
        commentArea.setRows(2);
        commentArea.setWrapStyleWord(true);
        commentScroll.setViewportView(commentArea);
        powerToLabel.setText("-");
        seatsToLabel.setText("-");
        doorsToLabel.setText("-");
        conditionCombo.setEditable(true);
        conditionCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        javax.swing.GroupLayout carDetailLayout = new javax.swing.GroupLayout(carDetailPanel);
        carDetailPanel.setLayout(carDetailLayout);
        // The from fields share one column of common width, while each "To" field is fixed at 80
        // pixels with its dash label in front.
        carDetailLayout.setHorizontalGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(carDetailLayout.createSequentialGroup().addContainerGap().addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(commentLabel).addComponent(conditionLabel).addComponent(doorsLabel).addComponent(seatsLabel).addComponent(powerLabel).addComponent(yearLabel).addComponent(mileageLabel).addComponent(priceLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(conditionCombo, 0, -1, 32767).addGroup(carDetailLayout.createSequentialGroup().addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false).addComponent(doorsField, javax.swing.GroupLayout.Alignment.LEADING).addComponent(seatsField, javax.swing.GroupLayout.Alignment.LEADING).addComponent(powerField, javax.swing.GroupLayout.Alignment.LEADING).addComponent(yearField, javax.swing.GroupLayout.Alignment.LEADING).addComponent(priceField, javax.swing.GroupLayout.Alignment.LEADING).addComponent(mileageField, javax.swing.GroupLayout.Alignment.LEADING)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(carDetailLayout.createSequentialGroup().addComponent(priceToLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(priceToField, -2, 80, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(currencyLabel)).addGroup(carDetailLayout.createSequentialGroup().addComponent(mileageToLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(mileageToField, -2, 80, -2)).addGroup(carDetailLayout.createSequentialGroup().addComponent(yearToLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(yearToField, -2, 80, -2)).addGroup(carDetailLayout.createSequentialGroup().addComponent(powerToLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(powerToField, -2, 80, -2)).addGroup(carDetailLayout.createSequentialGroup().addComponent(seatsToLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(seatsToField, -2, 80, -2)).addGroup(carDetailLayout.createSequentialGroup().addComponent(doorsToLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(doorsToField, -2, 80, -2))).addGap(0, 0, 32767)).addComponent(commentScroll, -1, 232, 32767)).addContainerGap()));
        // The comment area is fixed at 48 pixels high, with at least 27 pixels of gap below it.
        carDetailLayout.setVerticalGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(carDetailLayout.createSequentialGroup().addContainerGap().addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(priceLabel).addComponent(priceField, -2, -1, -2).addComponent(priceToLabel).addComponent(priceToField, -2, -1, -2).addComponent(currencyLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(mileageLabel).addComponent(mileageField, -2, -1, -2).addComponent(mileageToLabel).addComponent(mileageToField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(yearLabel).addComponent(yearField, -2, -1, -2).addComponent(yearToLabel).addComponent(yearToField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(powerLabel).addComponent(powerField, -2, -1, -2).addComponent(powerToLabel).addComponent(powerToField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(seatsLabel).addComponent(seatsField, -2, -1, -2).addComponent(seatsToLabel).addComponent(seatsToField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(doorsLabel).addComponent(doorsField, -2, -1, -2).addComponent(doorsToLabel).addComponent(doorsToField, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(conditionLabel).addComponent(conditionCombo, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(carDetailLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(commentLabel).addComponent(commentScroll, -2, 48, -2)).addContainerGap(27, 32767)));
        carPanel.add(carDetailPanel);
        javax.swing.GroupLayout mainLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainLayout);
        // The three sections take the full width of mainPanel.
        mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(mainLayout.createSequentialGroup().addContainerGap().addGroup(mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(generalPanel, -1, -1, 32767).addComponent(contactPanel, -1, -1, 32767).addComponent(carPanel, -1, -1, 32767)).addContainerGap()));
        mainLayout.setVerticalGroup(mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(mainLayout.createSequentialGroup().addContainerGap().addComponent(generalPanel, -2, -1, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(contactPanel, -2, -1, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(carPanel, -1, -1, 32767).addContainerGap()));
        equipmentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Fahrzeugausstattung"));
        changeEquipmentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        changeEquipmentButton.setText("Ändern");
        changeEquipmentButton.setToolTipText("");
        changeEquipmentButton.addActionListener(new EquipmentChangeClickListener(this));
        equipmentCountLabel.setText("[0]");
        // The four null rows and the single column are placeholders. Both branches of setObjToGui
        // call reloadEquipmentTable, which removes these rows.
        equipmentTable.setModel(new EquipmentTableModel(this, new Object[][]{{null}, {null}, {null}, {null}}, new String[]{"Fahrzeugausstattung"}));
        equipmentTable.setRowHeight(20);
        // Column reordering is turned off, so column 0 stays the equipment column whose header
        // applyTexts sets.
        equipmentTable.getTableHeader().setReorderingAllowed(false);
        tableScroll.setViewportView(equipmentTable);
        javax.swing.GroupLayout equipmentLayout = new javax.swing.GroupLayout(equipmentPanel);
        equipmentPanel.setLayout(equipmentLayout);
        equipmentLayout.setHorizontalGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, equipmentLayout.createSequentialGroup().addContainerGap().addGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(tableScroll, -1, 360, 32767).addGroup(equipmentLayout.createSequentialGroup().addComponent(changeEquipmentButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(equipmentCountLabel))).addContainerGap()));
        // The fixed gap of 16 pixels sets the button row below the border title.
        equipmentLayout.setVerticalGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, equipmentLayout.createSequentialGroup().addGap(16, 16, 16).addGroup(equipmentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(equipmentCountLabel, javax.swing.GroupLayout.Alignment.TRAILING).addComponent(changeEquipmentButton, javax.swing.GroupLayout.Alignment.TRAILING, -2, 33, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(tableScroll).addContainerGap()));
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(this);
        setLayout(panelLayout);
        // mainPanel keeps its preferred width and equipmentPanel stretches to fill the remaining
        // space.
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addComponent(mainPanel, -2, -1, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(equipmentPanel, -1, -1, 32767).addContainerGap()));
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(mainPanel, -1, -1, 32767).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup().addContainerGap().addComponent(equipmentPanel, -1, -1, 32767).addContainerGap()));
    }
}
