/*
 * Opens DialogEinstellung_Edit for the one selected contact; setupTable attaches it to the edit
 * button. The dialog receives a PersonEditPanel and the row for table 1550, group 0, plus an
 * EditRefreshListener that refreshes the panel.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

class EditRowListener implements ActionListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	final JTable table;
	// endregion Variablen -------------------------------------------------------------------------

	EditRowListener (ContactsPanel owner, JTable table)
	{
		this.owner = owner;
		this.table = table;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		int[] row = table.getSelectedRows();
		// Any selection other than exactly one row is ignored without a message.
		if(row.length != 1) return;

		DataboxZeile objNachIndex = owner.tableModel.getObjNachIndex(row[0]);
		
		new DialogEinstellung_Edit(owner.controller, new PersonEditPanel(owner.controller,null,objNachIndex),1550,0,new EditRefreshListener(this),objNachIndex,null);

	}
}
