package belrovo.buyer.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Passes the row saved in the person dialog to the panel.
 */
class ZeileRefreshListener implements TabellenRefreshListener {
	final EntryEditPanel panel;

	ZeileRefreshListener(EntryEditPanel aThis) {
		this.panel = aThis;
	}

	public void refreshTabelle(DataboxZeile zeile) {
		panel.refreshFromZeile(zeile);
	}

}
