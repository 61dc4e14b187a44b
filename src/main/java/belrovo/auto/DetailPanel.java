/*
 * A read-only detail view for one selected row, built as four side-by-side cells: person fields
 * with created and updated timestamps, a borrow table with an open button, and an internal note.
 * The constructor first creates the widgets, then writes localized captions and clears the values,
 * then fills the PanelEinstellungListeConfig returned by getConfig, including the extra documents
 * button. showDataboxZeile receives a selection and either shows its first row through showRow or
 * clears the view through fillFields. setPanelTabelle stores the list panel from which
 * DocumentsListener later reads the current row, and getPanelEinstellung_Edit builds a fresh
 * TestDriveEditPanel. Every text field and the note area are non-editable, so values change only
 * through showRow or fillFields.
 */
package belrovo.auto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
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
 * Implements the detail side of the list settings interface; getPanel hands out this panel itself
 * as the component to embed.
 */
public class DetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {
	/**
	 * Package-visible because DocumentsListener reads it for error messages and the main window;
	 * here it supplies captions and date and time formats.
	 */
	Controller controller;
	/**
	 * Set only by setPanelTabelle; DocumentsListener calls getCurObject on it, so a click on the
	 * documents button before it is set throws NullPointerException.
	 */
	PanelEinstellungListe listPanel;
	/**
	 * Filled once by loadConfig and returned as the same instance by getConfig.
	 */
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

	/**
	 * The row currently shown; it stays null until showDataboxZeile gets a selection whose first
	 * element is not null.
	 */
	private DataboxZeile row;
	/**
	 * Set to true only as the constructor's last step.
	 */
	private boolean initialized = false;
	/**
	 * Passed on unchanged, together with autoId, to every TestDriveEditPanel built by
	 * getPanelEinstellung_Edit; TestDrivePanel passes false and -1.
	 */
	private boolean hideAutoButtons;
	private int autoId;

	private JButton openButton;
	private JLabel createdLabel;
	private JLabel dateLabel;
	private JLabel timeLabel;
	private JLabel updateDateLabel;
	private JLabel updateTimeLabel;
	private JLabel borrowedLabel;
	private JLabel noteLabel;
	private JLabel updatedLabel;
	private JLabel nameLabel;
	private JLabel firstNameLabel;
	private JLabel extraNameLabel;
	private JLabel birthDateLabel;
	private JLabel birthPlaceLabel;
	private JLabel numberLabel;
	private JLabel salutationLabel;
	private JPanel wrapperPanel;
	private JPanel fieldsPanel;
	private JPanel notePanel;
	private JPanel tablePanel;
	private JPanel borrowPanel;
	private JScrollPane noteScroll;
	private JScrollPane tableScroll;
	private JTable borrowTable;
	private JTextArea noteArea;
	private JTextField nameField;
	private JTextField firstNameField;
	private JTextField extraNameField;
	private JTextField birthDateField;
	private JTextField birthPlaceField;
	private JTextField salutationField;
	private JTextField numberField;

	/**
	 * Order matters: controller must be assigned before fillFields and initButtons call
	 * controller.s, and initComponents must create the widgets before fillFields writes to them.
	 * Because row is still null here, fillFields ends by calling resetRow(-2) instead of showRow.
	 */
	public DetailPanel(Controller controller, boolean hideAutoButtons, int autoId) {
		this.controller = controller;
		this.hideAutoButtons = hideAutoButtons;
		this.autoId = autoId;
		initComponents();
		afterInit();
		fillFields();
		loadConfig();
		initialized = true;
	}

	private void loadConfig() {
		// Reads the static title set by TestDrivePanel.loadTitle; in TestDrivePanel's constructor
		// loadTitle runs before initTable builds this panel, so the title is already set there.
		config.setJtreeName(TestDrivePanel.title);
		config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
		config.setTabelleNummer(1590);
		config.setTabellenVariante(0);
		config.setFilter1Hide(false);
		config.setFilter2Hide(false);
		// Several rows may be selected, yet showDataboxZeile shows only the first of them.
		config.setMultiSelect(true);
		config.setFeldNoDel(4);
		config.setPanelDetailHide(true);
		config.setButtonDublHide(true);
		initButtons();
	}

