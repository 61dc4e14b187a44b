/*
 * Swing form for a contact's personal and master data, shown as one tab of the person editor. The
 * constructor builds the widgets, then replaces their placeholder texts with translations from the
 * controller and fills the salutation and role combos from databox tables. fillForm copies a row's
 * columns into the fields; for a new contact it instead proposes the next free number from a
 * stored counter. writeToRecord copies the fields back to the same columns and stores the counter.
 * fillForm and validateInput both rely on numberExists, which scans table 1550 for a number
 * another row already holds. The role button opens a dialog whose chosen row is written back into
 * the role combo.
 */
package belrovo.contacts;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * General tab of the person edit panel.
 * Contains two sub-panels: "Pers\u00f6nliche Daten" and "Stammdaten".
 */
@SuppressWarnings("serial")
public class PersonDetailPanel extends JPanel {
    /**
     * Tab caption, written by initTexts on every construction; because it is static, callers read
     * the translation set by the most recently built panel.
     */
    public static String groupTitle = "";

    private Controller controller;
    private boolean initialized = false;
    /**
     * Setting keys for the number prefix and the last number handed out; fillForm reads both, and
     * writeToRecord stores only the counter.
     */
    public static String PREFIX_SETTING_KEY = "num.praefix.1150";
    public static String NUMBER_SETTING_KEY = "num.nummer.1150";
    /**
     * Counter behind the proposed number. It is set only when fillForm gets a null record and
     * stays zero until then, which writeToRecord treats as nothing to store.
     */
    private int lastNumber;
    /** Id of the shown contact; numberExists tells its own row apart by it. */
    private String ownId;

    /**
     * Constructor with mandatory Controller injection.
     * @param controller The Controller instance
     */
    public PersonDetailPanel(Controller controller) {
        // Widgets must exist before initTexts touches them, and the controller must be set before
        // initTexts asks it for texts, so these steps keep this order.
        initComponents();
        this.controller = controller;
        initTexts();
        initialized = true;
    }

    private void initTexts() {
        // The tab host reads this as the tab caption once the constructor returns.
        groupTitle = controller.s("allgemein");

        // Personal data panel
        ((TitledBorder) personalPanel.getBorder()).setTitle(controller.s("persoenliche_daten"));
        // Each caption gets its translation plus a colon, replacing the German defaults set in
        // initComponents.
        salutationLabel.setText(controller.s("anrede")+":");
        name1Label.setText(controller.s("name1")+":");
        name2Label.setText(controller.s("name2")+":");
        name3Label.setText(controller.s("name3")+":");
        birthDateLabel.setText(controller.s("geburtsdatum")+":");
        birthPlaceLabel.setText(controller.s("geburtsort")+":");

        // Master data panel
        ((TitledBorder) masterPanel.getBorder()).setTitle(controller.s("stammdaten"));
        numberLabel.setText(controller.s("nummer")+":");
        roleLabel.setText(controller.s("rolle")+":");
        extra1Label.setText(controller.s("zusatzfeld_1")+":");
        extra2Label.setText(controller.s("zusatzfeld_2")+":");
        extra3Label.setText(controller.s("zusatzfeld_3")+":");
        commentLabel.setText(controller.s("kommentar")+":");

        // These two are the captions of the created and changed rows; their date and time values
        // sit in four separate labels cleared below.
        createdLabel.setText(controller.s("createdt")+":");
        updatedLabel.setText(controller.s("geaendert")+":");

        roleButton.setText(controller.s("auswaehlen..."));

        // Clears placeholder texts such as jTextField1 put in by initComponents.
        nameField.setText("");
        firstNameField.setText("");
        additionalNameField.setText("");
        birthPlaceField.setText("");
        birthDateField.setText("");
        numberField.setText("");

        TmTextArea.turnOffTabs(commentArea);

        // Replaces the Item 1 to Item 4 placeholders with rows from table 1551, the same table the
        // role dialog edits and RoleUpdateListener picks from.
        Databox_Combobox.fillComboAusDatabox(controller, roleCombo, 1551, 0, 2);

        extra1Field.setText("");
        extra2Field.setText("");
        extra3Field.setText("");

        // Initialize meta fields
        createdDateLabel.setText("");
        createdTimeLabel.setText("");
        updatedDateLabel.setText("");
        updatedTimeLabel.setText("");
        commentArea.setText("");

        // Initialize salutation combo box
        Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02", Arrays.asList("frau", "herr"));
        // initTabelleCombo runs first with the two default salutations, so table 10015 is prepared
        // before the combo is filled from it.
        Databox_Combobox.fillComboAusDatabox(controller, salutationCombo, 10015, 0, 2);
    }

