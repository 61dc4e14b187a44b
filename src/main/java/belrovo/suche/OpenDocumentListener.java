package belrovo.suche;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belrovo.main.MainFrame;

import tmtemplate.databox.DataboxZeile;

/**
 * Opens the documents tab filtered to the person in the selected row.
 */
class OpenDocumentListener implements ActionListener {

        final SuchanfrageDetailPanel owner;

        OpenDocumentListener(SuchanfrageDetailPanel owner) {
            this.owner = owner;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Reads panelListe directly, which is null until setPanelTabelle has been called.
            DataboxZeile zeile = this.owner.panelListe.getCurObject();

            if (zeile == null) {
                // With no selection it shows an error and leaves the current tab unchanged.
                owner.controller.showFehler(owner.controller.s("bitte_waehlen_sie_eine_zeile_aus."));
                return;
            }

            // This cast fails if the controller's GUI is not a MainFrame.
            MainFrame mainFrame = ((MainFrame) owner.controller.getGui());

            // Filter slot 9 receives column 6, the name shown in nameField.
            mainFrame.getDocumentsPanel().applyFilter(9, zeile.get(6));

            // The tab switches first, then the journal is brought to the front.
            mainFrame.showDocumentsTab();
            mainFrame.getDocumentsPanel().selectPanel();

        }
    }
