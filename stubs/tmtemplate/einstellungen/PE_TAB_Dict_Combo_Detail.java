package tmtemplate.einstellungen;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * SKELETON: a dictionary list over column 2 of one table.
 */
public class PE_TAB_Dict_Combo_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {

   private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

   public PE_TAB_Dict_Combo_Detail(Controller c, String titel, int tabellenNr, int tabellenVariante, String icon) {

   }

   @Override
   public InterfacePanel_Edit getPanelEinstellung_Edit() {

      return null;
   }

   @Override
   public JPanel getPanel() {

      return this;
   }

   @Override
   public PanelEinstellungListeConfig getConfig() {

      return config;
   }

   @Override
   public void setPanelTabelle(PanelEinstellungListe liste) {

   }

   @Override
   public void showDataboxZeile(List selected) {

   }
}