    /**
     * Fill the form with data from a record
     * @param record The record containing the person data
     * @param id The record ID
     * @param created The creation timestamp
     * @param updated The last update timestamp
     */
    public void fillForm(DataboxZeile record, int id, String created, String updated) {
        // Kept for validateInput, which must not count this record's own row as a duplicate of its
        // number.
        ownId = "" + id;
		if (record==null) {
	        // A missing prefix becomes empty, so the proposed number is then the counter alone.
	        String preFix = controller.getEinstellung(PREFIX_SETTING_KEY);
	        if (preFix==null) {preFix="";}
			// Starts one past the stored counter and skips every number already in use. ownId is
			// passed as empty, so a match in any row counts. Example: prefix K, stored counter 41,
			// and rows holding K42 but not K43 give K43 and lastNumber 43.
			lastNumber  = controller.getEinstellungInt(NUMBER_SETTING_KEY)+1;
	        while (numberExists(preFix+lastNumber,"")) {lastNumber++;}
	        numberField.setText(preFix+lastNumber);
		}

        // A new contact has no dates, so only the two captions are blanked before returning; the
        // fields below are not touched.
        if (record == null) {
            createdLabel.setText("");
            updatedLabel.setText("");
            return;
        }

        // Columns used by this form: 4 number, 5 salutation, 6 to 8 name parts, 9 birth date, 10
        // birth place, 11 comment, 12 role, 13 to 15 extra fields. writeToRecord uses the same
        // indexes.
        TmUtils.setComboItem(record.get(5), salutationCombo);
        nameField.setText(record.get(6));
        firstNameField.setText(record.get(7));
        additionalNameField.setText(record.get(8));
        // The stored birth date is converted from database form to the display format the
        // controller defines.
        birthDateField.setText(TmDatum.dbToGui(controller,record.get(9)));
        birthPlaceField.setText(record.get(10));
        numberField.setText(record.get(4));
        TmUtils.setComboItem(record.get(12), roleCombo);
        extra1Field.setText(record.get(13));
        extra2Field.setText(record.get(14));
        extra3Field.setText(record.get(15));
        commentArea.setText(record.get(11));
        // Each timestamp is split into a date label and a time label, with the time in the
        // controller's long time format.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller,created));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),created));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller,updated));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),updated));
    }

    /**
     * Write form data to a record
     * @param record The record to write to
     */
    public void writeToRecord(DataboxZeile record) {
        // Stores the counter reached in fillForm, so the next new contact starts one above it;
        // zero means no number was proposed by this panel.
        if (lastNumber!=0) {
            controller.setEinstellung(NUMBER_SETTING_KEY,""+lastNumber);
        }
        // The salutation combo is editable, so its current value is read first. The combo is then
        // handed to the lookup helper for table 10015.
        record.set(5, TmUtils.getComboValue(salutationCombo));
        Databox_Combobox.saveComboToDataboxLookup(controller, salutationCombo, 10015, 0, 2);
        record.set(6, nameField.getText());
        record.set(7, firstNameField.getText());
        record.set(8, additionalNameField.getText());
        // Turns the displayed birth date back into database form through guiToDb_onheNull.
        record.set(9, TmDatum.guiToDb_onheNull(controller,birthDateField.getText()));
        record.set(10, birthPlaceField.getText());
        // Whatever the number field holds now is stored, so a number the user edited replaces the
        // proposed one.
        record.set(4, numberField.getText());
        record.set(11, commentArea.getText());
        record.set(12, TmUtils.getComboValue(roleCombo));
        record.set(13, extra1Field.getText());
        record.set(14, extra2Field.getText());
        record.set(15, extra3Field.getText());
    }
    
	/**
	 * Scans every row of table 1550, part 0, for an exact, case-sensitive match in column 4. A
	 * match is ignored only when that row's id, as text, equals ownId, so an empty ownId counts
	 * every match. Example: for nummer K7 and ownId 12, a row with id 12 holding K7 is skipped,
	 * while one with id 5 holding K7 returns true.
	 */
	public boolean numberExists(String nummer, String ownId) {
    	for (DataboxZeile z:controller.getData().getTabelle(1550,0).getZeilen()) {
    		if (z.get(4).equals(nummer)) {
    			if (!("" + z.getId()).equals(ownId)) {
    				return true;
    			}
    		}
    	}
    	return false;
    }

