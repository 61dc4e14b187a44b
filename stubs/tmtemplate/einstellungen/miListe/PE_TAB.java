package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * SKELETON: the list panel.
 */
public class PE_TAB extends JPanel implements TabellenRefreshListener {

   public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter) {

      this(c, detail, filter, null);
   }

   public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter,
      InterfaceOpenReiter reiter) {

   }

   public void refreshForm() {

   }

   public JPanel getPanel() {

      return this;
   }

   @Override
   public void refreshTabelle(DataboxZeile zeile) {

   }

   public void setFilterCombo(int level, String option) {

   }

   public void neu() {

   }
}
