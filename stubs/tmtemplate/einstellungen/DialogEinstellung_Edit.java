package tmtemplate.einstellungen;

import javax.swing.JDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * SKELETON: the modal edit dialog.
 */
public class DialogEinstellung_Edit extends JDialog {

   public DialogEinstellung_Edit(Controller c, InterfacePanel_Edit editPanel, int tabellenNr, int tabellenVariante,
      TabellenRefreshListener refreshListener, DataboxZeile zeile, Object parent) {

   }
}
