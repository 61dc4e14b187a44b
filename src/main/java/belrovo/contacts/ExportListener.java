/*
 * Forwards export button clicks to ContactsPanel.exportTable, which exports the table under the
 * contacts label plus the current date.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportListener implements ActionListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	// endregion Variablen ----------------------------------------------------------------------------

	ExportListener (ContactsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		owner.exportTable(event);
	}
}
