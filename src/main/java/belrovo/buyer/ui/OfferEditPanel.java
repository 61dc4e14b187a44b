/*
 * Edits one offer row. setObjToGui either fills the form from an existing row or, for a null row,
 * generates the next free number and opens the contact picker at once. setGuiToObj writes the form
 * back with timestamps and the vehicle id, and sindEingabenKorrekt rejects duplicate or empty
 * numbers before a save. While the form is open, the read-only contact fields change only through
 * refreshFromZeile, which both OfferContactPickListener and OfferContactRefreshListener call.
 * kontaktId, name3, lastNummer and the two timestamps carry state from loading to saving.
 */
package belrovo.buyer.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import belrovo.config.liste.KontakteDetailPanel;
import belrovo.contacts.PersonEditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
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
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Edit panel for one row of table 1540: an offer with a number, a linked contact copied from
 * table 1550, and offer fields. Column layout used here: 0 create timestamp, 2 update timestamp, 4
 * number, 5 contact id, 6 to 9 contact number, salutation, name, first name, 10 the contact's third
 * name, 11 birth date, 12 vehicle id, 13 price, 14 valid until, 15 remark.
 */
public class OfferEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

	/**
	 * Supplies texts through s(...), settings, the tables 1540 and 1550, and date and time
	 * formats; nearly every method here dereferences it.
	 */
	private Controller controller;
	/**
	 * The row last given to the constructor or to setObjToGui, and null while a new offer is being
	 * created. nummerExists compares row ids against it, and onZoomClick hands it to
	 * PersonEditPanel.
	 */
	private DataboxZeile zeile;
	/**
	 * initTexts sets both to the current time. setObjToGui replaces each one with column 0 or 2 of
	 * the row when that column is non-empty, and setGuiToObj writes createTimestamp back to column
	 * 0.
	 */
	private String createTimestamp;
	private String updateTimestamp;
	/**
	 * Row id of the linked contact in table 1550. -1 means no contact: the zoom button then stays
	 * disabled, and setGuiToObj saves the text "-1" to column 5.
	 */
	private int kontaktId = -1;
	/**
	 * Carries column 10 from load to save. No widget shows it, so only setObjToGui and
	 * refreshFromZeile (from contact column 8) change it.
	 */
	private String name3 = "";
	/**
	 * Settings keys for the number prefix and the last issued number. setObjToGui reads both, and
	 * setGuiToObj writes the new number under nummerKey.
	 */
	public static String praefixKey = "num.praefix.1540";
	public static String nummerKey = "num.nummer.1540";
	/**
	 * Numeric part generated for a new offer. It stays 0 when an existing row is loaded, and
	 * setGuiToObj relies on that to leave the setting unchanged.
	 */
	private int lastNummer;
	/**
	 * False while the constructor runs and true once it has finished; isFormInitialisiert returns
	 * it.
	 */
	private boolean initialised;
	private InterfaceOpenReiter reiter;
	/**
	 * Vehicle id from the constructor. Every save writes it to column 12, whatever that column
	 * held before.
	 */
	private int fahrzeugId = 0;

	/**
	 * Erzeugt das Panel fuer eine Zeile der Tabelle 1540.
	 * @param controller .
	 * @param reiter .
	 * @param zeile .
	 * @param fahrzeugId wird in Spalte 12 der Zeile gespeichert.
	 */
	public OfferEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile zeile, int fahrzeugId) {
		// The order matters: initComponents creates the widgets that initTexts then labels and
		// clears, so calling initTexts first would hit null fields. The row is only stored here;
		// its values reach the form when setObjToGui is called.
		initialised = false;
		initComponents();
		this.controller = controller;
		this.reiter = reiter;
		this.zeile = zeile;
		this.fahrzeugId = fahrzeugId;
		initTexts();
		postInit();
		initialised = true;
	}

	/**
	 * Titles for edit mode and new mode, looked up by key through controller.s.
	 */
	public String getPanelTitelEdit() {
		return controller.s("aendern");
	}

	public String getPanelTitelNew() {
		return controller.s("anlegen");
	}

	/**
	 * Replaces the designer's placeholder texts with texts looked up through controller.s. It
	 * shows the controller's currency sign and empties every input and value widget. Both
	 * timestamps start at the current time, so a new offer has a creation time before it is ever
	 * saved.
	 */
	private void initTexts() {
		((TitledBorder) allgemeinPanel.getBorder()).setTitle(controller.s("allgemein"));
		nummerLabel.setText(controller.s("nummer") + ":");
		createdtLabel.setText(controller.s("createdt") + ":");
		updatedtLabel.setText(controller.s("updatedt") + ":");

		((TitledBorder) kontaktdatenPanel.getBorder()).setTitle(controller.s("kontaktdaten"));
		nummerDetailLabel.setText(controller.s("nummer") + ":");
		anredeLabel.setText(controller.s("anrede") + ":");
		nameLabel.setText(controller.s("name1") + ":");
		vornameLabel.setText(controller.s("name2") + ":");
		geburtsdatumLabel.setText(controller.s("geburtsdatum") + ":");

		((TitledBorder) angebotPanel.getBorder()).setTitle(controller.s("angebot"));
		preisLabel.setText(controller.s("preis") + ":");
		gueltigBisLabel.setText(controller.s("gueltig_bis") + ":");
		bemerkungLabel.setText(controller.s("bemerkung") + ":");
		waehrungLabel.setText(controller.getWaehrungszeichen());
		

		// One call serves both values, so a new offer starts with identical creation and update
		// times.
		createTimestamp = TmTimestamp.getCurTimeStamp();
		updateTimestamp = createTimestamp;
		createDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
		createTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
		updateDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp));
		updateTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));
		nummerField.setText("");
		kontaktNummerField.setText("");
		anredeValueLabel.setText("");
		nameValueLabel.setText("");
		vornameValueLabel.setText("");
		geburtsdatumValueLabel.setText("");
		preisField.setText("");
		gueltigBisField.setText("");
		bemerkungArea.setText("");
		TmTextArea.turnOffTabs(bemerkungArea);
	}

	/**
	 * With a null row, the code starts a new offer: it generates a number and opens the contact
	 * picker, and the contact widgets stay empty from initTexts. With a non-null row, it copies
	 * the row's columns into the form and sets the zoom button from the stored contact id.
	 */
	public void setObjToGui(DataboxZeile zeile) {
		// This is assigned first because nummerExists reads this.zeile. With null, no row is
		// excluded from the duplicate check during numbering.
		this.zeile = zeile;
		if (zeile == null) {
			// A missing prefix becomes the empty string, so the generated numbers are then plain
			// digits.
			String praefix = controller.getEinstellung(praefixKey);
			if (praefix == null)
				praefix = "";

			// Example: prefix "A-" and a stored number of 41 give 42. If another row already has
			// "A-42" in column 4, the loop tries "A-43", and so on until the text is unused. The
			// setting itself changes only later, on save.
			lastNummer = controller.getEinstellungInt(nummerKey) + 1;
			while (nummerExists(praefix + lastNummer)) {
				lastNummer++;
			}
			nummerField.setText(praefix + lastNummer);
			// A new offer opens the contact pick dialog at once. A picked row returns through
			// OfferContactPickListener into refreshFromZeile.
			openDictDialog();
		} else {
			// An empty column 0 or 2 leaves the time taken in initTexts in place, so the date
			// labels never go blank.
			if (!zeile.get(0).isEmpty())
				createTimestamp = zeile.get(0);

			if (!zeile.get(2).isEmpty())
				updateTimestamp = zeile.get(2);

			createDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
			createTimeLabel
					.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
			updateDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp));
			updateTimeLabel
					.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));
			nummerField.setText(zeile.get(4));
			// TmUtils.pars gets -1 as its second argument. The code treats -1 as "no contact" and
			// enables the zoom button only for any other id, because onZoomClick looks the contact
			// up by this id.
			kontaktId = TmUtils.pars(zeile.get(5), -1);
			if (kontaktId == -1)
				zoomButton.setEnabled(false);
			else
				zoomButton.setEnabled(true);
			
			kontaktNummerField.setText(zeile.get(6));
			anredeValueLabel.setText(zeile.get(7));
			nameValueLabel.setText(zeile.get(8));
			vornameValueLabel.setText(zeile.get(9));
			
			// Column 10 has no widget. It is held in name3 so that setGuiToObj writes it back
			// unchanged.
			name3 = zeile.get(10);

			geburtsdatumValueLabel.setText(zeile.get(11));
			preisField.setText(zeile.get(13));
			gueltigBisField.setText(zeile.get(14));
			bemerkungArea.setText(zeile.get(15));
		}
	}

	/**
	 * Writes the form into the row passed in; this.zeile is left as it is. Example: a new offer
	 * numbered with lastNummer 43 stores "43" under nummerKey, so the next new offer starts its
	 * search at 44.
	 */
	public void setGuiToObj(DataboxZeile zeile) {
		if (lastNummer != 0)
			controller.setEinstellung(nummerKey, "" + lastNummer);
		
		// Column 0 always gets createTimestamp: the row's own value when it had one, otherwise the
		// time from initTexts. An empty column 2 marks a row that was never saved, so it receives
		// the creation time; otherwise it receives the current time.
		zeile.set(0, createTimestamp);
		if (zeile.get(2).isEmpty())
			zeile.set(2, createTimestamp);
		else
			zeile.set(2, TmTimestamp.getCurTimeStamp());

		// The vehicle id comes from the constructor and cannot be changed in the form.
		zeile.set(12, "" + fahrzeugId);
		zeile.set(4, nummerField.getText());
		// The text "-1" is stored when no contact was ever picked or loaded.
		zeile.set(5, "" + kontaktId);
		// Contact values are read back from read-only widgets, so they are exactly what
		// setObjToGui or refreshFromZeile last displayed.
		zeile.set(6, kontaktNummerField.getText());
		zeile.set(7, anredeValueLabel.getText());
		zeile.set(8, nameValueLabel.getText());
		zeile.set(9, vornameValueLabel.getText());
		zeile.set(10, name3);
		zeile.set(11, geburtsdatumValueLabel.getText());
		zeile.set(13, preisField.getText());
		zeile.set(14, gueltigBisField.getText());
		zeile.set(15, bemerkungArea.getText());
	}

	/**
	 * Runs two checks in order. A duplicate number shows its own error dialog and returns false at
	 * once. Otherwise an empty or whitespace-only number is collected through
	 * FehlerMeldungController and reported. The duplicate check uses the untrimmed text, so an
	 * empty field that matches another row's empty column 4 reports a duplicate, not an empty
	 * field.
	 */
	public boolean sindEingabenKorrekt() {
		FehlerMeldungController fehlerController = new FehlerMeldungController(controller);

		if (nummerExists(nummerField.getText())) {
			JOptionPane.showMessageDialog(null,
					controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
					controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		if (nummerField.getText().trim().isEmpty())
			fehlerController.addFehlerLeeresFeld(controller.s("nummer"));

		if (fehlerController.istFehlerhaft()) {
			fehlerController.showFehlermeldung();
			return false;
		}
		return true;
	}

	/**
	 * Liefert <code>true</code>, wenn die angegebene Nummer schon in einer anderen
	 * Zeile existiert, damit Nummern nicht doppelt vergeben werden können.
	 * @param nummer zu pruefende Nummer
	 * @return ob die Nummer bereits vergeben ist
	 */
	private boolean nummerExists(String nummer) {
		// Walks every row of table 1540 (index 0) and compares column 4 by exact, case-sensitive
		// string equality, so "a-42" and "A-42 " do not match "A-42". setObjToGui may call this
		// once per candidate number, each time scanning the whole table.
		for (DataboxZeile dz : controller.getData().getTabelle(1540, 0).getZeilen()) {
			// The edited row is skipped by its id, so saving a row under its own number is not a
			// duplicate.
			if (dz.get(4).equals(nummer) && (zeile == null || dz.getId() != zeile.getId()))
				return true;
		}
		return false;
	}

	private void postInit() {
	}



	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
        @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated widget setup. The placeholder texts set below, such as "jLabel9", "Label" and
        // "EUR", are overwritten by initTexts, which the constructor calls right after this
        // method.
        buttonGroup = new javax.swing.ButtonGroup();
        allgemeinPanel = new javax.swing.JPanel();
        createdtLabel = new javax.swing.JLabel();
        createDateLabel = new javax.swing.JLabel();
        createTimeLabel = new javax.swing.JLabel();
        updatedtLabel = new javax.swing.JLabel();
        updateDateLabel = new javax.swing.JLabel();
        updateTimeLabel = new javax.swing.JLabel();
        nummerLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        kontaktdatenPanel = new javax.swing.JPanel();
        kontaktGridPanel = new javax.swing.JPanel();
        anredePanel = new javax.swing.JPanel();
        anredeLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        nummerDetailLabel = new javax.swing.JLabel();
        kontaktNummerField = new javax.swing.JTextField();
        anredeValueLabel = new javax.swing.JLabel();
        nameValueLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        zoomButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        vornameValueLabel = new javax.swing.JLabel();
        geburtsdatumLabel = new javax.swing.JLabel();
        geburtsdatumValueLabel = new javax.swing.JLabel();
        vornamePanel = new javax.swing.JPanel();
        vornameLabel = new javax.swing.JLabel();
        angebotPanel = new javax.swing.JPanel();
        preisLabel = new javax.swing.JLabel();
        gueltigBisLabel = new javax.swing.JLabel();
        bemerkungLabel = new javax.swing.JLabel();
        preisField = new javax.swing.JTextField();
        waehrungLabel = new javax.swing.JLabel();
        gueltigBisField = new javax.swing.JTextField();
        bemerkungScroll = new javax.swing.JScrollPane();
        bemerkungArea = new javax.swing.JTextArea();

        allgemeinPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));

        createdtLabel.setText("createdt:");

        createDateLabel.setText("jLabel9");

        createTimeLabel.setText("jLabel10");

        updatedtLabel.setText("updatedt:");

        updateDateLabel.setText("jLabel12");

        updateTimeLabel.setText("jLabel13");

        nummerLabel.setText("Nummer:");

        nummerField.setText("jTextField1");

        javax.swing.GroupLayout allgemeinPanelLayout = new javax.swing.GroupLayout(allgemeinPanel);
        allgemeinPanel.setLayout(allgemeinPanelLayout);
        allgemeinPanelLayout.setHorizontalGroup(
            allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(allgemeinPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(createdtLabel)
                    .addComponent(nummerLabel)
                    .addComponent(updatedtLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(allgemeinPanelLayout.createSequentialGroup()
                        .addComponent(updateDateLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(updateTimeLabel))
                    .addGroup(allgemeinPanelLayout.createSequentialGroup()
                        .addComponent(createDateLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(createTimeLabel))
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
                    .addComponent(createdtLabel)
                    .addComponent(createDateLabel)
                    .addComponent(createTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(updateTimeLabel)
                        .addComponent(updateDateLabel))
                    .addComponent(updatedtLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        kontaktdatenPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Kontaktdaten"));

        // Two equal columns. On the left, anredePanel holds the contact number, salutation and
        // name; on the right, vornamePanel holds the buttons, birth date and first name.
        kontaktGridPanel.setLayout(new java.awt.GridLayout(1, 2));

        anredeLabel.setText("Anrede:");

        nameLabel.setText("Name:");

        nummerDetailLabel.setText("Nummer:");

        // Not editable, so the contact number changes only when a row is loaded or a contact is
        // picked.
        kontaktNummerField.setEditable(false);
        kontaktNummerField.setText("jTextField5");

        anredeValueLabel.setText("Label");

        nameValueLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        nameValueLabel.setText("Label");

        javax.swing.GroupLayout anredePanelLayout = new javax.swing.GroupLayout(anredePanel);
        anredePanel.setLayout(anredePanelLayout);
        anredePanelLayout.setHorizontalGroup(
            anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(anredePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(nameLabel)
                    .addComponent(anredeLabel)
                    .addComponent(nummerDetailLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(kontaktNummerField, javax.swing.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                    .addComponent(anredeValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(nameValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        anredePanelLayout.setVerticalGroup(
            anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, anredePanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerDetailLabel)
                    .addComponent(kontaktNummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(anredeLabel)
                    .addComponent(anredeValueLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(anredePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameValueLabel))
                .addContainerGap())
        );

        kontaktGridPanel.add(anredePanel);

        vornameLabel.setText("Vorname:");

        zoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        // Starts disabled; setObjToGui or refreshFromZeile enable it once a contact id exists.
        zoomButton.setEnabled(false);
        // Both buttons reach this panel through small listener classes: zoom calls onZoomClick and
        // edit calls onDictClick.
        zoomButton.addActionListener(new ZoomClickListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/edit_16.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new DictClickListener(this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(editButton)
            .addComponent(zoomButton)
        );

        vornameValueLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        vornameValueLabel.setText("Label");

        geburtsdatumLabel.setText("Geburtsdatum:");

        geburtsdatumValueLabel.setText("Label");

        javax.swing.GroupLayout vornamePanelLayout = new javax.swing.GroupLayout(vornamePanel);
        vornamePanel.setLayout(vornamePanelLayout);
        vornamePanelLayout.setHorizontalGroup(
            vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(vornamePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(vornamePanelLayout.createSequentialGroup()
                        .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(157, Short.MAX_VALUE))
                    .addGroup(vornamePanelLayout.createSequentialGroup()
                        .addGroup(vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(geburtsdatumLabel)
                            .addComponent(vornameLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(vornamePanelLayout.createSequentialGroup()
                                .addComponent(geburtsdatumValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
                            .addComponent(vornameValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
        );
        vornamePanelLayout.setVerticalGroup(
            vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, vornamePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(geburtsdatumLabel)
                    .addComponent(geburtsdatumValueLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(vornamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(vornameLabel)
                    .addComponent(vornameValueLabel))
                .addContainerGap())
        );

        kontaktGridPanel.add(vornamePanel);

        javax.swing.GroupLayout kontaktdatenPanelLayout = new javax.swing.GroupLayout(kontaktdatenPanel);
        kontaktdatenPanel.setLayout(kontaktdatenPanelLayout);
        kontaktdatenPanelLayout.setHorizontalGroup(
            kontaktdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(kontaktGridPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        kontaktdatenPanelLayout.setVerticalGroup(
            kontaktdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(kontaktGridPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        angebotPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Angebot"));

        preisLabel.setText("Preis:");

        gueltigBisLabel.setText("G\u00fcltig bis:");

        bemerkungLabel.setText("Bemerkung:");

        preisField.setText("jTextField2");

        // initTexts replaces this with the controller's currency sign.
        waehrungLabel.setText("EUR");

        gueltigBisField.setText("jTextField3");

        // Two visible rows with word wrap. The layout below lets the scroll pane take spare height
        // up to its maximum.
        bemerkungArea.setColumns(20);
        bemerkungArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        bemerkungArea.setLineWrap(true);
        bemerkungArea.setRows(2);
        bemerkungArea.setWrapStyleWord(true);
        bemerkungScroll.setViewportView(bemerkungArea);

        javax.swing.GroupLayout angebotPanelLayout = new javax.swing.GroupLayout(angebotPanel);
        angebotPanel.setLayout(angebotPanelLayout);
        angebotPanelLayout.setHorizontalGroup(
            angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(angebotPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(bemerkungLabel)
                    .addComponent(gueltigBisLabel)
                    .addComponent(preisLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(angebotPanelLayout.createSequentialGroup()
                        .addGroup(angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(preisField, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                            .addComponent(gueltigBisField))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(waehrungLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(bemerkungScroll))
                .addContainerGap())
        );
        angebotPanelLayout.setVerticalGroup(
            angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(angebotPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(preisLabel)
                    .addComponent(preisField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(waehrungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(gueltigBisLabel)
                    .addComponent(gueltigBisField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(angebotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(angebotPanelLayout.createSequentialGroup()
                        .addComponent(bemerkungLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(bemerkungScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(angebotPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(allgemeinPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(kontaktdatenPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(allgemeinPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(kontaktdatenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(angebotPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 13, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Looks up the linked contact in table 1550 by kontaktId and opens it in
	 * DialogEinstellung_Edit built on a PersonEditPanel. The dialog gets an
	 * OfferContactRefreshListener, so a row passed to its refreshTabelle lands in refreshFromZeile
	 * and updates this form. Only a contact id other than -1 enables the zoom button that leads
	 * here.
	 */
	void onZoomClick(ActionEvent evt) {
		DataboxZeile kontakt = controller.getData().getTabelle(1550, 0).getObjById(kontaktId);

		// PersonEditPanel receives the offer row as its third argument, while the contact row
		// found above goes to the dialog.
		new DialogEinstellung_Edit(controller, new PersonEditPanel(controller, null, this.zeile),
				1550, 0, new OfferContactRefreshListener(this), kontakt, null);
	}

	final void onDictClick(ActionEvent evt) {
		openDictDialog();
	}

	/**
	 * Builds the contact list dialog: a KontakteDetailPanel with its detail part hidden and a size
	 * of 750 by 600, wrapped in PE_TAB and shown by DialogEinstellungenDict. The edit button
	 * reaches this method, and setObjToGui calls it for every new offer. Its
	 * OfferContactPickListener casts what it receives to DataboxZeile and passes it on to
	 * refreshFromZeile.
	 */
	private void openDictDialog() {
		KontakteDetailPanel panel = new KontakteDetailPanel(controller);
		PanelEinstellungListeConfig panelConfig = panel.getConfig();
		panelConfig.setPanelDetailHide(true);
	    panelConfig.setDialogSize(new Dimension(750, 600));
	    PE_TAB petab = new PE_TAB(controller, panel, null);
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, 
				petab, new OfferContactPickListener(this));
		dialog.setVisible(true);
	}



	/**
	 * Uebernimmt die Kontaktdaten aus einer ausgewaehlten Zeile.
	 * @param zeile ausgewaehlte Zeile
	 */
	public void refreshFromZeile(DataboxZeile zeile) {
		// Columns of the contact row differ from this table: contact 4 to 7 go to the number,
		// salutation, name and first name, 8 goes to name3, and 9 goes to birth date.
		zoomButton.setEnabled(true);
		// The contact's row id, not a column value, becomes kontaktId and is saved to column 5.
		// Each pick overwrites all contact values, so nothing from a previously chosen contact
		// remains, while the offer fields and the number stay untouched.
		kontaktId = zeile.getId();
		name3 = zeile.get(8);
		kontaktNummerField.setText(zeile.get(4));
		anredeValueLabel.setText(zeile.get(5));
		nameValueLabel.setText(zeile.get(6));
		vornameValueLabel.setText(zeile.get(7));
		geburtsdatumValueLabel.setText(zeile.get(9));
	}

	public JPanel getPanel() {
		return this;
	}

	/**
	 * Fixed answers for the tab escape handling: tabEscFragen returns false and tabEscClickSave
	 * returns true. The title and message are fixed texts, not lookups through controller.s.
	 */
	public boolean tabEscFragen() {
		return false;
	}

	public String tabFrageTitle() {
		return "Bestätigung";
	}

	public String tabFrageMess() {
		return "Speichern?";
	}

	public boolean tabEscClickSave() {
		return true;
	}

	public void tabEscClickCancel() {
	}

	/**
	 * Nothing is done for any field number.
	 */
	public void feldeGeaendert(int feldNr) {
		if (feldNr == 1 && reiter != null) {
		}
	}

	public boolean isFormInitialisiert() {
		return initialised;
	}

	/**
	 * Forwards to the tab host passed to the constructor.
	 */
	public void tabClose(int tabIndex) {
		reiter.tabClose(tabIndex);
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel allgemeinPanel;
    private javax.swing.JPanel anredePanel;
    private javax.swing.JLabel anredeLabel;
    private javax.swing.JLabel anredeValueLabel;
    private javax.swing.JPanel angebotPanel;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JLabel bemerkungLabel;
    private javax.swing.JScrollPane bemerkungScroll;
    private javax.swing.JTextArea bemerkungArea;
    private javax.swing.JLabel createDateLabel;
    private javax.swing.JLabel createTimeLabel;
    private javax.swing.JLabel createdtLabel;
    private javax.swing.JButton editButton;
    private javax.swing.JLabel geburtsdatumLabel;
    private javax.swing.JLabel geburtsdatumValueLabel;
    private javax.swing.JLabel gueltigBisLabel;
    private javax.swing.JTextField gueltigBisField;
    private javax.swing.JPanel kontaktGridPanel;
    private javax.swing.JPanel kontaktdatenPanel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel nameValueLabel;
    private javax.swing.JTextField nummerField;
    private javax.swing.JLabel nummerDetailLabel;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JTextField preisField;
    private javax.swing.JLabel preisLabel;
    private javax.swing.JTextField kontaktNummerField;
    private javax.swing.JLabel updateDateLabel;
    private javax.swing.JLabel updateTimeLabel;
    private javax.swing.JLabel updatedtLabel;
    private javax.swing.JLabel vornameLabel;
    private javax.swing.JPanel vornamePanel;
    private javax.swing.JLabel vornameValueLabel;
    private javax.swing.JLabel waehrungLabel;
    private javax.swing.JButton zoomButton;
    // End of variables declaration//GEN-END:variables

	public DataboxZeile getObj() {
		// Returns the constructor's row or the row from the last setObjToGui call, or null for a
		// new offer; setGuiToObj never changes it.
		return zeile;
	}
	
	public void setEnterKeyListener(IListener listener) {
		// Only the number, price and valid-until fields get the Enter listener. The remark area
		// and the read-only contact number field get none.
		TmListeners.initEnterListener(listener, nummerField);
		TmListeners.initEnterListener(listener, preisField);
		TmListeners.initEnterListener(listener, gueltigBisField);
	}

}
