package belrovo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import belrovo.main.MainFrame;

import tmtemplate.Data;
import tmtemplate.TmTemplate;

/**
 * Shared steps of the tests: a fresh data folder, the event thread, and answering dialogs.
 */
public final class TestSupport {

   private TestSupport() {
   }

   /** A fresh data folder, taken as the program's; it has settings, so no start wizard shows. */
   public static File datenordner() throws IOException {

      File dir = Files.createTempDirectory("belrovo").toFile();
      TmTemplate.parseArgs(new String[] { "-data", dir.getPath() }, "x");
      new File(dir, "einstellungen.properties").createNewFile();
      return dir;
   }

   /** A controller on a fresh data folder. */
   public static AutoController controller() throws IOException {

      datenordner();
      return new AutoController("tm10_auto", "V2.01.22");
   }

   /**
    * Starts the program as a user does, by its main method on a fresh data folder (past the start
    * wizard), and returns its main window; the windows of earlier starts are closed.
    */
   public static MainFrame starte() throws Exception {

      edt(() -> {
         for (Window w : Window.getWindows()) {
            w.dispose();
         }
      });
      File dir = datenordner();
      BelroVo.main(new String[] { "-data", dir.getPath() });
      return warteAuf(MainFrame.class);
   }

   /** What the program has stored in its data folder, read from disk. */
   public static Data daten() {

      return new Data(new File(TmTemplate.DATA_PFAD, "tm10_auto"));
   }

   /** The entry of a menu of the window's menu bar, by the texts shown. */
   public static JMenuItem menuePunkt(JFrame f, String menue, String punkt) {

      for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
         JMenu m = f.getJMenuBar().getMenu(i);
         for (int k = 0; m.getText().equals(menue) && k < m.getItemCount(); k++) {
            if (m.getItem(k) != null && punkt.equals(m.getItem(k).getText())) {
               return m.getItem(k);
            }
         }
      }
      throw new AssertionError("no menu entry " + menue + " > " + punkt);
   }

   /** Runs the step on the event thread and waits for it. */
   public static void edt(Runnable r) throws Exception {

      SwingUtilities.invokeAndWait(r);
   }

   /** Starts the step on the event thread without waiting, for steps that open a modal dialog. */
   public static void spaeter(Runnable r) {

      SwingUtilities.invokeLater(r);
   }

   /** Waits until a shown window holds a component of this type, and returns that component. */
   public static <T extends Component> T warteAuf(Class<T> typ) throws InterruptedException {

      for (int i = 0; i < 200; i++) {
         for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
               List<T> l = finde(w, typ);
               if (!l.isEmpty()) {
                  return l.get(0);
               }
            }
         }
         Thread.sleep(50);
      }
      throw new AssertionError("no window shows a " + typ.getSimpleName());
   }

   /** Every component of this type inside the container. */
   public static <T extends Component> List<T> finde(Component c, Class<T> typ) {

      List<T> l = new ArrayList<T>();
      if (typ.isInstance(c)) {
         l.add(typ.cast(c));
      }
      if (c instanceof Container) {
         for (Component k : ((Container) c).getComponents()) {
            l.addAll(finde(k, typ));
         }
      }
      return l;
   }

   /** The button inside the container whose text or tooltip is the given one. */
   public static AbstractButton knopf(Component c, String text) {

      for (AbstractButton b : finde(c, AbstractButton.class)) {
         if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
            return b;
         }
      }
      throw new AssertionError("no button " + text);
   }

   /** Waits for a message or question and answers it; returns its message. */
   public static Object antworte(Object antwort) throws Exception {

      JOptionPane p = warteAuf(JOptionPane.class);
      Object msg = p.getMessage();
      edt(() -> p.setValue(antwort));
      return msg;
   }

   /** Waits for a file dialog and chooses this file in it. */
   public static void waehleDatei(File f) throws Exception {

      JFileChooser fc = warteAuf(JFileChooser.class);
      edt(() -> {
         fc.setSelectedFile(f);
         fc.approveSelection();
      });
   }
}
