/*
 * Shows a contact's photos in the upper of two equal rows, with a translated label for the tab.
 * The constructor builds both rows, then stores the controller and loads the label, and only then
 * sets initialised. showRow creates a TmPanelFotos for the contact id over data table 1553, group
 * 0, and places it in the upper row. Nothing in this class adds content to the lower row, and
 * writeToRecord has an empty body.
 */
package belrovo.contacts;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelFotos;

public class PhotosPanel extends JPanel
{

	// region Variablen --------------------------------------------------------------------------
	/**
	* Übersetzter Bezeichnungstext.
	**/
	static public String photosLabel = "";

	private Controller controller;
	private boolean initialised;
	private JPanel photosPanel;
	private JPanel detailsPanel;
	// endregion Variablen

	// region Konstruktor ------------------------------------------------------------------------
	/**
	* Konstruktor.
	* @param controller der Controller der Anwendung.
	*/
	public PhotosPanel (Controller controller)
	{
		initialised = false;
		initComponents();
		// Stored after initComponents, so the layout code must not use the controller.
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
		// The label is static, so every new PhotosPanel overwrites it for all instances.
		photosLabel = controller.s("fotos");
	}
	// endregion Konstruktor

	// region Grundgerüst ------------------------------------------------------------------------

	public void showRow (DataboxZeile curZeile, int contactId)
	{
		// Fotos
		TmPanelFotos tmPanelFotos = new TmPanelFotos (controller, contactId, 1553, 0, false,0,0);
		// A new TmPanelFotos is built on every call, and its filter and title are switched off
		// before integrateIn places it in photosPanel.
		tmPanelFotos.hideFilter();
		tmPanelFotos.setTitle(null);
		tmPanelFotos.integrateIn(photosPanel);

		if(curZeile == null){ return; }
	}


	public void writeToRecord (DataboxZeile curZeile)
	{
	}
	// endregion Grundgerüst

	// region GUI Builder ------------------------------------------------------------------------
    private void initComponents() {

        photosPanel = new JPanel();
        detailsPanel = new JPanel();

        // GridLayout(2, 0) fixes two rows and derives the column count from the components, so the
        // two panels stack in one column with equal heights. The preferred size is the largest
        // child times the grid: 601 wide and 2 × 228 = 456 high.
        setLayout(new GridLayout(2, 0));

        GroupLayout photosPanelLayout = new GroupLayout(photosPanel);
        photosPanel.setLayout(photosPanelLayout);
        photosPanelLayout.setHorizontalGroup(
            photosPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        photosPanelLayout.setVerticalGroup(
            photosPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        add(photosPanel);

        GroupLayout detailsPanelLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
            detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        detailsPanelLayout.setVerticalGroup(
            detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 228, Short.MAX_VALUE)
        );

        add(detailsPanel);

    }
	// endregion GUI Builder

}
