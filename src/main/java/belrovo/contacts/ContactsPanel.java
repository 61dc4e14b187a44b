/*
 * Shows the contacts of data table 1550, group 0, in a filterable JTable. A toolbar offers new,
 * edit, delete, print, export and PDF save, plus a button that jumps to the documents tab. The
 * constructor runs initComponents, then stores the controller, then runs applyTexts, setupTable
 * and registerListeners in that order, and only afterwards does isFormInitialisiert report true. A
 * change in the search field or the role combo reaches feldeGeaendert and calls refresh. refresh
 * refills the combo from table 1551 when the sizes differ, rebuilds the row-id filter in
 * applyFilter and refreshes the table model. The listener classes in this package keep a reference
 * to the panel, and clicks reach its methods or its package-visible fields through them.
 */
package belrovo.contacts;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements InterfaceWaitCursor, so the panel itself can be handed to DialogPrintPdf. Also
 * implements TmListenersInterface through isFormInitialisiert and feldeGeaendert.
 * registerListeners passes the panel to TmListeners.initListener with field number 0, which is the
 * number feldeGeaendert handles.
 */
public class ContactsPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface
{

	// ===========================================================================================
	// region Variablen --------------------------------------------------------------------------
	// ===========================================================================================

	/**
	* Übersetzter Bezeichnungstext.
	**/
	static public String contactsLabel;
	/**
	 * Package-visible, like tableModel, because DeleteSelectedListener and EditRowListener read
	 * owner.controller and owner.tableModel directly at click time.
	 */
	protected Controller controller;
	private boolean initialised;
	/**
	 * Created once in setupTable and refilled by every applyFilter call. applyFilter must not run
	 * before it exists, and the constructor order makes sure it does not.
	 */
	private PanelEinstellungListe_Filter_BenDef columnFilter;
	/**
	 * Null until setupTable assigns the result of TmTabelle.setTabMod. While it is still null,
	 * refresh rebuilds the filter but skips the table update.
	 */
	TabellenModell tableModel = null;
	private ButtonGroup buttonGroup1;
	private ButtonGroup buttonGroup2;
	private ButtonGroup buttonGroup3;
	private JButton documentButton;
	private JButton pdfButton;
	private JButton refreshButton;
	private JButton printButton;
	private JButton exportButton;
	private JComboBox filterCombo;
	private JButton deleteButton;
	private JButton editButton;
	private JButton columnsButton;
	private JButton newButton;
	/**
	 * Shows the table's row count in brackets. setupTable and refresh rewrite it.
	 */
	private JLabel countLabel;
	private JLabel filterLabel;
	private JLabel roleLabel;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	private JTable table;
	/**
	 * Its trimmed text is the search term used by applyFilter. applyTexts empties it, removing the
	 * designer placeholder, before setupTable filters for the first time.
	 */
	private JTextField filterField;

	// endregion Variablen


	// ===========================================================================================
	// region Konstruktor ------------------------------------------------------------------------
	// ===========================================================================================

	/**
	* Konstruktor.
	* @param controller der Controller der Anwendung.
	*/
	public ContactsPanel (Controller controller)
	{
		// Stays false while the steps below run, so isFormInitialisiert answers false during
		// construction.
		initialised = false;
		// The components must exist before applyTexts and setupTable touch them. controller is
		// still null at this point, so initComponents must not use it.
		initComponents();
		this.controller = controller;

		// Besides the texts, this fills the role combo and clears the search field, and the first
		// applyFilter call inside setupTable reads both.
		applyTexts();
		// Builds columnFilter and tableModel; refresh and the listener classes depend on both.
		setupTable();
		// Runs after the table model exists, so a field change can already be answered by a full
		// refresh.
		registerListeners();
		initialised = true;
	}

	/**
	* Setzt alle Texte des Panels.
	*/
	private void applyTexts ()
	{
		// The label is static, so every new ContactsPanel overwrites it for all instances.
		contactsLabel = controller.s("kontakte");

		/** Buttons im Panel */
		newButton.setToolTipText(null);
		newButton.setText(controller.s("anlegen"));
		editButton.setToolTipText(controller.s("aendern"));
		deleteButton.setToolTipText(controller.s("loeschen"));
		documentButton.setToolTipText(controller.s("dokumente"));
		refreshButton.setToolTipText(controller.s("aktualisieren"));
		printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
		exportButton.setToolTipText(controller.s("exportieren"));
		pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
		columnsButton.setToolTipText(controller.s("tabelleneinstellungen"));

		/** Rest */
		filterLabel.setText(controller.s("filterbegriff") + ":");
		roleLabel.setText(controller.s("rolle") + ":");
		filterField.setText("");

		// Fills the role combo from data table 1551, group 0. refresh later compares that table's
		// row count with the combo size to decide whether to refill it.
		Databox_Combobox.fillComboAusDatabox(controller, filterCombo, 1551, 0, 2);

	}

