/*
 * Holds an area for a contact's further features, plus a translated label for it. The constructor
 * builds the empty area first, then stores the controller and loads the label, and only then sets
 * initialised. showRow creates a new TmPanelMerkmale for the given contact id over data tables
 * 1561, 1562 and 1563, group 0, and integrates it into that area. writeToRecord has an empty body.
 */
package belrovo.contacts;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelMerkmale;

public class FeaturesPanel extends JPanel
{

	// region Variablen --------------------------------------------------------------------------
	/**
	* Übersetzter Bezeichnungstext.
	**/
	static public String featuresLabel = "";

	private Controller controller;
	private boolean initialised;
	private JPanel featuresPanel;
	// endregion Variablen

	// region Konstruktor ------------------------------------------------------------------------
	/**
	* Konstruktor.
	* @param controller der Controller der Anwendung.
	*/
	public FeaturesPanel (Controller controller)
	{
		initialised = false;
		// Runs before the controller is stored, so the layout code must not use it.
		initComponents();
		this.controller = controller;

		// Bezeichnung
		loadLabel();
		initialised = true;
	}

	/**
	* Setzt den Bezeichnungstext des Panels.
	*/
	private void loadLabel ()
	{
		// The label is static, so every new FeaturesPanel overwrites it for all instances.
		featuresLabel = controller.s("weitere_merkmale");
	}
	// endregion Konstruktor

	// region Grundgerüst ------------------------------------------------------------------------

	public void showRow (DataboxZeile curZeile, int contactId)
	{
		// Weitere Merkmale
		new TmPanelMerkmale(controller, contactId, 1561, 0, 1562, 0, 1563, 0).integrateIn(featuresPanel);

		// The row is not used yet; the features sub-panel is built from contactId alone.
		if(curZeile == null){ return; }
	}


	public void writeToRecord (DataboxZeile curZeile)
	{
	}
	// endregion Grundgerüst

	// region GUI Builder ------------------------------------------------------------------------
    private void initComponents() {

        // This inner panel is the target of integrateIn in showRow.
        featuresPanel = new JPanel();

        GroupLayout featuresPanelLayout = new GroupLayout(featuresPanel);
        featuresPanel.setLayout(featuresPanelLayout);
        featuresPanelLayout.setHorizontalGroup(
            featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        featuresPanelLayout.setVerticalGroup(
            featuresPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The inner panel fills this panel in both directions, starting from a preferred 400 by
        // 300 and growing without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(featuresPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

    }
	// endregion GUI Builder

}
