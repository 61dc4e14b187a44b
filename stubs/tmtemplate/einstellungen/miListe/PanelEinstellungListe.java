package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;

/**
 * SKELETON: the list part of a list panel.
 */
public class PanelEinstellungListe extends JPanel {

   public DataboxZeile getCurObject() {

      return null;
   }
}
