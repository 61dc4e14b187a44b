package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * A modal picker around a list panel: the chosen row goes to the listener; without its button row
 * it is a plain editor of the list.
 */
public class DialogEinstellungenDict extends JDialog {

   private final Controller c;
   private final PE_TAB liste;
   private final IListener auswahlListener;
   private final JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));

   public DialogEinstellungenDict(Controller c, PE_TAB liste, IListener auswahlListener) {

      super(besitzer(c), ModalityType.APPLICATION_MODAL);
      this.c = c;
      this.liste = liste;
      this.auswahlListener = auswahlListener;
      setTitle(liste.titel());
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      JButton waehlen = new JButton(c.s("auswaehlen"));
      waehlen.addActionListener(e -> waehlen());
      JButton schliessen = new JButton(c.s("schliessen"));
      schliessen.addActionListener(e -> dispose());
      panel2.add(waehlen);
      panel2.add(schliessen);
      add(liste, BorderLayout.CENTER);
      add(panel2, BorderLayout.SOUTH);
      liste.auswahl = this::waehlen;
      setSize(liste.cfg().getDialogSize());
      setLocationRelativeTo(getOwner());
   }

   /** The active window, so that a dialog also opens above another modal dialog. */
   public static Window besitzer(Controller c) {

      Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
      return w != null ? w : c.getGui();
   }

   private void waehlen() {

      DataboxZeile zeile = liste.panelListe.getCurObject();
      if (zeile == null) {
         c.showFehler(c.s("bitte_waehlen_sie_eine_zeile_aus."));
         return;
      }
      auswahlListener.updateListener(zeile);
      dispose();
   }

   /** Drops the choose and close buttons; a double-click then edits the row. */
   public void hidePanel2() {

      panel2.setVisible(false);
      liste.auswahl = null;
   }
}
