/*
 * Builds a tabbed edit form for one car record. The constructor lays out an empty tab pane and a
 * disabled save button, and setObjToGui later fills the pane with nine sub-panels that share one
 * object id and one lock timestamp. Saving first validates three sub-panels and the global error
 * controller. It then has every sub-panel except the reminder panel write into one DataboxZeile,
 * which is added to or updated in table 1500, and refreshes the parent tabs. The save button's
 * enabled state serves as the unsaved-changes flag: field number 0 enables it and a successful
 * save disables it.
 */
package belrovo.buyer.ui;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Bearbeitungsformular für ein Auto, aufgeteilt in Registerkarten.
 */
public class CarEditPanel extends JPanel implements InterfacePanel_Edit {
	private Controller controller;
	private DataboxZeile curRow;
	/**
	 * Becomes true only at the end of the constructor, and isFormInitialisiert reports it.
	 */
	private boolean formInit = false;

	private FahrzeugEditPanel allgemeinPanel;
	private DescriptionPanel beschreibungPanel;
	private PhotosPanel fotosPanel;
	private FeaturesPanel merkmalePanel;
	private SellerPanel verkaeuferPanel;
	private BuyerEditPanel kaeuferPanel;
	private ReminderPanel erinnerungenPanel;
	private CarsOfferPanel angebotePanel;
	private TestDrivePanel probefahrtenPanel;
	private InterfaceOpenReiter parentTabs;

	/**
	 * Id handed to every sub-panel; for a new car it is taken from a fresh DTO in setObjToGui.
	 */
	private int objId;

	/**
	 * Table number under which rows are added to and updated in controller.getData().
	 */
	private int tableId = 1500;
	private int asyncAnzahl = 0;

	/**
	 * @param controller controller
	 * @param parentTab  parent-tab
	 * @param curRow     Zeile aus dem Model, die bearbeitet werden soll. Bei null,
	 *                   wird ein neues Objekt erzeugt
	 */
	public CarEditPanel(Controller controller, InterfaceOpenReiter parentTab, DataboxZeile curRow) {
		// Must run before initSaveButtonText, because buttonSpeichern is created here and setting
		// text on a null button would throw.
		initComponents();
		this.controller = controller;
		this.parentTabs = parentTab;
		this.curRow = curRow;
		// Replaces the fixed label set in initComponents with the localized text.
		initSaveButtonText();
		formInit = true;
	}

	@Override
	public String getPanelTitelEdit() {
		// allgemeinPanel exists only after setObjToGui, so this must not be called before that.
		return allgemeinPanel.getDisplayName();
	}

	@Override
	public String getPanelTitelNew() {
		return controller.s("neues_auto");
	}

	private void initSaveButtonText() {
		buttonSpeichern.setText(controller.s("speichern"));
	}

