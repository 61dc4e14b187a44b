package belrovo.auto;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * When a table refreshes, passes the changed row to fillFromKontakt on the owner.
 */
class KontaktRefreshListener implements TabellenRefreshListener {
	final TestDriveEditPanel owner;

	KontaktRefreshListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	public void refreshTabelle(DataboxZeile dbz) {
		// fillFromKontakt reads from dbz at once, so a null row throws NullPointerException here.
		owner.fillFromKontakt(dbz);
	}
}
