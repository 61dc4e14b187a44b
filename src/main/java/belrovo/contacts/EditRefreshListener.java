/*
 * Passes refreshTabelle from the dialog opened by EditRowListener on to ContactsPanel.refresh,
 * reaching the panel through the owner field of that EditRowListener.
 */
package belrovo.contacts;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class EditRefreshListener implements TabellenRefreshListener
{

	// region Variablen ----------------------------------------------------------------------------
	final EditRowListener owner;
	// endregion Variablen ----------------------------------------------------------------------------

	EditRefreshListener (EditRowListener owner)
	{
		this.owner = owner;
	}

	public void refreshTabelle (DataboxZeile objNachIndex)
	{
		owner.owner.refresh(objNachIndex);
	}
}
