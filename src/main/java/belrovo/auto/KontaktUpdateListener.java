package belrovo.auto;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Passes the notified row to fillFromKontakt; any object that is not a DataboxZeile causes a
 * ClassCastException.
 */
class KontaktUpdateListener implements IListener {
	final TestDriveEditPanel owner;

	KontaktUpdateListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void updateListener(Object o) {
		// Unlike fillFromAuto, fillFromKontakt has no null check, so a null choice throws
		// NullPointerException.
		owner.fillFromKontakt((DataboxZeile) o);
	}
}