	private void initButtons() {
		config.setButtonZus1Hide(false);
		// The icon is looked up at the root of the classpath through this class's resource loader.
		config.setButtonZus1Icon(new ImageIcon(this.getClass().getResource("/doc24.png")));
		config.setButtonZus1ToolTipText(controller.s("dokumente"));
		// The extra button opens the documents tab filtered for the selected row.
		config.setButtonZus1ActionListener(new DocumentsListener(this));
	}

	public PanelEinstellungListeConfig getConfig() {
		return config;
	}

	public InterfacePanel_Edit getPanelEinstellung_Edit() {
		// Creates a new edit panel on every call, reusing the hideAutoButtons flag and auto id given
		// to this panel.
		return new TestDriveEditPanel(controller, null, null, hideAutoButtons, autoId);
	}

	// Fill out Strings of GUI-Elements
	private void fillFields() {
		// Localized captions from controller.s replace the German defaults written in
		// initComponents, each with a colon appended.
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
		// Values are cleared before the row check, so clearing a selection leaves nothing from the
		// previously shown row.
		this.nameField.setText("");
		this.firstNameField.setText("");
		this.extraNameField.setText("");
		this.birthDateField.setText("");
		this.birthPlaceField.setText("");
		this.salutationField.setText("");
		this.numberField.setText("");
		noteArea.setText("");
		dateLabel.setText("");
		timeLabel.setText("");
		updateDateLabel.setText("");
		updateTimeLabel.setText("");
		openButton.setText(controller.s("oeffnen"));
		borrowedLabel.setText(controller.s("ausgeliehen") + ":");
		// With no row the values stay empty and resetRow gets -2; otherwise showRow fills them
		// from the row.
		if (row == null) {
			resetRow(-2);
			return;
		}
		showRow(row);
	}

