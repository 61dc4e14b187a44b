/*
 * Lets an update notification refill the owning edit panel from a row; any object that is not a
 * DataboxZeile throws ClassCastException.
 */
package belrovo.auto;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AutoUpdateListener implements IListener {
	final TestDriveEditPanel owner;

	AutoUpdateListener(TestDriveEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void updateListener(Object o) {
		owner.fillFromAuto((DataboxZeile) o);
	}
}
