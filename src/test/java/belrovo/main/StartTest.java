package belrovo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JWindow;

import org.junit.Test;

import belrovo.BelroVo;
import belrovo.TestSupport;
import tmtemplate.TmTemplate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.startfenster.ImagePanel;

/**
 * The program's start: splash, first-start wizard and the trial period.
 */
public class StartTest {

   /**
    * Starts the program on this data folder in a thread of its own, as its main thread; the windows
    * of earlier starts are closed first. An exit refused by {@link TestSupport.Ausgang} ends the
    * thread.
    */
   private static Thread starte(String ordner) throws Exception {

      // The windows of an earlier start would otherwise be found by the waits of this one.
      TestSupport.schliesseFenster();
      Thread t = new Thread(() -> {
         try {
            BelroVo.main(new String[] { "-data", ordner });
         }
         catch (SecurityException e) {
            // System.exit, refused by the test
         }
      });
      // Not joined here: callers join it once the dialogs that block the start have been answered.
      t.start();
      return t;
   }

   @Test
   public void theSplashShowsThenTheMainWindowWithItsSevenTabs() throws Exception {

      // Windows in the order they opened: index 0 is the first, index 1 the second.
      List<Window> geoeffnet = new ArrayList<Window>();
      AWTEventListener l = e -> {
         if (e.getID() == WindowEvent.WINDOW_OPENED) {
            geoeffnet.add(((WindowEvent) e).getWindow());
         }
      };
      // Added before the start, or the splash's WINDOW_OPENED event would already have gone by.
      Toolkit.getDefaultToolkit().addAWTEventListener(l, AWTEvent.WINDOW_EVENT_MASK);
      MainFrame f;
      try {
         f = TestSupport.starte();
         // Runs on the event thread before the listener is removed, so queued window events still
         // reach it.
         TestSupport.edt(() -> {
         });
      }
      finally {
         // The listener is global to the toolkit, so it is removed even when the start fails.
         Toolkit.getDefaultToolkit().removeAWTEventListener(l);
      }

      // Any other window opening between the splash and the main frame shifts these indexes.
      Window splash = geoeffnet.get(0);
      assertTrue(splash instanceof JWindow);
      assertEquals(1, TestSupport.finde(splash, ImagePanel.class).size());
      // The first label on the splash shows the version text.
      assertEquals("V2.01.22", TestSupport.finde(splash, JLabel.class).get(0).getText());
      assertEquals(f, geoeffnet.get(1));
      // The splash is no longer shown once the main window is.
      assertFalse(splash.isShowing());
      assertTrue(f.isShowing());
      assertEquals(7, f.tabs.getTabCount());
      assertEquals("Vehicles", f.tabs.getTitleAt(0));
      assertEquals("Settings", f.tabs.getTitleAt(6));
   }

   @Test
   public void aFirstStartAsksForTheDateFormatThatDatesAreShownInAfterwards() throws Exception {

      // A new empty folder, so the program finds no data of an earlier start.
      Thread t = starte(Files.createTempDirectory("belrovo").toString());
      DialogWizard_Panel_Datumsformate seite = TestSupport.warteAuf(DialogWizard_Panel_Datumsformate.class);
      TestSupport.edt(() -> TestSupport.finde(seite, JComboBox.class).get(0).setSelectedItem("yyyy-MM-dd"));
      // The wizard page is answered with OK, which lets the start thread run on; join waits for
      // main to return.
      TestSupport.antworte(JOptionPane.OK_OPTION);
      t.join();
      MainFrame f = TestSupport.warteAuf(MainFrame.class);

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "New document").doClick());
      // Today's date in the pattern picked on the wizard page.
      String heute = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
      assertTrue(TestSupport.finde(f, JTextField.class).stream().anyMatch(x -> heute.equals(x.getText())));
   }

   @Test
   public void aStartAMonthAfterTheFirstEndsTheTrial() throws Exception {

      TestSupport.starte();
      SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
      // es_dt holds the first start in this pattern. A start just made must lie within 60000 ms,
      // one minute, of now.
      Date gespeichert = format.parse(TestSupport.daten().getDBEinstellung("es_dt"));
      assertTrue(Math.abs(gespeichert.getTime() - System.currentTimeMillis()) < 60000);

      // One month back, then one day forward: a day short of a full month, so the trial still
      // holds. On the 31st the month step stops at the shorter month's end first.
      Calendar vor = Calendar.getInstance();
      vor.add(Calendar.MONTH, -1);
      vor.add(Calendar.DAY_OF_MONTH, 1);
      TestSupport.daten().setDBEinstellung("es_dt", format.format(vor.getTime()));
      assertTrue(TestSupport.neustart().isShowing());

      // Two days back from there: one day past the month.
      vor.add(Calendar.DAY_OF_MONTH, -2);
      // A stored start that cannot be read ends the trial as one past the month does.
      for (String start : new String[] { format.format(vor.getTime()), "kaputt", "" }) {
         TestSupport.daten().setDBEinstellung("es_dt", start);
         // Refuses System.exit and keeps the status. The exit then ends only the start thread,
         // through the catch in starte.
         TestSupport.Ausgang ausgang = new TestSupport.Ausgang();
         System.setSecurityManager(ausgang);
         try {
            Thread t = starte(TmTemplate.DATA_PFAD);
            // The trial message must be answered before the program goes on to exit.
            assertTrue(TestSupport.antworte(JOptionPane.OK_OPTION).toString()
               .startsWith("The trial period of this version has ended"));
            t.join();
         }
         finally {
            // Reset in finally, so a failing pass does not leave exits refused for later tests.
            System.setSecurityManager(null);
         }
         // Each of the three stored values ends the program with status 0.
         assertEquals(Integer.valueOf(0), ausgang.status);
      }
   }
}
