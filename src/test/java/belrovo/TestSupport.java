package belrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import belrovo.document.edit.DokumenteReiterPanel;
import belrovo.main.MainFrame;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * Shared steps of the tests: a fresh data folder, the event thread, and answering dialogs.
 */
public final class TestSupport {

   private TestSupport() {
   }

   /** Turns System.exit into an exception while installed, keeping its status; mere checks of exit pass. */
   public static final class Ausgang extends SecurityManager {

      public volatile Integer status;

      /**
       * Left empty so that every other permission is granted and installing this manager changes
       * nothing but exit.
       */
      @Override
      public void checkPermission(Permission p) {

      }

      @Override
      public void checkExit(int s) {

         // checkExit is also called by code that only asks whether exit is allowed; only a stack
         // that holds Runtime.exit counts as a real exit.
         if (Arrays.stream(new Throwable().getStackTrace()).noneMatch(
            f -> f.getClassName().equals("java.lang.Runtime") && f.getMethodName().equals("exit"))) {
            return;
         }
         // The status is kept before throwing, so the test can read it even when the program
         // catches the exception.
         status = s;
         throw new SecurityException("exit " + s);
      }
   }

   /** A fresh data folder, taken as the program's; it has settings, so no start wizard shows. */
   public static File datenordner() throws IOException {

      // A new temporary folder on each call, so no test sees the files of another.
      File dir = Files.createTempDirectory("belrovo").toFile();
      TmTemplate.parseArgs(new String[] { "-data", dir.getPath() }, "x");
      // Created empty; starte overwrites it with its own settings before main runs.
      new File(dir, "einstellungen.properties").createNewFile();
      return dir;
   }

   /** A controller on a fresh data folder. */
   public static AutoController controller() throws IOException {

      // Called only to set the data folder; the folder itself is not needed here.
      datenordner();
      // Uses the same subfolder name that daten() reads, so both see the same data.
      return new AutoController("tm10_auto", "V2.01.22");
   }

   /**
    * Starts the program as a user does, by its main method on a fresh data folder (past the start
    * wizard), and returns its main window; the windows of earlier starts are closed.
    */
   public static MainFrame starte() throws Exception {

      return starte("", d -> {
      });
   }

   /** Starts the program as starte() does, with these settings and the rows stored first. */
   public static MainFrame starte(String einstellungen, Consumer<Data> daten) throws Exception {

      // Closing first stops warteAuf from returning the main window of an earlier start.
      schliesseFenster();
      File dir = datenordner();
      // Written before main runs, so the program reads these settings when it starts.
      Files.write(new File(dir, "einstellungen.properties").toPath(), einstellungen.getBytes());
      // The rows go in before main, so the program finds them when it loads its data.
      daten.accept(daten());
      BelroVo.main(new String[] { "-data", dir.getPath() });
      // The main window may not show yet when main returns, so this waits for it.
      return warteAuf(MainFrame.class);
   }

   /** Closes the windows and starts the program again on the current data folder. */
   public static MainFrame neustart() throws Exception {

      schliesseFenster();
      // Reuses the data folder of the last start, so everything saved before is loaded again.
      BelroVo.main(new String[] { "-data", TmTemplate.DATA_PFAD });
      return warteAuf(MainFrame.class);
   }

   /** Closes every window of the program. */
   public static void schliesseFenster() throws Exception {

      edt(() -> {
         for (Window w : Window.getWindows()) {
            w.dispose();
         }
      });
   }

   /** The value of the object's own field of this name, also a private one. */
   @SuppressWarnings("unchecked")
   public static <T> T feld(Object o, String name) throws Exception {

      // getDeclaredField sees only the class of the object itself; a field declared in a
      // superclass throws NoSuchFieldException.
      java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return (T) f.get(o);
   }

   /** What the program has stored in its data folder, read from disk. */
   public static Data daten() {

      // A new Data on each call, so the result reflects what the program has saved so far.
      return new Data(new File(TmTemplate.DATA_PFAD, "tm10_auto"));
   }

   /** The rows of the table as stored on disk. */
   public static List<DataboxZeile> gespeichert(int tabelle) {

      return daten().getTabelle(tabelle, 0).getZeilen();
   }