    /**
     * Runs the duplicate check first and returns at once with its own dialog. Only after that are
     * the birth date and the two mandatory fields checked; their errors are collected and shown
     * together.
     */
    public boolean validateInput() {
        // A number that another contact already has is refused.
        if (numberExists(numberField.getText(), ownId)) {
            // A null parent makes JOptionPane use its default frame instead of this panel.
            JOptionPane.showMessageDialog(null,
                    controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
                    controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        FehlerMeldungController fehler = new FehlerMeldungController(controller);

        // The birth date field goes to the collector first; then the name and the number must each
        // contain more than whitespace.
        fehler.checkGuiDatum(birthDateField);
        if (nameField.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("name1"));
        }
        if (numberField.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("nummer"));
        }

        // All collected errors are reported through a single showFehlermeldung call.
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the widgets with German captions and placeholder texts, all of which initTexts then
     * replaces, and places the personal panel above the master panel.
     */
    private void initComponents() {
        personalPanel = new JPanel();
        name1Label = new JLabel();
        name2Label = new JLabel();
        name3Label = new JLabel();
        nameField = new JTextField();
        firstNameField = new JTextField();
        additionalNameField = new JTextField();
        birthDateLabel = new JLabel();
        birthDateField = new JTextField();
        birthPlaceLabel = new JLabel();
        birthPlaceField = new JTextField();
        salutationLabel = new JLabel();
        salutationCombo = new JComboBox();
        masterPanel = new JPanel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        createdLabel = new JLabel();
        updatedLabel = new JLabel();
        scrollPane = new JScrollPane();
        commentArea = new JTextArea();
        roleLabel = new JLabel();
        extra1Label = new JLabel();
        extra2Label = new JLabel();
        extra3Label = new JLabel();
        roleCombo = new JComboBox();
        roleButton = new JButton();
        extra1Field = new JTextField();
        extra2Field = new JTextField();
        extra3Field = new JTextField();
        commentLabel = new JLabel();

        // initTexts later casts these titled borders to TitledBorder to retitle them.
        personalPanel.setBorder(BorderFactory.createTitledBorder("Pers\u00f6nliche Daten"));

        name1Label.setText("Name:");
        name2Label.setText("Vorname:");
        name3Label.setText("Zusatzname:");
        nameField.setText("jTextField1");
        firstNameField.setText("jTextField2");
        additionalNameField.setText("jTextField3");
        birthDateLabel.setText("Gebirtsdatum:");
        birthDateField.setText("jTextField4");
        birthPlaceLabel.setText("Geburtsort:");
        birthPlaceField.setText("jTextField5");
        salutationLabel.setText("Anrede:");
        // Editable, so a salutation outside the list can be typed; writeToRecord reads the typed
        // value.
        salutationCombo.setEditable(true);
        salutationCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout personalPanelLayout = new GroupLayout(personalPanel);
        personalPanel.setLayout(personalPanelLayout);
        // Labels form a right-aligned column with the fields to their right. Birth date and birth
        // place share one row: the date field is fixed at 115 pixels and the place field
        // stretches.
        personalPanelLayout.setHorizontalGroup(
            personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(personalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(salutationLabel)
                    .addComponent(birthDateLabel)
                    .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(name3Label)
                        .addComponent(name2Label, GroupLayout.Alignment.TRAILING)
                        .addComponent(name1Label, GroupLayout.Alignment.TRAILING)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(firstNameField)
                    .addComponent(additionalNameField)
                    .addGroup(personalPanelLayout.createSequentialGroup()
                        .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(birthPlaceLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(birthPlaceField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE))
                    .addGroup(personalPanelLayout.createSequentialGroup()
                        .addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows run salutation, name, first name, additional name, birth date. The 86 pixel gap is
        // part of the fixed 205 pixel panel height set in the outer layout.
        personalPanelLayout.setVerticalGroup(
            personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, personalPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationLabel)
                    .addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name1Label)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name2Label)
                    .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name3Label)
                    .addComponent(additionalNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthDateLabel)
                    .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthPlaceLabel)
                    .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(86, 86, 86))
        );

        masterPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        numberLabel.setText("Nummer:");
        numberField.setText("jTextField6");
        createdDateLabel.setText("jLabel9");
        createdTimeLabel.setText("jLabel10");
        updatedDateLabel.setText("jLabel12");
        updatedTimeLabel.setText("jLabel13");
        createdLabel.setText("createdt:");
        updatedLabel.setText("updatedt:");

        // The comment area wraps at word boundaries and uses the text field font. It sits in a
        // scroll pane 41 pixels high.
        commentArea.setColumns(20);
        commentArea.setFont(UIManager.getFont("TextField.font"));
        commentArea.setLineWrap(true);
        commentArea.setRows(2);
        commentArea.setWrapStyleWord(true);
        scrollPane.setViewportView(commentArea);

        roleLabel.setText("Rolle:");
        extra1Label.setText("Zusatzfeld 1:");
        extra2Label.setText("Zusatzfeld 2:");
        extra3Label.setText("Zusatzfeld 3:");
        roleCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        roleButton.setText("ausw\u00e4hlen...");
        // The only action listener in this panel: a click calls openRoleDialog through
        // RoleButtonListener.
        roleButton.addActionListener(new RoleButtonListener(this));
        extra1Field.setText("jTextField7");
        extra2Field.setText("jTextField8");
        extra3Field.setText("jTextField9");
        commentLabel.setText("Kommentar:");

