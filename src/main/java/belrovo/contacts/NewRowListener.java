/*
 * Opens the dialog for a new contact. setupTable adds it to the new button, and each click calls
 * ContactsPanel.openNewContactDialog, whose dialog refreshes the panel through a
 * ContactsRefreshListener.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewRowListener implements ActionListener
{

	// =============================================================================================
	// region Variablen ------------------------------------------------------------------------
	// =============================================================================================
	final ContactsPanel owner;
	// endregion Variablen ------------------------------------------------------------------------

	NewRowListener (ContactsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		owner.openNewContactDialog();
	}
}
