package belrovo.caredit.dict;

import tmtemplate.einstellungen.IListener;

/**
 * Implements IListener for the dictionary dialog; updateListener ignores its argument and does
 * nothing at all.
 */
class DictListener implements IListener {
	final DictSelectionDialog dialog;

	DictListener(DictSelectionDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void updateListener(Object Param) {
		// TODO: evtl. Auswahl aktuell halten
	}
}
