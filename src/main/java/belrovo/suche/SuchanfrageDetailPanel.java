/*
 * Shows one search-request row read-only and supplies the settings for the list that hosts it. The
 * constructor builds four equal columns, sets the captions through controller lookups, blanks the
 * values and fills listeConfig, which the list reads through getConfig. showDataboxZeile keeps the
 * first selected row in curZeile and either fills the fields from fixed column indexes or resets
 * the form. The extra toolbar button is bound to OpenDocumentListener, which reads controller and
 * panelListe from this panel. setPanelTabelle must therefore have run before that button is
 * clicked.
 */
package belrovo.suche;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.GroupLayout;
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
 * Read-only detail view of the person in a search request row, with the document button wired to
 * the documents tab.
 */
public class SuchanfrageDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    /**
     * Package-private so that OpenDocumentListener can use it for text lookups, error messages and
     * the main window.
     */
    Controller controller;
    /**
     * Set only through setPanelTabelle. OpenDocumentListener asks it for the current row, so it
     * must be set before the document button is used.
     */
    PanelEinstellungListe panelListe;

    /**
     * Returned as the same object by getConfig. Every setting on it is made in the constructor.
     */
    private PanelEinstellungListeConfig listeConfig = new PanelEinstellungListeConfig();
    /**
     * Holds the first row of the latest selection, or null when nothing is selected. refreshForm
     * branches on it.
     */
    private DataboxZeile curZeile;
    private boolean isinit = false;

    public SuchanfrageDetailPanel(Controller controller) {
        this.controller = controller;
        // Must run first, because refreshForm writes to every component that is created here.
        initComponents();

        initListeners();

        // curZeile is still null at this point, so this only sets the captions, blanks the values
        // and calls applyIndex(-2).
        refreshForm();
       
        // Reads the static SuchanfragenPanel.title as it is now. If no SuchanfragenPanel has set
        // it yet, the value passed is null, and a later reassignment of title does not reach this
        // config.
        listeConfig.setJtreeName(SuchanfragenPanel.title);
        listeConfig.setJtreeIcon("16_16/rechnungspositionen_16_16.png");

        // Table number 1580 with variant 0. KontakteDetailPanel uses 1550 and 1.
        listeConfig.setTabelleNummer(1580);
        listeConfig.setTabellenVariante(0);

        listeConfig.setFilter1Hide(false);
        // Both filters are shown here, whereas the contacts list hides the second one.
        listeConfig.setFilter2Hide(false);

        // Several rows may be selected, but showDataboxZeile displays only the first row of the
        // selection.
        listeConfig.setMultiSelect(true);
        // Hier werden die Spalten, die nicht gelöscht werden dürfen angegeben
        listeConfig.setFeldNoDel(4);
        listeConfig.setPanelDetailHide(true);

        configureButton();

        isinit = true;
    }
    
    /**
     * Turns on the first extra list button and binds it to a new OpenDocumentListener for this
     * panel. The icon is loaded from the classpath root, so doc24.png must be present there.
     */
    private void configureButton() {
        listeConfig.setButtonZus1Hide(false);
        listeConfig.setButtonZus1Icon(new ImageIcon(this.getClass().getResource("/doc24.png")));
        listeConfig.setButtonZus1ToolTipText(controller.s("dokumente"));
        listeConfig.setButtonZus1ActionListener(new OpenDocumentListener(this));
    }

    /**
     * Returns a new edit panel on each call, with both further arguments null, so no edit state is
     * kept between calls.
     */
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new SuchanfrageEditPanel(controller, null, null);
    }

    /**
     * Rebuilds the whole form. Captions are taken from controller lookups with a colon appended,
     * which replaces the German defaults from initComponents. All values are then blanked, and the
     * form is refilled from curZeile if a row is set. Called while a row is current, it therefore
     * relabels and refills instead of leaving the form empty.
     */
    private void refreshForm() {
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
        

        nameField.setText("");
        firstNameField.setText("");
        extraNameField.setText("");
        birthDateField.setText("");
        birthPlaceField.setText("");
        salutationField.setText("");
        numberField.setText("");
        noteArea.setText("");
        
        // The timestamp labels show "label" from initComponents until they are blanked here.
        createdDateLabel.setText("");
        createdTimeLabel.setText("");
        updatedDateLabel.setText("");
        updatedTimeLabel.setText("");
        
        // Only the text changes. The button stays disabled as initComponents left it.
        openButton.setText(controller.s("oeffnen"));
        borrowedLabel.setText(controller.s("ausgeliehen") + ":");

        if (curZeile == null) {
            // -2 marks the case where no row is shown. fillFields passes the row id instead.
            applyIndex(-2);
        } else {
            fillFields(curZeile);
        }
    }

    /**
     * Copies fixed columns of the row into the fields: 6, 7 and 8 for the three names, 9 for the
     * birth date, 10 for the birth place, 5 for the salutation, 4 for the number and 11 for the
     * note. Columns 0 and 2 are timestamps, and columns 1 and 3 are not shown. A null row leaves
     * the form unchanged.
     */
    private void fillFields(DataboxZeile zeile) {
        if (zeile == null) {
            return;
        }

        // Column 6 is also the value that OpenDocumentListener passes as the documents filter, so
        // both views rely on the same column.
        nameField.setText(zeile.get(6));
        firstNameField.setText(zeile.get(7));
        extraNameField.setText(zeile.get(8));
        // The birth date is shown exactly as stored, unlike the timestamps below, which are
        // formatted for display.
        birthDateField.setText(zeile.get(9));
        birthPlaceField.setText(zeile.get(10));
        salutationField.setText(zeile.get(5));
        numberField.setText(zeile.get(4));
        noteArea.setText(zeile.get(11));
        
        // The creation timestamp in column 0 is split into a date, formatted through the
        // controller, and a time, formatted with the controller's long time format.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, zeile.get(0)));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(0)));
        
        // The same split is applied to the change timestamp in column 2.
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, zeile.get(2)));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(2)));
        
        // Passes the row id. applyIndex receives -2 when the form is reset.
        applyIndex(zeile.getId());
    }

    private void applyIndex(int index) {}
    
    private void initListeners() {
    }

    /**
     * Builds four columns in a one-row grid, in the order the panels are added: an empty panel,
     * the person fields, the borrowed table with its button, and the note.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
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
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jScrollPane1 = new JScrollPane();
        borrowTable = new JTable();
        borrowedLabel = new JLabel();
        openButton = new JButton();
        jPanel3 = new JPanel();
        noteLabel = new JLabel();
        jScrollPane2 = new JScrollPane();
        noteArea = new JTextArea();

        

        // Equal minimum, preferred and maximum sizes pin the panel at 1044 by 200 pixels. Each of
        // the four grid cells therefore gets 1044 / 4 = 261 pixels of width.
        setMaximumSize(new Dimension(1044, 200));
        setMinimumSize(new Dimension(1044, 200));
        setPreferredSize(new Dimension(1044, 200));
        setLayout(new GridLayout(1, 4));

        jPanel1.setLayout(new GridLayout(1, 1));
        // Added first and given no children, so the leftmost quarter stays empty.
        add(jPanel1);

        // These German captions are defaults only. refreshForm replaces them with translated text
        // during construction.
        nameLabel.setText("Name:");

        firstNameLabel.setText("Vorname:");

        extraNameLabel.setText("Zusatzname:");

        // Every value field in this view is read-only, and refreshForm and fillFields are the only
        // methods that change their text.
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

        createdDateLabel.setText("label");

        createdTimeLabel.setText("label");

        updatedDateLabel.setText("label");

        updatedTimeLabel.setText("label");

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Captions form a trailing-aligned column, followed by a column of values. The salutation
        // field is fixed at 176 pixels, and the birth date field at 74 pixels shares its row with
        // the birth-place caption and field, which takes the remaining width.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(salutationLabel)
                    .addComponent(numberLabel)
                    .addComponent(birthDateLabel)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(extraNameLabel)
                        .addComponent(firstNameLabel, GroupLayout.Alignment.TRAILING)
                        .addComponent(nameLabel, GroupLayout.Alignment.TRAILING))
                    .addComponent(createdLabel)
                    .addComponent(updatedLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(firstNameField)
                    .addComponent(extraNameField)
                    .addComponent(numberField)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(birthPlaceLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(birthPlaceField)))
                .addContainerGap())
        );
        // Each caption and its value sit on one baseline row. In the last block, the created label
        // stacks above the updated row, while the created date and time keep a fixed 23-pixel gap
        // below them.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationLabel)
                    .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraNameLabel)
                    .addComponent(extraNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthDateLabel)
                    .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthPlaceLabel)
                    .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(createdDateLabel)
                            .addComponent(createdTimeLabel))
                        .addGap(23, 23, 23))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(createdLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(updatedLabel)
                            .addComponent(updatedDateLabel)
                            .addComponent(updatedTimeLabel))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Second grid column.
        add(jPanel2);

        jPanel4.setLayout(new BorderLayout());

        // The model is four rows of nulls under generic titles, and no method in this class
        // changes it.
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
        jScrollPane1.setViewportView(borrowTable);

        borrowedLabel.setText("Ausgeliehen:");

        openButton.setText("Öffnen");
        // The button starts disabled, and nothing in this class enables it.
        openButton.setEnabled(false);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // The caption sits on the left and the button on the right, separated by a gap of at least
        // 133 pixels that stretches. The scroll pane spans the full width and may shrink to 0.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(borrowedLabel)
                .addPreferredGap(ComponentPlacement.RELATED, 133, Short.MAX_VALUE)
                .addComponent(openButton))
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        // The scroll pane prefers 192 pixels of height and takes up any extra height below the
        // caption row.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(openButton)
                    .addComponent(borrowedLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
        );

        // The inner panel fills the centre of its BorderLayout parent.
        jPanel4.add(jPanel5, BorderLayout.CENTER);

        // Third grid column.
        add(jPanel4);

        noteLabel.setText("Interne Notiz:");

        // The note area is read-only. Its 20 columns and 5 rows only set its preferred size, and
        // style 0 is Font.PLAIN. If Arial Unicode MS is not installed, Java substitutes a default
        // font.
        noteArea.setEditable(false);
        noteArea.setColumns(20);
        noteArea.setFont(new Font("Arial Unicode MS", 0, 13)); // NOI18N
        noteArea.setRows(5);
        jScrollPane2.setViewportView(noteArea);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The scroll pane prefers a width of 254 pixels and may grow. The caption is kept
        // left-aligned by a gap that expands.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(noteLabel)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
        );

        // Fourth grid column.
        add(jPanel3);
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Always returns the same object that the constructor configured.
     */
    @Override
    public PanelEinstellungListeConfig getConfig() {
        return listeConfig;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelListe) {
        // Only stores the reference. OpenDocumentListener reads it later through the
        // package-private field.
        this.panelListe = panelListe;
    }

    @Override
    public void showDataboxZeile(List dbzl) {
        // dbzl must not be null. With several selected rows, only element 0 is used, and it must
        // be a DataboxZeile.
        if (dbzl.isEmpty()) {
            curZeile = null;
        } else {
            curZeile = (DataboxZeile) dbzl.get(0);
        }

        if (curZeile == null) {
            // Resets both the captions and the values, because curZeile is null here.
            refreshForm();
        } else {
            // Overwrites only the values. The captions keep the text they already have.
            fillFields(curZeile);
        }
    }

    
    
    private JButton openButton;
    private JLabel createdLabel;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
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
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable borrowTable;
    private JTextArea noteArea;
    private JTextField nameField;
    private JTextField firstNameField;
    private JTextField extraNameField;
    private JTextField birthDateField;
    private JTextField birthPlaceField; 
    private JTextField salutationField;
    private JTextField numberField;

}
