package tmtemplate.gui.reiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Test;

import belrovo.AutoController;
import belrovo.TestSupport;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Closing an edit tab that has unsaved changes.
 */
public class TmTabReiterTest {

   /** A form with unsaved changes, in a host whose tab 1 is list entry 0. */
   private static class Formular extends JPanel implements InterfacePanel_Edit {

      final List offen;
      boolean gespeichert;

      Formular(List offen) {

         this.offen = offen;
      }

      @Override
      public boolean tabEscFragen() {

         return false;
      }

      @Override
      public boolean tabEscClickSave() {

         gespeichert = true;
         return true;
      }

      @Override
      public void tabClose(int index) {

         offen.remove(index - 1);
      }

      @Override
      public JPanel getPanel() {

         return this;
      }

      // @formatter:off
      @Override public String getPanelTitelEdit() { return "edit"; }
      @Override public String getPanelTitelNew() { return "new"; }
      @Override public void setObjToGui(DataboxZeile z) { }
      @Override public void setGuiToObj(DataboxZeile z) { }
      @Override public boolean sindEingabenKorrekt() { return true; }
      @Override public String tabFrageTitle() { return "?"; }
      @Override public String tabFrageMess() { return "save?"; }
      @Override public void tabEscClickCancel() { }
      @Override public DataboxZeile getObj() { return null; }
      @Override public void setEnterKeyListener(IListener l) { }
      @Override public void feldeGeaendert(int nr) { }
      @Override public boolean isFormInitialisiert() { return true; }
      // @formatter:on
   }

   @Test
   public void aChangedTabIsSavedAndClosedOnYesAndKeptOnCancel() throws Exception {

      AutoController c = TestSupport.controller();
      JTabbedPane tabs = new JTabbedPane();
      List offen = new ArrayList();
      Formular f = new Formular(offen);
      TestSupport.edt(() -> {
         tabs.addTab("journal", new JPanel());
         TmTabReiter.openTab(c, null, offen, tabs, f, 1);
      });
      AbstractButton zu = TestSupport.knopf(tabs.getTabComponentAt(1), c.s("schliessen"));

      TestSupport.spaeter(zu::doClick);
      assertEquals("save?", TestSupport.antworte(JOptionPane.CANCEL_OPTION));
      TestSupport.edt(() -> { });
      assertEquals(2, tabs.getTabCount());
      assertFalse(f.gespeichert);

      TestSupport.spaeter(zu::doClick);
      TestSupport.antworte(JOptionPane.YES_OPTION);
      TestSupport.edt(() -> { });
      assertTrue(f.gespeichert);
      assertEquals(1, tabs.getTabCount());
      assertTrue(offen.isEmpty());
   }
}