	// Show details of the selected table row
	private void showRow(DataboxZeile row) {
		// Guards direct calls; showDataboxZeile only passes a row that is not null.
		if (row == null) return;
		// Column mapping: 6 name, 7 first name, 8 extra name, 9 birth date shown as stored without
		// formatting, 10 birth place, 5 salutation, 4 number, 11 note.
		nameField.setText(row.get(6));
		firstNameField.setText(row.get(7));
		extraNameField.setText(row.get(8));
		birthDateField.setText(row.get(9));
		birthPlaceField.setText(row.get(10));
		salutationField.setText(row.get(5));
		numberField.setText(row.get(4));
		noteArea.setText(row.get(11));
		// Columns 0 and 2 hold timestamps for created and updated. Each one is split into a date
		// through TmDatum, using the controller's settings, and a time through TmZeit, using the
		// controller's long time format.
		dateLabel.setText(TmDatum.getGuiDatumAusTS(controller, row.get(0)));
		timeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), row.get(0)));
		updateDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, row.get(2)));
		updateTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), row.get(2)));
		// Hands the shown row's id to resetRow once the fields are set; the no-row path in
		// fillFields passes -2 instead.
		resetRow(row.getId());
	}


	@SuppressWarnings("unchecked")
	// Initialise the GUI-Elements
    private void initComponents() {
        // Every widget is created before any is configured, because the GroupLayout groups below
        // refer to all of them at once.
        wrapperPanel = new JPanel();
        fieldsPanel = new JPanel();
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
        dateLabel = new JLabel();
        timeLabel = new JLabel();
        updateDateLabel = new JLabel();
        updateTimeLabel = new JLabel();
        createdLabel = new JLabel();
        updatedLabel = new JLabel();
        tablePanel = new JPanel();
        borrowPanel = new JPanel();
        tableScroll = new JScrollPane();
        borrowTable = new JTable();
        borrowedLabel = new JLabel();
        openButton = new JButton();
        notePanel = new JPanel();
        noteLabel = new JLabel();
        noteScroll = new JScrollPane();
        noteArea = new JTextArea();

        // Minimum, maximum and preferred sizes are all 1044 by 200, so layouts that honor these
        // bounds keep the panel at that size.
        setMaximumSize(new Dimension(1044, 200));
        setMinimumSize(new Dimension(1044, 200));
        setPreferredSize(new Dimension(1044, 200));
        // One row of four equal-width cells, filled in add order: wrapperPanel, fieldsPanel,
        // tablePanel, notePanel.
        setLayout(new GridLayout(1, 4));

        wrapperPanel.setLayout(new GridLayout(1, 1));
        this.add(wrapperPanel);

        // These German captions and the "label" texts are only defaults; fillFields overwrites
        // them right after construction.
        nameLabel.setText("Name:");

        firstNameLabel.setText("Vorname:");

        extraNameLabel.setText("Zusatzname:");

        // Display-only; the values come from showRow and are cleared by fillFields.
        nameField.setEditable(false);

        firstNameField.setEditable(false);

        extraNameField.setEditable(false);

        birthDateLabel.setText("Gebirtsdatum:");

        birthDateField.setEditable(false);

        birthPlaceLabel.setText("Geburtsort:");

        birthPlaceField.setEditable(false);

        numberLabel.setText("Nummer:");

        salutationLabel.setText("Anrede:");

        salutationField.setEditable(false);

        numberField.setEditable(false);

        dateLabel.setText("label");

        timeLabel.setText("label");

        updateDateLabel.setText("label");

        updateTimeLabel.setText("label");

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        GroupLayout fieldsPanelLayout = new GroupLayout(fieldsPanel);
        fieldsPanel.setLayout(fieldsPanelLayout);
        // Horizontally there are two columns: right-aligned captions, then the values after an
        // unrelated gap. salutationField is fixed at 176 px wide, and the birth row places a 74 px
        // birthDateField, the birth place caption and birthPlaceField side by side. The created
        // and updated date and time labels sit in pairs 18 px apart, followed by a stretchable
        // gap.
        fieldsPanelLayout.setHorizontalGroup(
                fieldsPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(salutationLabel)
                                        .addComponent(numberLabel)
                                        .addComponent(birthDateLabel)
                                        .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(extraNameLabel)
                                                .addComponent(firstNameLabel, GroupLayout.Alignment.TRAILING)
                                                .addComponent(nameLabel, GroupLayout.Alignment.TRAILING)
                                        )
                                        .addComponent(createdLabel)
                                        .addComponent(updatedLabel))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(nameField)
                                        .addComponent(firstNameField)
                                        .addComponent(extraNameField)
                                        .addComponent(numberField)
                                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                                                .addComponent(dateLabel)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(timeLabel))


                                                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                                                .addComponent(updateDateLabel)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(updateTimeLabel))
                                                        .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
                                                .addGap(0, 0, Short.MAX_VALUE)
                                        )
                                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                                .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(birthPlaceLabel)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(birthPlaceField)
                                        )
                                )
                                .addContainerGap()
                        )
        );
        // Vertically the rows run salutation, name, first name, extra name, birth date and place,
        // then number, each on the baseline of its caption. In the last block the created date and
        // time end 23 px above the group bottom, next to createdLabel, while updatedLabel shares a
        // baseline with the update date and time; the trailing container gap absorbs any extra
        // height.
        fieldsPanelLayout.setVerticalGroup(
                fieldsPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, fieldsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(salutationLabel)
                                        .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(nameLabel)
                                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(firstNameLabel)
                                        .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(extraNameLabel)
                                        .addComponent(extraNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(birthDateLabel)
                                        .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(birthPlaceLabel)
                                        .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(numberLabel)
                                        .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(dateLabel)
                                                        .addComponent(timeLabel))
                                                .addGap(23, 23, 23))


                                        .addGroup(fieldsPanelLayout.createSequentialGroup()
                                                .addComponent(createdLabel)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(fieldsPanelLayout.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(updatedLabel)
                                                        .addComponent(updateDateLabel)
                                                        .addComponent(updateTimeLabel)
                                                )
                                        )
                                )
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        )
        );

        this.add(fieldsPanel);

        tablePanel.setLayout(new BorderLayout());

        // The borrow table starts with four rows of nulls under four columns headed Title 1 to
        // Title 4.
        borrowTable.setModel(new DefaultTableModel(
                new Object [][] {
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String [] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tableScroll.setViewportView(borrowTable);

        borrowedLabel.setText("Ausgeliehen:");

        openButton.setText("Öffnen");
		// The open button starts disabled.
		openButton.setEnabled(false);

        GroupLayout borrowPanelLayout = new GroupLayout(borrowPanel);
        borrowPanel.setLayout(borrowPanelLayout);
        // The caption sits on the left, and the open button is pushed to the right by a gap that
        // prefers 133 px and can stretch without limit. The table's preferred width is 0 and its
        // maximum is unlimited, so it follows the panel width instead of its own column widths.
        borrowPanelLayout.setHorizontalGroup(
                borrowPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(borrowPanelLayout.createSequentialGroup()
                                .addComponent(borrowedLabel)
                                .addPreferredGap(ComponentPlacement.RELATED, 133, Short.MAX_VALUE)
                                .addComponent(openButton)
                        )
                        .addComponent(tableScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        // Button and caption share the top row; the table below prefers 192 px and takes any extra
        // height.
        borrowPanelLayout.setVerticalGroup(
                borrowPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, borrowPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(borrowPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(openButton)
                                        .addComponent(borrowedLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
                        )
        );

        // Placed in the center of tablePanel's BorderLayout, so the borrow block fills the third
        // cell.
        tablePanel.add(borrowPanel, BorderLayout.CENTER);

        this.add(tablePanel);

        noteLabel.setText("Interne Notiz:");

        // Read-only, 20 columns by 5 rows, with a fixed 13 pt font; the scroll pane holds notes
        // longer than that.
        noteArea.setEditable(false);
        noteArea.setColumns(20);
        noteArea.setFont(new Font("Arial Unicode MS", 0, 13)); // NOI18N
        noteArea.setRows(5);
        noteScroll.setViewportView(noteArea);

        GroupLayout notePanelLayout = new GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        // noteScroll prefers 254 px wide and stretches, while the zero-minimum trailing gap keeps
        // noteLabel at its natural width on the left.
        notePanelLayout.setHorizontalGroup(
                notePanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(notePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(notePanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                                        .addGroup(notePanelLayout.createSequentialGroup()
                                                .addComponent(noteLabel)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        // Caption on top, then an unrelated gap, then the note scroll pane, which prefers 195 px
        // and takes any extra height.
        notePanelLayout.setVerticalGroup(
                notePanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(notePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(noteLabel)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
        );

        this.add(notePanel);

    }

    public JPanel getPanel() {
		return this;
	}

	@Override
	public void setPanelTabelle(PanelEinstellungListe panel) {
		// This must happen before the documents button is used, because DocumentsListener reads
		// the current row from this list panel.
		listPanel = panel;
	}

	@Override
	public void showDataboxZeile(List auswahlListe) {
		// Only the first selected element is shown, even though the config allows multiple
		// selection. An empty list clears the view, a null list throws NullPointerException, and a
		// first element that is not a DataboxZeile throws ClassCastException.
		if (auswahlListe.isEmpty()) row = null;
		else row = (DataboxZeile) auswahlListe.get(0);

		// A null first element also takes this path, which clears the values and rewrites every
		// caption.
		if (row == null) fillFields();
		else showRow(row);
	}

	/**
	 * Receives the id of the shown row from showRow, or -2 from fillFields when no row is shown.
	 */
	private void resetRow(int id) {
	}

	/**
	 * Runs in the constructor between initComponents and fillFields.
	 */
	private void afterInit() {
	}
}
