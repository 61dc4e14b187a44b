package tmtemplate.einstellungen.miListe;

import javax.swing.JDialog;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;

/**
 * SKELETON: the modal picker.
 */
public class DialogEinstellungenDict extends JDialog {

   public DialogEinstellungenDict(Controller c, PE_TAB liste, IListener auswahlListener) {

   }

   public void hidePanel2() {

   }
}