	/**
	 * Both controls are registered with field number 0, so feldeGeaendert answers a changed search
	 * text and a changed role in the same way, with refresh(null).
	 */
	private void registerListeners ()
	{
		TmListeners.initListener(this,filterField,0);
		TmListeners.initListener(this,filterCombo,0);
	}
	// endregion Konstruktor


	// region GUI Builder ------------------------------------------------------------------------
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        scrollPane = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        pdfButton = new JButton();
        exportButton = new JButton();
        printButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        newButton = new JButton();
        columnsButton = new JButton();
        countLabel = new JLabel();
        refreshButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        roleLabel = new JLabel();
        filterCombo = new JComboBox<>();
        documentButton = new JButton();

        // Placeholder model from the form designer with four empty rows. setupTable hands the
        // table to TmTabelle.setTabMod afterwards.
        table.setModel(new DefaultTableModel(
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
        table.setRowHeight(20);
        // With single selection, getSelectedRows yields at most one index. So the loop in
        // DeleteSelectedListener handles one row, and the length checks in onDocumentClick and
        // EditRowListener in practice catch an empty selection.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollPane.setViewportView(table);

        // Icons are loaded from the classpath root. If a resource is missing, getResource returns
        // null, creating the ImageIcon throws, and construction of the panel fails.
        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("");
        pdfButton.setFocusPainted(false);
        // Every toolbar button gets a small listener class that calls back into this panel. The
        // new, delete and edit buttons get a second listener in setupTable, and both run on a
        // click.
        pdfButton.addActionListener(new PdfSaveListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportListener(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("Exportieren");
        deleteButton.addActionListener(new DeleteButtonListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Show treaty");
        editButton.addActionListener(new EditButtonListener(this));

        newButton.setText("Anlegen");
        newButton.setToolTipText("");
        newButton.addActionListener(new NewButtonListener(this));

        columnsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        columnsButton.setToolTipText("Columns setup");
        columnsButton.addActionListener(new ColumnsButtonListener(this));

        countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder text, replaced with the real row count at the end of setupTable.
        countLabel.setText("[5.444]");

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.setToolTipText("Show treaty");
        refreshButton.addActionListener(new RefreshButtonListener(this));

        filterLabel.setText("Suchfeld:");

        filterField.setText("jTextField2");

        roleLabel.setText("Rolle:");

        filterCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        documentButton.setIcon(new ImageIcon(getClass().getResource("/doc24.png"))); // NOI18N
        documentButton.addActionListener(new DocumentButtonListener(this));

        // Lays the toolbar out in one row. The action buttons are 33 px wide, followed by the
        // search field and the role combo. Then comes a gap that prefers 360 px and can grow
        // without limit, which pushes the count label and the columns button to the right edge.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(newButton)
                .addGap(7, 7, 7)
                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(documentButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addGap(7, 7, 7)
                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addGap(7, 7, 7)
                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(filterLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(roleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(filterCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 360, Short.MAX_VALUE)
                .addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addGap(9, 9, 9)
                .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, all toolbar controls share one row, and the labels, the search field and the
        // combo line up on their text baseline.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(columnsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(newButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(countLabel)
                            .addComponent(filterLabel)
                            .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(roleLabel)
                            .addComponent(filterCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(documentButton, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(scrollPane)
                        .addContainerGap())
                    .addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The toolbar is fixed at 48 px high, and the scroll pane takes all remaining height,
        // preferring 471 px.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE))
        );

    }

	// endregion GUI Builder


	// ===========================================================================================
	// region Action Listenerklassen -------------------------------------------------------------
	// ===========================================================================================
	/**
	 * Wird im PdfSaveListener verwendet
	 *
	 * @param evt
	 */
	void savePdf (ActionEvent evt)
	{
		// Builds a DialogPrintPdf over the table with the translated contacts title and this panel
		// as InterfaceWaitCursor, then calls its PDF save.
		new DialogPrintPdf(controller, table, controller.s("kontakte"), this).speichernAlsPdf();
	}

	/**
	 * Wird im ExportListener verwendet
	 *
	 * @param evt
	 */
	final void exportTable (ActionEvent evt)
	{
		// The file name is the translated contacts label, a space and TmDatum's current date. For
		// example, a label of "Contacts" gives "Contacts " followed by the date text.
		String dateiName = controller.s("kontakte") + " " + TmDatum.getCurDatum(controller);

		TmExportTabelle.export(controller, table, dateiName);
	}

	final void printTable (ActionEvent evt)
	{
		// Same dialog setup as savePdf, but calls drucken instead of the PDF save.
		new DialogPrintPdf(controller, table, controller.s("kontakte"), this).drucken();
	}

	final void onDeleteClick (ActionEvent evt)
	{
	}

	final void onEditClick (ActionEvent evt)
	{
	}

	final void onNewClick (ActionEvent evt)
	{
	}

	final void onColumnsClick (ActionEvent evt)
	{
	}

	final void onRefreshClick(ActionEvent evt)
	{
		// Passes no row on to TmTabelle.refreshTabelle.
		refresh(null);
	}
	/**
	 * Opens the documents tab filtered by column 4 of the selected contact. Exactly one row
	 * must be selected.
	 */
	final void onDocumentClick(ActionEvent evt)
	{
		// The first selected index goes straight to tableModel.getObjNachIndex.
		int[] selectedRow = table.getSelectedRows();
		if(selectedRow.length != 1)
		{
			// Zero selected rows, or more than one, show this error and leave the view unchanged.
			controller.showFehler(controller.s("bitte_waehlen_sie_eine_zeile_aus."));
			return;
		}
		DataboxZeile objNachIndex = tableModel.getObjNachIndex(selectedRow[0]);
		// The wait cursor covers the filter change and the tab switch, and is reset only at the
		// end of this method.
		setCursorWait();
		// The controller's GUI must be a MainFrame, or this cast throws. The contact's column 4
		// value becomes the documents panel's filter for its column 9.
		MainFrame gui = (MainFrame)controller.getGui();
		// The filter is set before switching tabs; the journal is brought to the front after the tab is shown.
		gui.getDocumentsPanel().applyFilter(9,objNachIndex.get(4));
		gui.showDocumentsTab();
		gui.getDocumentsPanel().selectPanel();
		setCursorDefault();
	}
	/**
	 * Part of InterfaceWaitCursor. Each call installs a new Cursor of the given type on this
	 * panel.
	 */
	public void setCursorWait()
	{
		setCursor(new Cursor (Cursor.WAIT_CURSOR));
	}
	public void setCursorDefault()
	{
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
	}
	// ===========================================================================================
	// endregion Action Listenerklassen
	// ===========================================================================================

	// region Tabelle ----------------------------------------------------------------------------

	/**
	 * Richtet die Tabelle ein, setzt die Tooltips und weist den Buttons ihre ActionListener zu.
	 */
	private void setupTable ()
	{
		// Data table 1550 with group 0 holds the contacts. The same pair is used by applyFilter,
		// DeleteSelectedListener and both DialogEinstellung_Edit calls.
		int idDbTabelle = 1550;
		int curGruppe = 0;
		// These locals point to the same components as the fields.
		final JTable table = this.table;
		final JButton newButton = this.newButton;
		final JButton editButton = this.editButton;
		final JButton deleteButton = this.deleteButton;
		final JButton einstellungenButton = this.columnsButton;
		final JLabel labelAnzahl = this.countLabel;

		newButton.setToolTipText(controller.s("anlegen"));
		deleteButton.setToolTipText(controller.s("loeschen"));
		editButton.setToolTipText(controller.s("aendern"));
		einstellungenButton.setToolTipText(controller.s("tabelleneinstellungen"));

		/**
		 * Filter erstellen.
		 */
		columnFilter = new PanelEinstellungListe_Filter_BenDef(controller);
		// Fills columnFilter before the model is created, so setTabMod receives a filter that
		// already reflects the current search text and role.
		applyFilter();
		/**
		 * Tabelle einrichten
		 */
		tableModel = TmTabelle.setTabMod(controller, idDbTabelle, curGruppe, table, columnFilter);

		/**
		 * ActionListener für alle Bedienelemente setzen.
		 */
		newButton.addActionListener(new NewRowListener(this));
		// Adds NewRowListener, DeleteSelectedListener and EditRowListener alongside the listeners
		// attached in initComponents.
		deleteButton.addActionListener(new DeleteSelectedListener(this, table));
		editButton.addActionListener(new EditRowListener(this, table));

		/**
		 * Einstellungsbutton
		 */
		TmTabelle.initEinstPopup(controller, einstellungenButton, idDbTabelle, curGruppe, tableModel, table);
		// initEinstPopup is called a second time, this time without a button. Its result goes to
		// setBE_und_DoppelClick together with the new, delete, edit and settings buttons and their
		// translated labels.
		TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(controller, null, idDbTabelle, curGruppe, tableModel, table), newButton, controller.s("anlegen"), 
                deleteButton, controller.s("loeschen"), editButton, controller.s("aendern"), einstellungenButton, controller.s("tabelleneinstellungen"));

		/**
		 * Diverse Anzeigen updaten
		 */
		if (labelAnzahl != null)
		{
			// The count is the JTable's row count after the model is set, formatted by TmZahl and
			// wrapped in brackets.
			labelAnzahl.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
		}
	}
	// endregion Tabelle

	// ===========================================================================================
	// region Board interface --------------------------------------------------------------------
	// ===========================================================================================

	public boolean isFormInitialisiert ()
	{
		// False from the start of the constructor until all of its setup steps have run.
		return initialised;
	}


	/**
	 * Field number 0 is the number registerListeners uses for both the search field and the role
	 * combo. Any other number is ignored.
	 */
	public void feldeGeaendert (int feldNr)
	{
		// Filter
		if (feldNr == 0)
		{
			refresh(null);
			return;
		}
	}
	// endregion Board interface

	// ===========================================================================================
	// region Tabelle ----------------------------------------------------------------------------
	// ===========================================================================================

	/**
	* aktualisiert die Tabelle
	*/
	public void refresh (DataboxZeile curZeile)
	{
		// Combobox neu füllen, falls sich die Anzahl der Einträge geändert hat
		if (controller.getData().getTabelle(1551, 0).getZeilen().size() != filterCombo.getItemCount() - 1)
		{
			// The check treats the combo as holding one item more than table 1551 has rows. For
			// example, 3 rows and 4 items leave the combo alone, while a fourth row (4 against 3)
			// triggers the refill. Emptying the combo first means the refill starts from no items.
			filterCombo.removeAllItems();
			Databox_Combobox.fillComboAusDatabox(controller, filterCombo, 1551, 0, 2);
		}
		// Runs before the model null check, so columnFilter matches the current search and role
		// even while no model exists.
		applyFilter();
		if(tableModel == null) return;
		// The refresh listeners pass on the row they receive. The refresh button, field changes
		// and DeleteSelectedListener pass null.
		TmTabelle.refreshTabelle(tableModel, curZeile, table);

		/**
		 * Diverse Anzeigen updaten
		 */
		countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
	}

	/**
	 * Rebuilds columnFilter from scratch. It collects the ids of the rows in table 1550 that pass
	 * both the role check and the text check, and hands them over with column index -1.
	 */
	private void applyFilter ()
	{
		// Clears every condition, so only the id list built below remains in the filter.
		columnFilter.removeAllBedingungen();
		String strFilter = filterField.getText().trim();
		// An empty combo value turns the role check off.
		String zusatzfilterCombo = TmUtils.getComboValue(filterCombo);
		List<String> validIds = new ArrayList<>();
		for(DataboxZeile zeile:controller.getData().getTabelle(1550,0).getZeilen())
		{
			// check combo first
			if(!zusatzfilterCombo.isEmpty() && !zeile.get(12).equals(zusatzfilterCombo)) continue;
			// then check text filter
			if(!strFilter.isEmpty())
			{
				// Joins columns 4 to 15 with a '#' after each and compares them against the term
				// in upper case. For example, the term "mül" keeps a row whose column 5 is
				// "Müller". Because the columns are joined, a term containing '#' can match across
				// neighbours: "a#b" matches when column 4 ends in a and column 5 starts with b.
				// Column 12, which the role check compares with the combo value, is searched as
				// well.
				if(!(""+zeile.get(4)+"#"+zeile.get(5)+"#"+zeile.get(6)+"#"+zeile.get(7)+"#"+zeile.get(8)+"#"+zeile.get(9)+"#"+zeile.get(10)+"#"+zeile.get(11)+"#"+zeile.get(12)+"#"+zeile.get(13)+"#"+zeile.get(14)+"#"+zeile.get(15)+"#").toUpperCase().contains(strFilter.toUpperCase())) continue;
			}
			// Ids are collected as strings.
			validIds.add(""+zeile.getId());
		}
		// The whole id list becomes a single condition; when no row passes, the list handed over
		// is empty.
		columnFilter.addBedingung(-1, validIds);
	}
	// endregion Tabelle

	/**
	 * Öffnet den Dialog zum Anlegen eines neuen Eintrags.
	 */
	public void openNewContactDialog()
	{
		// Opens DialogEinstellung_Edit for table 1550, group 0, with a PersonEditPanel and no
		// existing row. The ContactsRefreshListener lets the dialog call refresh on this panel.
		new DialogEinstellung_Edit(controller, new PersonEditPanel(controller,null,null),1550,0,new ContactsRefreshListener(this),null,null);
	}

}
