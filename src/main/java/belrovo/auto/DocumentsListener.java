package belrovo.auto;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belrovo.main.MainFrame;

import tmtemplate.databox.DataboxZeile;

/**
 * Shows the documents of the selected list row, filtered by column 13 of that row.
 */
class DocumentsListener implements ActionListener {
	final DetailPanel owner;

	DocumentsListener(DetailPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Throws if setPanelTabelle was never called.
		DataboxZeile row = owner.listPanel.getCurObject();
		if (row == null) {
			owner.controller.showFehler(owner.controller.s("bitte_waehlen_sie_eine_zeile_aus."));
			return;
		}

		// The cast assumes the controller's GUI is a MainFrame.
		MainFrame mainFrame = (MainFrame) owner.controller.getGui();

		// The filter is set before the tab is shown, and the journal is brought to the front last.
		mainFrame.getDocumentsPanel().applyFilter(16, row.get(13));
		mainFrame.showDocumentsTab();
		mainFrame.getDocumentsPanel().selectPanel();
	}
}
