package tmtemplate.tmUtils;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;

/**
 * Reports changes of fields, and Enter in them, to a form; only once the form is built.
 */
public class TmListeners {

   private static void melden(TmListenersInterface l, int nr) {

      if (l.isFormInitialisiert()) {
         l.feldeGeaendert(nr);
      }
   }

   private static void initTextListener(TmListenersInterface l, JTextComponent f, int nr) {

      f.getDocument().addDocumentListener(new DocumentListener() {

         @Override
         public void insertUpdate(DocumentEvent e) {

            melden(l, nr);
         }

         @Override
         public void removeUpdate(DocumentEvent e) {

            melden(l, nr);
         }

         @Override
         public void changedUpdate(DocumentEvent e) {

            melden(l, nr);
         }
      });
   }

   public static void initListener(TmListenersInterface l, JTextField f, int nr) {

      initTextListener(l, f, nr);
   }

   public static void initListener(TmListenersInterface l, javax.swing.JTextArea a, int nr) {

      initTextListener(l, a, nr);
   }

   public static void initListener(TmListenersInterface l, JComboBox cb, int nr) {

      // Filling the combo from a table is not a change of the form.
      cb.addItemListener(e -> {
         if (e.getStateChange() == ItemEvent.SELECTED && cb.getClientProperty(Databox_Combobox.FUELLT) == null) {
            melden(l, nr);
         }
      });
      if (cb.isEditable() && cb.getEditor().getEditorComponent() instanceof JTextComponent) {
         initTextListener(l, (JTextComponent) cb.getEditor().getEditorComponent(), nr);
      }
   }

   public static void initListener(TmListenersInterface l, JCheckBox cb, int nr) {

      cb.addItemListener(e -> melden(l, nr));
   }

   public static void initEnterListener(TmListenersInterface l, JTextField f, int nr) {

      f.addActionListener(e -> melden(l, nr));
   }

   public static void initEnterListener(TmListenersInterface l, JComboBox cb, int nr) {

      KeyAdapter enter = new KeyAdapter() {

         @Override
         public void keyPressed(KeyEvent e) {

            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
               melden(l, nr);
            }
         }
      };
      cb.addKeyListener(enter);
      cb.getEditor().getEditorComponent().addKeyListener(enter);
   }

   public static void initEnterListener(IListener l, JTextField f) {

      ActionListener a = e -> {
         if (l != null) {
            l.updateListener(null);
         }
      };
      f.addActionListener(a);
   }
}
