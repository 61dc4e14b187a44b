/*
 * Editor for one contact row, built as four tabs that each show and write part of the same row.
 * setObjToGui takes the row, or null for a new contact, settles the id and the created and changed
 * stamps, then hands row and id to every tab. setGuiToObj writes the stamps and asks every tab to
 * copy its fields back. sindEingabenKorrekt consults only the general tab.
 */
package belrovo.contacts;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmTimestamp;

public class PersonEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Row last passed in through the constructor or setObjToGui and returned by getObj; null for a
     * new contact.
     */
    private DataboxZeile record;
    /**
     * Both start as the construction time and are replaced by non-empty values from a loaded row.
     */
    private String createdStamp;
    private String updatedStamp;
    private boolean formInitialized = false;
    private InterfaceOpenReiter tabHost;
    private PersonDetailPanel personDetailPanel;
    private ContactDetailsPanel contactDetailsPanel;
    private FeaturesPanel featuresPanel;
    private PhotosPanel photosPanel;
    /**
     * Id of the edited row. It is zero until setObjToGui runs, and setGuiToObj leaves the row's id
     * alone while it is zero.
     */
    private int selectedId = 0;
    private JTabbedPane tabbedPane;


    public PersonEditPanel(Controller tmController, InterfaceOpenReiter tabHost, DataboxZeile obj) {
        initComponents();
        controller = tmController;
        this.tabHost = tabHost;
        record = obj;
        initTimestamps();

        // Create tab panels using injected controller
        personDetailPanel = new PersonDetailPanel(controller);
        // Each tab caption is a static field set by that panel's constructor, so the panel must be
        // built before its caption is read.
        tabbedPane.add(PersonDetailPanel.groupTitle, personDetailPanel);

        contactDetailsPanel = new ContactDetailsPanel(controller);
        tabbedPane.add(ContactDetailsPanel.contactDetailsLabel, contactDetailsPanel);

        featuresPanel = new FeaturesPanel(controller);
        tabbedPane.add(FeaturesPanel.featuresLabel, featuresPanel);

        photosPanel = new PhotosPanel(controller);
        tabbedPane.add(PhotosPanel.photosLabel, photosPanel);

        formInitialized = true;
    }

    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }


    private void initTimestamps() {
        createdStamp = TmTimestamp.getCurTimeStamp();
        updatedStamp = createdStamp;
    }

    public void setObjToGui(DataboxZeile zeile) {
        record = zeile;

        // Initialize ID and timestamps from new or existing record
        if (zeile == null) {
            // New record: take the ID of a freshly created DTO
            selectedId = controller.newDto().getId();
        } else {
            // Load existing record
            selectedId = zeile.getId();

            // Load timestamps
            String ct = zeile.get(0);
            // An empty stamp leaves the construction time in place.
            if (!ct.isEmpty()) {
                createdStamp = ct;
            }

            String ut = zeile.get(2);
            if (!ut.isEmpty()) {
                updatedStamp = ut;
            }
        }

        // Fill forms with record data
        personDetailPanel.fillForm(zeile, selectedId, createdStamp, updatedStamp);
        contactDetailsPanel.showRow(zeile, selectedId);
        featuresPanel.showRow(zeile, selectedId);
        photosPanel.showRow(zeile, selectedId);
    }

    public void setGuiToObj(DataboxZeile zeile) {
        // Update ID and timestamps
        if (selectedId != 0) {
            zeile.setId(selectedId);
        }

        // Fill basic fields
        zeile.set(0, createdStamp);
        // An empty column 2 means the row was never saved, so the changed stamp equals the created
        // one; otherwise it becomes the current time. Example: a new row saved once gets the same
        // value in columns 0 and 2, and a later save moves only column 2.
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, createdStamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }

        // Fill data from all panels
        personDetailPanel.writeToRecord(zeile);
        contactDetailsPanel.writeToRecord(zeile);
        featuresPanel.writeToRecord(zeile);
        photosPanel.writeToRecord(zeile);
    }

    public boolean sindEingabenKorrekt() {
        // Validate personal data form
        return personDetailPanel.validateInput();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbedPane = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents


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
		return "Best\u00e4tigung";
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
	public void feldeGeaendert(int feldNr) {
		// Field number 1 is the only one handled, and even that does nothing yet.
		if (feldNr == 1) {
			if (tabHost!=null) {
			}
		}
	}

	@Override
	public boolean isFormInitialisiert() {
		return formInitialized;
	}

    @Override
    public void tabClose(int i) {
        // Delegates to the host given at construction.
        this.tabHost.tabClose(i);
    }

    @Override
	public DataboxZeile getObj() {
		return record;
	}

    /**
     * Enter handling is wired only into the general tab's text fields.
     */
    public void setEnterKeyListener(IListener listener) {
        personDetailPanel.initEnterListeners(listener);
    }

}