        GroupLayout masterPanelLayout = new GroupLayout(masterPanel);
        masterPanel.setLayout(masterPanelLayout);
        // The role combo stretches, with the button at its right. The number field is fixed at 152
        // pixels, and the date and time labels sit side by side under it.
        masterPanelLayout.setHorizontalGroup(
            masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(createdLabel)
                    .addComponent(updatedLabel)
                    .addComponent(commentLabel)
                    .addComponent(extra3Label)
                    .addComponent(extra2Label)
                    .addComponent(extra1Label)
                    .addComponent(roleLabel)
                    .addComponent(numberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masterPanelLayout.createSequentialGroup()
                        .addComponent(roleCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(roleButton))
                    .addComponent(extra1Field)
                    .addComponent(extra2Field)
                    .addComponent(extra3Field)
                    .addComponent(scrollPane)
                    .addGroup(masterPanelLayout.createSequentialGroup()
                        .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                            .addGroup(masterPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(createdTimeLabel))
                            .addGroup(masterPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(updatedTimeLabel)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows from top to bottom: number, role, three extra fields, comment, created, changed.
        // The trailing container gap absorbs extra height.
        masterPanelLayout.setVerticalGroup(
            masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(roleLabel)
                    .addComponent(roleCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(roleButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extra1Label)
                    .addComponent(extra1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extra2Label)
                    .addComponent(extra2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extra3Label)
                    .addComponent(extra3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(commentLabel)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(createdDateLabel)
                        .addComponent(createdTimeLabel))
                    .addComponent(createdLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(updatedTimeLabel)
                        .addComponent(updatedDateLabel))
                    .addComponent(updatedLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks the two sub-panels: the personal panel keeps 205 pixels and the master panel
        // takes all remaining height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(personalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masterPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(personalPanel, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(masterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Package-private so RoleUpdateListener can select the chosen role on it.
     */
    JComboBox roleCombo;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField additionalNameField;
    private JTextField birthDateField;
    private JLabel birthDateLabel;
    private JTextField birthPlaceField;
    private JLabel birthPlaceLabel;
    private JButton roleButton;
    private JTextArea commentArea;
    private JLabel commentLabel;
    private JLabel createdDateLabel;
    private JLabel createdLabel;
    private JLabel createdTimeLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel updatedLabel;
    private JTextField extra1Field;
    private JLabel extra1Label;
    private JTextField extra2Field;
    private JLabel extra2Label;
    private JTextField extra3Field;
    private JLabel extra3Label;
    private JTextField firstNameField;
    private JLabel name1Label;
    private JLabel name2Label;
    private JLabel name3Label;
    private JTextField numberField;
    private JLabel numberLabel;
    private JPanel personalPanel;
    private JPanel masterPanel;
    private JLabel roleLabel;
    private JComboBox salutationCombo;
    private JLabel salutationLabel;
    private JScrollPane scrollPane;
    private JTextField nameField;
    // End of variables declaration//GEN-END:variables

    void openRoleDialog(ActionEvent e) {
        // Opens the settings editor for table 1551, the source of the role combo, titled with the
        // translated role caption.
        InterfacePanelEinstellungen_Detail pe_template = new PE_TAB_Dict_Combo_Detail(controller,controller.s("rolle"),1551, 0, null);
        PanelEinstellungListeConfig config = pe_template.getConfig();
        // Hides the detail part and fixes the dialog at 550 by 600 pixels.
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550,600));
        PE_TAB pe_tab = new PE_TAB(controller,pe_template,null);
        // The listener receives the row chosen in the dialog and selects its column 2 value in the
        // role combo.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,pe_tab,new RoleUpdateListener(this));
        dialog.setVisible(true);
    }

    /**
     * Passes the given listener to TmListeners.initEnterListener for each of the nine text fields;
     * the comment area and both combos are not passed.
     */
    public void initEnterListeners(IListener panelListener) {
        TmListeners.initEnterListener(panelListener,nameField);
        TmListeners.initEnterListener(panelListener,firstNameField);
        TmListeners.initEnterListener(panelListener,additionalNameField);
        TmListeners.initEnterListener(panelListener,birthDateField);
        TmListeners.initEnterListener(panelListener,birthPlaceField);
        TmListeners.initEnterListener(panelListener,numberField);
        TmListeners.initEnterListener(panelListener,extra1Field);
        TmListeners.initEnterListener(panelListener,extra2Field);
        TmListeners.initEnterListener(panelListener,extra3Field);
    }

}
