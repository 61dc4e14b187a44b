package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * A modal dialog around an edit form: OK (or Enter) checks, saves the row into the table and tells
 * the listener about it; the constructor shows it.
 */
public class DialogEinstellung_Edit extends JDialog {

   private final Controller c;
   private final InterfacePanel_Edit editPanel;
   private final int tabellenNr;
   private final TabellenRefreshListener refreshListener;
   private final DataboxZeile zeile;

   public DialogEinstellung_Edit(Controller c, InterfacePanel_Edit editPanel, int tabellenNr, int tabellenVariante,
      TabellenRefreshListener refreshListener, DataboxZeile zeile, Object parent) {

      super(DialogEinstellungenDict.besitzer(c), ModalityType.APPLICATION_MODAL);
      this.c = c;
      this.editPanel = editPanel;
      this.tabellenNr = tabellenNr;
      this.refreshListener = refreshListener;
      this.zeile = zeile;
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      JButton ok = new JButton(c.s("ok"));
      ok.addActionListener(e -> ok());
      JButton abbrechen = new JButton(c.s("abbrechen"));
      abbrechen.addActionListener(e -> dispose());
      JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      knoepfe.add(ok);
      knoepfe.add(abbrechen);
      add(editPanel.getPanel(), BorderLayout.CENTER);
      add(knoepfe, BorderLayout.SOUTH);
      editPanel.setObjToGui(zeile);
      editPanel.setEnterKeyListener(o -> ok());
      setTitle(zeile == null ? editPanel.getPanelTitelNew() : editPanel.getPanelTitelEdit());
      pack();
      setLocationRelativeTo(getOwner());
      setVisible(true);
   }

   private void ok() {

      if (!editPanel.sindEingabenKorrekt()) {
         return;
      }
      DataboxZeile gespeichert = zeile;
      if (gespeichert == null) {
         gespeichert = c.newDto();
         editPanel.setGuiToObj(gespeichert);
         c.getData().add(tabellenNr, gespeichert);
      }
      else {
         editPanel.setGuiToObj(gespeichert);
         c.getData().updateTabelle(tabellenNr, gespeichert);
      }
      dispose();
      if (refreshListener != null) {
         refreshListener.refreshTabelle(gespeichert);
      }
   }
}