	private void initComponents() {
		tabbedPane = new JTabbedPane();
		buttonSpeichern = new JButton();

		buttonSpeichern.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		buttonSpeichern.setText("Speichern");
		// Starting disabled makes an untouched existing row count as saved; setObjToGui enables
		// the button at once for a new car.
		buttonSpeichern.setEnabled(false);
		buttonSpeichern.addActionListener(new SaveClickListener(this));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 929, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup().addContainerGap().addComponent(buttonSpeichern)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap()
						.addComponent(buttonSpeichern).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)));

	}

	/**
	 * Erzeugt die Registerkarten für das zu bearbeitende Objekt.
	 */
	@Override
	public void setObjToGui(DataboxZeile curRow) {
		// For a null row a DTO is created only to obtain its id, and saving is enabled immediately
		// so the new car counts as unsaved.
		if (curRow == null) {
			objId = controller.newDto().getId();
			buttonSpeichern.setEnabled(true);
		} else {
			objId = curRow.getId();
		}
		// A single timestamp is shared by every sub-panel except ReminderPanel, which receives
		// only the id.
		String lockTS = TmTimestamp.getCurTimeStamp();
		allgemeinPanel = new FahrzeugEditPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(FahrzeugEditPanel.allgemeinTitle, allgemeinPanel);
		beschreibungPanel = new DescriptionPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(DescriptionPanel.descriptionTitle, beschreibungPanel);
		fotosPanel = new PhotosPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(PhotosPanel.photosTitle, fotosPanel);
		merkmalePanel = new FeaturesPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(FeaturesPanel.featuresTitle, merkmalePanel);
		verkaeuferPanel = new SellerPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(SellerPanel.sellerTitle, verkaeuferPanel);
		kaeuferPanel = new BuyerEditPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(BuyerEditPanel.buyerLabel, kaeuferPanel);
		erinnerungenPanel = new ReminderPanel(controller, this, objId);
		tabbedPane.add(ReminderPanel.reminderTitle, erinnerungenPanel);
		angebotePanel = new CarsOfferPanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(CarsOfferPanel.title, angebotePanel);
		probefahrtenPanel = new TestDrivePanel(controller, this, this.curRow, objId, lockTS);
		tabbedPane.add(TestDrivePanel.probefahrtTitle, probefahrtenPanel);
	}

	/**
	 * Daten aus den Feldern in einen DataboxZeile-Datensatz packen.
	 */
	@Override
	public void setGuiToObj(DataboxZeile curRow) {
		// An id of 0 is not copied, so the target row keeps the id it already has.
		if (objId != 0)
			curRow.setId(objId);
		// All eight writing panels fill the same row in this order; the reminder panel contributes
		// nothing here.
		allgemeinPanel.writeToZeile(curRow);
		beschreibungPanel.saveToRow(curRow);
		fotosPanel.saveToRow(curRow);
		merkmalePanel.saveToRow(curRow);
		verkaeuferPanel.saveToRow(curRow);
		kaeuferPanel.saveRow(curRow);
		angebotePanel.saveToRow(curRow);
		probefahrtenPanel.updateRow(curRow);
	}

	@Override
	public boolean sindEingabenKorrekt() {
		// Checks stop at the first failing panel, and only the general, seller and buyer panels
		// are validated.
		if (!allgemeinPanel.validateInput())
			return false;
		if (!verkaeuferPanel.validateInput())
			return false;
		if (!kaeuferPanel.isInputValid())
			return false;

		// After the panel checks, pending errors collected by a FehlerMeldungController are shown
		// and the save is refused.
		FehlerMeldungController myFehlerMeldungController = new FehlerMeldungController(controller);
		if (myFehlerMeldungController.istFehlerhaft()) {
			myFehlerMeldungController.showFehlermeldung();
			return false;
		}
		return true;
	}

	final void onSaveClick(ActionEvent evt) {
		save();
	}

	/**
	 * Speichern des Autos in die Liste.
	 */
	public void save() {
		// Invalid input returns before the wait cursor is set, so this path never leaves the
		// cursor waiting.
		if (!sindEingabenKorrekt())
			return;

		controller.setCursorWait();
		// Storing the new row in curRow makes later saves update it instead of adding a second
		// row.
		if (curRow == null) {
			DataboxZeile newRow = controller.newDto();
			setGuiToObj(newRow);
			controller.getData().add(tableId, newRow);
			this.curRow = newRow;
		} else {
			setGuiToObj(curRow);
			controller.getData().updateTabelle(tableId, curRow);
		}
		// Refreshes the list, retitles the tab from the general panel's name, then disables the
		// button to mark the form as saved.
		parentTabs.refreshTabelle(null);
		parentTabs.refreshTabName(this, getPanelTitelEdit());
		buttonSpeichern.setEnabled(false);
		controller.setCursorDefault();
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public boolean tabEscFragen() {
		// True only while the save button is disabled, meaning no unsaved changes are pending.
		return !buttonSpeichern.isEnabled();
	}

	@Override
	public String tabFrageTitle() {
		return controller.s("bestaetigung");
	}

	@Override
	public String tabFrageMess() {
		return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
	}

	@Override
	public boolean tabEscClickSave() {
		// Same validation and write as save, but it neither changes the cursor, renames the tab
		// nor stores a newly added row in curRow.
		if (!sindEingabenKorrekt())
			return false;
		if (curRow == null) {
			DataboxZeile newRow = controller.newDto();
			setGuiToObj(newRow);
			controller.getData().add(tableId, newRow);
		} else {
			setGuiToObj(curRow);
			controller.getData().updateTabelle(tableId, curRow);
		}
		parentTabs.refreshTabelle(null);
		buttonSpeichern.setEnabled(false);
		return true;
	}

	@Override
	public void tabEscClickCancel() {
	}

	@Override
	public void feldeGeaendert(int feldNr) {
		// Field number 0 marks a change and enables saving; 10 retitles the tab with the general
		// panel's display name; any other number is ignored.
		if (feldNr == 0)
			buttonSpeichern.setEnabled(true);
		else if (feldNr == 10) {
			if (parentTabs != null)
				parentTabs.refreshTabName(getPanel(), getPanelTitelEdit());
		}
	}

	@Override
	public boolean isFormInitialisiert() {
		return formInit;
	}

	@Override
	public void tabClose(int tabIndex) {
		parentTabs.tabClose(tabIndex);
	}

	@Override
	public void setEnterKeyListener(IListener newListener) {
		// Aktion für Eingabetaste. Wird in dieser Ausführung nicht benötigt.
	}

	@Override
	public DataboxZeile getObj() {
		return curRow;
	}

	// Variables declaration - do not modify
	private javax.swing.JButton buttonSpeichern;
	private javax.swing.JTabbedPane tabbedPane;
	// End of variables declaration
} // End of CarEditPanel
