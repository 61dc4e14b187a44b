/*
 * Deletes the selected contacts after a yes/no confirmation. setupTable attaches it to the delete
 * button, and at click time it reads the owner's current tableModel. It checks every selected row
 * and lists column 4 of each in the dialog. On yes, it removes those rows from data table 1550 and
 * refreshes the panel.
 */
package belrovo.contacts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteSelectedListener implements ActionListener
{

	// region Variablen ----------------------------------------------------------------------------
	final ContactsPanel owner;
	final JTable table;
	// endregion Variablen ----------------------------------------------------------------------------

	DeleteSelectedListener (ContactsPanel owner, JTable table)
	{
		this.owner = owner;
		this.table = table;
	}

	@Override
	public void actionPerformed (ActionEvent event)
	{
		int[] row = table.getSelectedRows();
		List<DataboxZeile> deleteObjekte = new ArrayList<DataboxZeile>();
		DataboxZeile curObj;
		String optionFehltext = "";

		for(int i = 0; i < row.length; i++)
		{
			curObj = owner.tableModel.getObjNachIndex(row[i]);
			if(curObj == null) continue;
			// A single row marked "A" in column 21 stops the whole action before the dialog
			// appears, so none of the selected rows is deleted.
			if(curObj.get(21).equals("A")) // mit "A" markierte Einträge sind nicht löschbar
			{
				owner.controller.showFehler(owner.controller.s("dieser_eintrag_kann_nicht_geloescht_werden."));
				return;
			}
			deleteObjekte.add(curObj);
			// Each kept row adds a line with its column 4 value to the confirmation text.
			optionFehltext += "\n"+curObj.get(4);
		}

		String title = owner.controller.s("bestaetigung");
		String msg = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");

		// With no selection the dialog still appears with an empty list; answering yes removes
		// nothing but still refreshes.
		int option = JOptionPane.showConfirmDialog(null,msg+"\n"+optionFehltext, title,
				JOptionPane.YES_NO_OPTION);
		if(option != JOptionPane.YES_OPTION) return;

		for(DataboxZeile zeile : deleteObjekte)
		{
			owner.controller.getData().remove(1550,zeile);
		}
		
		owner.refresh(null);
	}
}
