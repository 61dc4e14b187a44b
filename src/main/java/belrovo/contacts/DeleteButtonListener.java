/*
 * Forwards clicks on the delete button, to which initComponents attaches it, to
 * ContactsPanel.onDeleteClick together with the event.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	// endregion Variablen ----------------------------------------------------------------------------

	DeleteButtonListener (ContactsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		owner.onDeleteClick(event);
	}
}
