package belrovo.auto;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Passes the notified row to fillFromKontakt; any object that is not a DataboxZeile causes a
 * ClassCastException.
 */
class KontaktUpdateListener implements IListener {
	final AutoEditPanel owner;

	KontaktUpdateListener(AutoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void updateListener(Object o) {
		owner.fillFromKontakt((DataboxZeile) o);
	}
}
