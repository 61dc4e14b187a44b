/*
 * Adapts the TabellenRefreshListener callback to ContactsPanel. openNewContactDialog hands an
 * instance to DialogEinstellung_Edit, and each refreshTabelle call is passed to the panel's
 * refresh with the same row.
 */
package belrovo.contacts;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

// region Interfaces ---------------------------------------------------------------------------
class ContactsRefreshListener implements TabellenRefreshListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	// endregion Variablen ----------------------------------------------------------------------------

	ContactsRefreshListener (ContactsPanel owner)
	{
		this.owner = owner;
	}

	public void refreshTabelle (DataboxZeile objNachIndex)
	{
		// refresh reapplies the filter before it refreshes the table with this row.
		owner.refresh(objNachIndex);
	}
}
// endregion Interfaces ------------------------------------------------------------------------
