package belrovo.contacts;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

/**
 * Two-row panel: addresses in the top half, contact data in the bottom half. showRow fills both
 * for the given contact id.
 */
public class ContactDetailsPanel extends JPanel
{

	// region Variablen --------------------------------------------------------------------------
	/**
	* Übersetzter Bezeichnungstext.
	**/
	static public String contactDetailsLabel = "";

	private Controller controller;
	private boolean initialised;
	private JPanel addressPanel;
	private JPanel contactPanel;
	// endregion Variablen

	// region Konstruktor ------------------------------------------------------------------------
	/**
	* Konstruktor.
	* @param controller der Controller der Anwendung
	*/
	public ContactDetailsPanel (Controller controller)
	{
		// initialised stays false until the label is loaded, so anything asking during
		// construction sees an unfinished panel.
		initialised = false;
		// Components must exist before showRow can integrate sub-panels into addressPanel and
		// contactPanel.
		initComponents();
		this.controller = controller;

		// Bezeichnung
		contactDetailsLabel = this.controller.s("kontaktdaten");

		initialised = true;
	}
	// endregion Konstruktor

	// region Grundgerüst ------------------------------------------------------------------------

	public void showRow (DataboxZeile curZeile, int contactId)
	{
		// Adressdaten
		TmPanelAdressen tmPanelAdressen = new TmPanelAdressen (controller, contactId, 1555, 0, 1556, 0, 1557, 0);
		// A new address sub-panel is built and integrated on every showRow call. The numbers
		// passed are table ids with group 0.
		tmPanelAdressen.integrateIn(addressPanel);

		// Kontaktdaten
		TmPanelKontaktdaten tmPanelKontaktdaten = new TmPanelKontaktdaten (controller, contactId, 1558, 0, 1559, 0, 1560, 0);
		tmPanelKontaktdaten.integrateIn(contactPanel);

		// The row is not used yet; the sub-panels are already built from contactId, so a null row
		// changes nothing.
		if(curZeile == null){ return; }
	}


	/**
	 * Intentionally empty; the sub-panels store their own data.
	 */
	public void writeToRecord (DataboxZeile curZeile)
	{
	}
	// endregion Grundgerüst

	// region GUI Builder ------------------------------------------------------------------------
    private void initComponents() {

        addressPanel = new JPanel();
        contactPanel = new JPanel();

        // GridLayout(2, 1) gives both panels equal height whatever their preferred sizes.
        setLayout(new GridLayout(2, 1));

        GroupLayout addressPanelLayout = new GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        addressPanelLayout.setHorizontalGroup(
            addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        addressPanelLayout.setVerticalGroup(
            addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );

        add(addressPanel);

        GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
        contactPanel.setLayout(contactPanelLayout);
        contactPanelLayout.setHorizontalGroup(
            contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        contactPanelLayout.setVerticalGroup(
            contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );

        add(contactPanel);

    }
	// endregion GUI Builder


}
