package tmtemplate.einstellungen;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;

/**
 * The plug-in of a list panel over a dictionary table, whose entries are the texts in column 2.
 */
public class PE_TAB_Dict_Combo_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {

   private final Controller c;
   private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

   /** Stores a one-column layout (column 2) for a table that has none, so its entries show. */
   public PE_TAB_Dict_Combo_Detail(Controller c, String titel, int tabellenNr, int tabellenVariante, String icon) {

      this.c = c;
      config.setJtreeName(titel);
      config.setJtreeIcon(icon);
      config.setTabelleNummer(tabellenNr);
      config.setTabellenVariante(tabellenVariante);
      if (c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabellenNr, tabellenVariante) == null) {
         TabellenColumns tc = new TabellenColumns(tabellenNr, tabellenVariante, "1");
         tc.addColumn(2, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
         c.getData().getTabellenSpalten().set(tc);
      }
   }

   @Override
   public InterfacePanel_Edit getPanelEinstellung_Edit() {

      return new Formular();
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

   /** The edit form of one entry: its text, which must not be empty. */
   private class Formular extends JPanel implements InterfacePanel_Edit {

      private final JTextField feld = new JTextField(25);
      private DataboxZeile zeile;

      Formular() {

         add(new JLabel(c.s("bezeichnung") + ":"));
         add(feld);
      }

      @Override
      public String getPanelTitelEdit() {

         return config.getJtreeName();
      }

      @Override
      public String getPanelTitelNew() {

         return config.getJtreeName();
      }

      @Override
      public void setObjToGui(DataboxZeile zeile) {

         this.zeile = zeile;
         feld.setText(zeile == null ? "" : zeile.get(2));
      }

      @Override
      public void setGuiToObj(DataboxZeile zeile) {

         zeile.set(2, feld.getText().trim());
      }

      @Override
      public boolean sindEingabenKorrekt() {

         if (feld.getText().trim().isEmpty()) {
            FehlerMeldungController fehler = new FehlerMeldungController(c);
            fehler.addFehlerLeeresFeld(c.s("bezeichnung"));
            fehler.showFehlermeldung();
            return false;
         }
         return true;
      }

      @Override
      public JPanel getPanel() {

         return this;
      }

      // Only shown in the edit dialog, never in a tab.
      @Override
      public boolean tabEscFragen() {

         return true;
      }

      @Override
      public String tabFrageTitle() {

         return "";
      }

      @Override
      public String tabFrageMess() {

         return "";
      }

      @Override
      public boolean tabEscClickSave() {

         return true;
      }

      @Override
      public void tabEscClickCancel() {

      }

      @Override
      public void tabClose(int tabIndex) {

      }

      @Override
      public void feldeGeaendert(int feldNr) {

      }

      @Override
      public boolean isFormInitialisiert() {

         return true;
      }

      @Override
      public DataboxZeile getObj() {

         return zeile;
      }

      @Override
      public void setEnterKeyListener(IListener l) {

         TmListeners.initEnterListener(l, feld);
      }
   }
}
