/*
 * Forwards PDF button clicks to ContactsPanel.savePdf, which saves the table as a PDF through a
 * DialogPrintPdf.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfSaveListener implements ActionListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	// endregion Variablen ----------------------------------------------------------------------------

	PdfSaveListener (ContactsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		owner.savePdf(event);
	}
}