   /** Stores a new row in the data: pairs of column and value. */
   public static DataboxZeile zeile(Data d, int tabelle, Object... spalteWert) {

      DataboxZeile z = new DataboxZeile(d.neueId());
      // The arguments must come in pairs: an odd count throws ArrayIndexOutOfBoundsException, and
      // a column that is not an Integer throws ClassCastException. For example, (4, "P1") sets
      // column 4 to "P1".
      for (int i = 0; i < spalteWert.length; i += 2) {
         // The value is stored as text; a null value becomes "null".
         z.set((Integer) spalteWert[i], "" + spalteWert[i + 1]);
      }
      d.add(tabelle, z);
      return z;
   }

   /** The entry of a menu of the window's menu bar, by the texts shown. */
   public static JMenuItem menuePunkt(JFrame f, String menue, String punkt) {

      for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
         JMenu m = f.getJMenuBar().getMenu(i);
         // Menus with another text are skipped by the loop condition, without looking at their
         // items.
         for (int k = 0; m.getText().equals(menue) && k < m.getItemCount(); k++) {
            // JMenu.getItem returns null for separators, so these are passed over.
            if (m.getItem(k) != null && punkt.equals(m.getItem(k).getText())) {
               return m.getItem(k);
            }
         }
      }
      throw new AssertionError("no menu entry " + menue + " > " + punkt);
   }

   /** Runs the step on the event thread and waits for it. */
   public static void edt(Runnable r) throws Exception {

      // invokeAndWait throws an Error if called on the event thread itself, so this is only for
      // test threads.
      SwingUtilities.invokeAndWait(r);
   }

   /** Starts the step on the event thread without waiting, for steps that open a modal dialog. */
   public static void spaeter(Runnable r) {

      SwingUtilities.invokeLater(r);
   }

   /** Reads from the window on the event thread. */
   public static <T> T lies(Supplier<T> s) throws Exception {

      // A list carries the value out, because the lambda cannot assign a local variable.
      List<T> l = new ArrayList<T>();
      edt(() -> l.add(s.get()));
      return l.get(0);
   }

   /** Runs the step on the event thread and waits for it (or for the modal dialog it opens); its errors fail. */
   public static void tue(Runnable r) throws Exception {

      Throwable[] fehler = new Throwable[1];
      // Queued rather than run with waiting, so a modal dialog opened by r does not block the test
      // thread.
      spaeter(() -> {
         try {
            r.run();
         }
         catch (RuntimeException | Error e) {
            fehler[0] = e;
         }
      });
      // This empty step runs once r has returned, or while r is still inside a modal dialog,
      // because that dialog keeps handling events.
      edt(() -> {
      });
      if (fehler[0] != null) {
         throw new AssertionError(fehler[0]);
      }
   }

   /** Presses the button inside the component as tue does, also when it shows a message. */
   public static void klick(Component in, String knopf) throws Exception {

      // The button is looked up inside the step, so the lookup also runs on the event thread.
      tue(() -> knopf(in, knopf).doClick());
   }

   /** Presses the button of the window that is or holds the component, as klick does. */
   public static void druecke(Component inFenster, String knopf) throws Exception {

      // A component that is in no window leads to "no button", because nothing is found under
      // null.
      klick(inFenster instanceof Window ? inFenster : SwingUtilities.getWindowAncestor(inFenster), knopf);
   }

   /** Brings the main tab of the panel to the front. */
   public static void zeige(Component p) throws Exception {

      // The panel must be a direct child of a JTabbedPane; otherwise the cast throws
      // ClassCastException.
      edt(() -> ((JTabbedPane) p.getParent()).setSelectedComponent(p));
   }

   /** The windows shown. */
   private static List<Window> offene() {

      List<Window> l = new ArrayList<Window>();
      for (Window w : Window.getWindows()) {
         // Window.getWindows also lists hidden and disposed windows, so only those showing count.
         if (w.isShowing()) {
            l.add(w);
         }
      }
      return l;
   }

   /** Waits until a shown window holds a component of this type, and returns that component. */
   public static <T extends Component> T warteAuf(Class<T> typ) throws InterruptedException {

      // Gives up after 200 tries of 50 ms, about 10 seconds.
      for (int i = 0; i < 200; i++) {
         for (Window w : offene()) {
            List<T> l = finde(w, typ);
            if (!l.isEmpty()) {
               // The first match, in the order of the windows and depth-first inside each one.
               return l.get(0);
            }
         }
         Thread.sleep(50);
      }
      throw new AssertionError("no window shows a " + typ.getSimpleName());
   }

   /** Waits for a window that was not open before. */
   private static Window neuesFenster(List<Window> vorher) throws InterruptedException {

      for (int i = 0; i < 200; i++) {
         for (Window w : offene()) {
            if (!vorher.contains(w)) {
               return w;
            }
         }
         Thread.sleep(50);
      }
      throw new AssertionError("no new window");
   }

   /** Prints (closing the print window), saves as PDF and exports the list; checks the cursor and both files. */
   public static void druckeUndExportiere(Component liste, String wert) throws Exception {

      // Taken before the click, so the print window can be told apart from the windows already
      // open.
      List<Window> vorher = offene();
      spaeter(() -> knopf(liste, "Print table").doClick());
      Window druck = neuesFenster(vorher);
      // The empty step that follows lets the print handler finish after its window closes, so the
      // cursor is checked only once that handler is done.
      edt(druck::dispose);
      edt(() -> {
      });
      // After printing, the list must be back to the default cursor.
      assertEquals(Cursor.DEFAULT_CURSOR, liste.getCursor().getType());

      File ordner = Files.createTempDirectory("liste").toFile();
      File pdf = new File(ordner, "liste.pdf");
      spaeter(() -> knopf(liste, "Save table as PDF file").doClick());
      waehleDatei(pdf);
      assertTrue(pdfText(pdf).contains(wert));
      File csv = new File(ordner, "liste.csv");
      spaeter(() -> knopf(liste, "Export").doClick());
      waehleDatei(csv);
      // The exported CSV holds the value in double quotes.
      assertTrue(inhalt(csv).contains("\"" + wert + "\""));
   }

   /** Presses the list's Documents button, checks the Documents tab is in front, returns the numbers it lists. */
   public static List<String> dokumente(Component liste) throws Exception {

      klick(liste, "Documents");
      Window w = SwingUtilities.getWindowAncestor(liste);
      // The Documents panel is in the same window as the list.
      DokumenteReiterPanel dokumente = finde(w, DokumenteReiterPanel.class).get(0);
      // The list and the Documents panel are tabs of the same JTabbedPane.
      assertSame(dokumente, lies(() -> ((JTabbedPane) liste.getParent()).getSelectedComponent()));
      return nummern(dokumente);
   }

   /** Every component of this type inside the container. */
   public static <T extends Component> List<T> finde(Component c, Class<T> typ) {

      List<T> l = new ArrayList<T>();
      // The component itself counts too; parents come before their children, depth-first.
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
         // The first button in depth-first order that has this text or tooltip wins; a button
         // without text or tooltip never matches.
         if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
            return b;
         }
      }
      throw new AssertionError("no button " + text);
   }

   /** The n-th button (from 0) inside the component that shows this icon file. */
   public static AbstractButton ikon(Component c, String datei, int n) {

      List<AbstractButton> l = new ArrayList<AbstractButton>();
      for (AbstractButton b : finde(c, AbstractButton.class)) {
         // ImageIcon keeps the file name or URL it was loaded from as its description. Any other
         // kind of icon throws ClassCastException.
         if (b.getIcon() != null && ((ImageIcon) b.getIcon()).getDescription().endsWith(datei)) {
            l.add(b);
         }
      }
      // n counts from 0, so n = 1 needs at least two matching buttons.
      if (l.size() <= n) {
         throw new AssertionError("no button " + datei);
      }
      return l.get(n);
   }

   /** The editor's own Save button, beside its tabs (some tabs have a Save button of their own). */
   public static AbstractButton speichernKnopf(Container editor) {

      // Only direct children are looked at, so the Save buttons nested inside tabs are not found.
      for (Component k : editor.getComponents()) {
         if (k instanceof AbstractButton) {
            return (AbstractButton) k;
         }
      }
      throw new AssertionError("no save button");
   }

   /** The components of this type in the row of the label with this text, right of it, left to right. */
   public static <T extends Component> List<T> nebenLabel(Component in, String label, Class<T> typ) {

      for (JLabel l : finde(in, JLabel.class)) {
         List<T> liste = new ArrayList<T>();
         // A label with another text yields no candidates; only its siblings in the same parent
         // are candidates.
         for (Component k : label.equals(l.getText()) ? l.getParent().getComponents() : new Component[0]) {
            if (typ.isInstance(k) && k.getX() > l.getX()
               && Math.abs(k.getY() + k.getHeight() / 2 - l.getY() - l.getHeight() / 2) < k.getHeight() / 2) {
               liste.add(typ.cast(k));
            }
         }
         // If a label with this text has nothing beside it, the search goes on to the next label
         // with the same text.
         if (!liste.isEmpty()) {
            liste.sort(Comparator.comparingInt(Component::getX));
            return liste;
         }
      }
      throw new AssertionError("no " + typ.getSimpleName() + " beside " + label);
   }

   /** The items the combo box offers. */
   public static List<Object> eintraege(JComboBox<?> cb) {

      List<Object> l = new ArrayList<Object>();
      for (int i = 0; i < cb.getItemCount(); i++) {
         l.add(cb.getItemAt(i));
      }
      return l;
   }

   /** The combo box inside the component that offers the item. */
   public static JComboBox<?> combo(Component c, Object item) {

      for (JComboBox<?> cb : finde(c, JComboBox.class)) {
         // The item is compared with equals; the first combo box in depth-first order wins.
         if (eintraege(cb).contains(item)) {
            return cb;
         }
      }
      throw new AssertionError("no combo offers " + item);
   }

   /** The texts the form shows in its fields and labels. */
   public static List<String> texte(Component c) throws Exception {

      // Field texts come first, then label texts.
      return lies(() -> {
         List<String> l = new ArrayList<String>();
         for (JTextField t : finde(c, JTextField.class)) {
            l.add(t.getText());
         }
         for (JLabel t : finde(c, JLabel.class)) {
            l.add(t.getText());
         }
         return l;
      });
   }

   /** The first table inside the component. */
   public static JTable tabelle(Component c) {

      // If the component holds no table, this throws IndexOutOfBoundsException.
      return finde(c, JTable.class).get(0);
   }

   /** The texts of every cell of the tables inside the component. */
   public static List<String> zellen(Component c) throws Exception {

      List<String> l = new ArrayList<String>();
      edt(() -> {
         for (JTable t : finde(c, JTable.class)) {
            for (int r = 0; r < t.getRowCount(); r++) {
               for (int s = 0; s < t.getColumnCount(); s++) {
                  // A null cell is recorded as "null".
                  l.add(String.valueOf(t.getValueAt(r, s)));
               }
            }
         }
      });
      return l;
   }

   /** The numbers (column 4) of the rows the list shows, top down. */
   public static List<String> nummern(Component liste) throws Exception {

      return lies(() -> {
         JTable t = tabelle(liste);
         List<String> l = new ArrayList<String>();
         for (int i = 0; i < t.getRowCount(); i++) {
            l.add(((TabellenModell) t.getModel()).getObjNachIndex(i).get(4));
         }
         return l;
      });
   }

   /** Marks the row of the list (or picker) whose number (column 4) or one of whose cells is the value. */
   public static void markiere(Component liste, String wert) throws Exception {

      edt(() -> {
         JTable t = tabelle(liste);
         int zeile = -1;
         for (int r = 0; r < t.getRowCount(); r++) {
            // If several rows match, the last one wins, because the loop goes on after a match.
            if (wert.equals(((TabellenModell) t.getModel()).getObjNachIndex(r).get(4))) {
               zeile = r;
            }
            for (int s = 0; s < t.getColumnCount(); s++) {
               if (wert.equals(String.valueOf(t.getValueAt(r, s)))) {
                  zeile = r;
               }
            }
         }
         if (zeile < 0) {
            throw new AssertionError("no row shows " + wert);
         }
         t.setRowSelectionInterval(zeile, zeile);
      });
   }

   /** Double-clicks the row of the table, as a user opens it. */
   public static void doppelklick(JTable t, int zeile) {

      Rectangle r = t.getCellRect(zeile, 0, true);
      // A single MOUSE_CLICKED event with a click count of 2, 2 pixels inside the cell of column
      // 0. No press or release is sent, so only mouseClicked listeners see it.
      t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2,
         false, MouseEvent.BUTTON1));
   }

   /** Switches the column with this title in the popup of the list's table settings button. */
   public static void spalteUmschalten(Component liste, String spalte) throws Exception {

      // klick waits until the popup has opened.
      klick(liste, "Table settings");
      edt(() -> {
         for (Window w : offene()) {
            for (JCheckBoxMenuItem i : finde(w, JCheckBoxMenuItem.class)) {
               // Every item with this title in every window that is showing is switched.
               if (i.getText().equals(spalte)) {
                  i.doClick();
               }
            }
         }
         // Hiding the popups keeps them out of later searches of the open windows.
         for (Window w : offene()) {
            for (JPopupMenu p : finde(w, JPopupMenu.class)) {
               p.setVisible(false);
            }
         }
      });
   }

   /** Waits for the picker and chooses the row showing the value; returns how many rows it offered. */
   public static int waehle(String wert) throws Exception {

      DialogEinstellungenDict picker = warteAuf(DialogEinstellungenDict.class);
      // The rows are counted before one is marked and the picker closes.
      int zeilen = lies(() -> tabelle(picker).getRowCount());
      markiere(picker, wert);
      klick(picker, "Choose");
      return zeilen;
   }

   /** In the picker that opens: makes an entry with this text by its New button, and chooses it. */
   public static void neuImPicker(String text) throws Exception {

      DialogEinstellungenDict picker = warteAuf(DialogEinstellungenDict.class);
      List<Window> vorher = offene();
      spaeter(() -> knopf(picker, "New").doClick());
      Window neu = neuesFenster(vorher);
      // One step on the event thread: OK closes the New dialog before Choose is pressed in the
      // picker.
      edt(() -> {
         finde(neu, JTextField.class).get(0).setText(text);
         knopf(neu, "OK").doClick();
         knopf(picker, "Choose").doClick();
      });
   }

   /** Waits for a message or question and answers it; returns its message. */
   public static Object antworte(Object antwort) throws Exception {

      // The message is read right away, before the wait below.
      JOptionPane p = warteAuf(JOptionPane.class);
      Object msg = p.getMessage();
      // Stops after about 10 seconds and answers anyway.
      for (int i = 0; i < 200 && einDialogOhneWartenden(); i++) {
         Thread.sleep(50);
      }
      // JOptionPane closes its dialog as soon as its value is set.
      edt(() -> p.setValue(antwort));
      return msg;
   }

   /**
    * Whether a thread other than the event thread has shown a dialog and does not wait in it yet;
    * closed now, the dialog would keep that thread waiting for ever.
    */
   private static boolean einDialogOhneWartenden() {

      return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> {
         List<String> m = Arrays.stream(e.getValue()).map(f -> f.getClassName() + "." + f.getMethodName())
            .collect(Collectors.toList());
         // The event thread is left out because a modal dialog nests its own event loop on it.
         // Another thread counts as waiting only once it is both inside WaitDispatchSupport.enter
         // and in the WAITING state, since the frame shows up on the stack before the thread has
         // parked.
         return m.contains("java.awt.Dialog.show") && !m.contains("java.awt.EventDispatchThread.run")
            && !(m.contains("java.awt.WaitDispatchSupport.enter") && e.getKey().getState() == Thread.State.WAITING);
      });
   }

   /** Waits for a file dialog, chooses this file in it and waits for the step that opened it. */
   public static void waehleDatei(File f) throws Exception {

      JFileChooser fc = warteAuf(JFileChooser.class);
      edt(() -> {
         fc.setSelectedFile(f);
         // This closes the chooser with the approve result, as pressing its Open or Save button
         // would.
         fc.approveSelection();
      });
      // Queued after the chooser closes, this step runs only after the handler that opened the
      // chooser has gone on past it.
      edt(() -> {
      });
   }

   /** The text of the file, read as UTF-8. */
   public static String inhalt(File f) throws IOException {

      return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
   }

   /** The text of the first page of the PDF file. */
   public static String pdfText(File pdf) throws IOException {

      try (PdfReader r = new PdfReader(pdf.getPath())) {
         // Page numbers in the PDF start at 1.
         return new PdfTextExtractor(r).getTextFromPage(1);
      }
   }
}
