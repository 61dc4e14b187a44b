/*
 * Forwards print button clicks to ContactsPanel.printTable, which prints the table through a
 * DialogPrintPdf.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener implements ActionListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	// endregion Variablen ----------------------------------------------------------------------------

	PrintListener (ContactsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		owner.printTable(event);
	}
}
