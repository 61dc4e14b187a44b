package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * The list panel: the rows of one table with toolbar, two filters and a row counter, and the
 * detail area of its plug-in below; rows are created and edited in a dialog or in the host's tabs.
 */
public class PE_TAB extends JPanel implements TabellenRefreshListener {

   private final Controller c;
   private final InterfacePanelEinstellungen_Detail detail;
   private final PanelEinstellungListe_Filter_BenDef filterBenDef;
   private final InterfaceOpenReiter reiter;
   final PanelEinstellungListe panelListe = new PanelEinstellungListe();
   private final JTable table = panelListe.table;
   private final TabellenModell model;
   private final JPanel filter1Panel = new JPanel();
   private final JTextField filter1 = new JTextField(12);
   private final JPanel filter2Panel = new JPanel();
   private final JComboBox<String> filter2Spalte = new JComboBox<String>();
   private final JTextField filter2Wert = new JTextField(10);
   private List<TabellenColumns.Spalte> filter2Spalten = new ArrayList<TabellenColumns.Spalte>();
   private final JLabel anzahl = new JLabel();
   private final JButton neuKnopf;
   private final JButton aendernKnopf;
   private final JButton loeschenKnopf;
   private final JButton duplKnopf;
   private final JButton pdfKnopf;
   private final JButton druckenKnopf;
   private final JButton exportKnopf;
   private final JButton refreshKnopf;
   private final JButton zus1Knopf;
   /** Set while the list sits in a picker: a double-click (or the menu's edit) then chooses. */
   Runnable auswahl;

   private final InterfaceWaitCursor warten = new InterfaceWaitCursor() {

      @Override
      public void setCursorWait() {

         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }

      @Override
      public void setCursorDefault() {

         setCursor(null);
      }
   };

   public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter) {

      this(c, detail, filter, null);
   }

   public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter,
      InterfaceOpenReiter reiter) {

      this.c = c;
      this.detail = detail;
      this.filterBenDef = filter;
      this.reiter = reiter;
      PanelEinstellungListeConfig cfg = cfg();
      model = TmTabelle.setTabMod(c, cfg.getTabelleNummer(), cfg.getTabellenVariante(), table,
         new PanelEinstellungListe_Filter_BenDef(c) {

            @Override
            public boolean passt(DataboxZeile z) {

               return (filterBenDef == null || filterBenDef.passt(z)) && filterFelderPassen(z);
            }
         });

      JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
      neuKnopf = knopf(knoepfe, null, c.s("anlegen"), e -> neu());
      aendernKnopf = knopf(knoepfe, "/Edit 24-24.png", c.s("aendern"), e -> aendern());
      loeschenKnopf = knopf(knoepfe, "/delete_24-24.png", c.s("loeschen"), e -> loeschen());
      duplKnopf = knopf(knoepfe, null, c.s("duplizieren"), e -> duplizieren());
      pdfKnopf = knopf(knoepfe, "/pdf_24.png", c.s("tabelle_als_pdf-datei_abspeichern"),
         e -> new DialogPrintPdf(c, table, titel(), warten).speichernAlsPdf());
      druckenKnopf = knopf(knoepfe, "/print 24-24.png", c.s("tabelle_ausdrucken"),
         e -> new DialogPrintPdf(c, table, titel(), warten).drucken());
      exportKnopf = knopf(knoepfe, "/export_24.png", c.s("exportieren"),
         e -> TmExportTabelle.export(c, table, titel() + " " + TmDatum.getCurDatum(c)));
      refreshKnopf = knopf(knoepfe, "/refresh_24.png", c.s("aktualisieren"), e -> refreshTabelle(null));
      zus1Knopf = knopf(knoepfe, null, "", e -> cfg().getButtonZus1ActionListener().actionPerformed(e));

      filter1Panel.add(new JLabel(c.s("filterbegriff") + ":"));
      filter1Panel.add(filter1);
      filter2Panel.add(new JLabel(c.s("filter") + ":"));
      filter2Panel.add(filter2Spalte);
      filter2Panel.add(filter2Wert);
      JPanel filterZeile = new JPanel(new FlowLayout(FlowLayout.LEFT));
      filterZeile.add(filter1Panel);
      filterZeile.add(filter2Panel);
      filterZeile.add(anzahl);
      JPanel oben = new JPanel(new BorderLayout());
      oben.add(knoepfe, BorderLayout.NORTH);
      oben.add(filterZeile, BorderLayout.SOUTH);
      panelListe.setLayout(new BorderLayout());
      panelListe.add(oben, BorderLayout.NORTH);
      panelListe.add(new JScrollPane(table), BorderLayout.CENTER);
      setLayout(new BorderLayout());
      add(panelListe, BorderLayout.CENTER);
      add(detail.getPanel(), BorderLayout.SOUTH);

      TmListenersInterface tippen = new TmListenersInterface() {

         @Override
         public void feldeGeaendert(int feldNr) {

            refreshTabelle(null);
         }

         @Override
         public boolean isFormInitialisiert() {

            return true;
         }
      };
      TmListeners.initListener(tippen, filter1, 0);
      TmListeners.initListener(tippen, filter2Wert, 0);
      filter2Spalte.addActionListener(e -> refreshTabelle(null));
      table.getSelectionModel().addListSelectionListener(e -> {
         if (!e.getValueIsAdjusting()) {
            detail.showDataboxZeile(markierte());
         }
      });
      JButton doppelKlick = new JButton();
      doppelKlick.addActionListener(e -> {
         if (auswahl != null) {
            auswahl.run();
         }
         else {
            aendernKnopf.doClick();
         }
      });
      TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(c, null, cfg.getTabelleNummer(),
         cfg.getTabellenVariante(), model, table), neuKnopf, c.s("anlegen"), loeschenKnopf, c.s("loeschen"),
         doppelKlick, c.s("aendern"), null, c.s("tabelleneinstellungen"));

      detail.setPanelTabelle(panelListe);
      refreshForm();
   }

   private static JButton knopf(JPanel leiste, String icon, String text, ActionListener a) {

      JButton b = icon == null ? new JButton(text) : new JButton(TmUtils.image(icon));
      b.setToolTipText(text);
      b.addActionListener(a);
      leiste.add(b);
      return b;
   }

   /** Reads the settings, the filter columns and the rows again. */
   public void refreshForm() {

      PanelEinstellungListeConfig cfg = cfg();
      setName(cfg.getJtreeName());
      zeigen(neuKnopf, cfg.isButtonCreateHide());
      zeigen(aendernKnopf, cfg.isButtonEditHide());
      zeigen(loeschenKnopf, cfg.isButtonDeleteHide());
      zeigen(duplKnopf, cfg.isButtonDublHide());
      zeigen(pdfKnopf, cfg.isButtonPDFHide());
      zeigen(druckenKnopf, cfg.isButtonPrintHide());
      zeigen(exportKnopf, cfg.isButtonExportHide());
      zeigen(refreshKnopf, cfg.isButtonRefreshHide());
      zeigen(zus1Knopf, cfg.isButtonZus1Hide());
      zus1Knopf.setIcon(cfg.getButtonZus1Icon());
      zus1Knopf.setToolTipText(cfg.getButtonZus1ToolTipText());
      filter1Panel.setVisible(!cfg.isFilter1Hide());
      filter2Panel.setVisible(!cfg.isFilter2Hide());
      table.setSelectionMode(cfg.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
         : ListSelectionModel.SINGLE_SELECTION);
      detail.getPanel().setVisible(!cfg.isPanelDetailHide());

      TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(cfg.getTabelleNummer(),
         cfg.getTabellenVariante());
      int gewaehlt = filter2Spalte.getSelectedIndex();
      filter2Spalten = tc == null ? new ArrayList<TabellenColumns.Spalte>() : tc.getSpalten();
      filter2Spalte.removeAllItems();
      for (TabellenColumns.Spalte s : filter2Spalten) {
         filter2Spalte.addItem(TabellenModell.titel(c, s));
      }
      if (gewaehlt >= 0 && gewaehlt < filter2Spalten.size()) {
         filter2Spalte.setSelectedIndex(gewaehlt);
      }
      refreshTabelle(null);
   }

   /** A hidden button is also disabled, so the context menu cannot click it either. */
   private static void zeigen(JButton b, boolean verstecken) {

      b.setVisible(!verstecken);
      b.setEnabled(!verstecken);
   }

   public JPanel getPanel() {

      return this;
   }

   /** Reloads the rows; selects the row, or keeps the selection when it is null. */
   @Override
   public void refreshTabelle(DataboxZeile zeile) {

      TmTabelle.refreshTabelle(model, zeile, table);
      anzahl.setText("[" + TmZahl.getZahlToString(c, table.getRowCount()) + "]");
   }

   /** Sets filter 2 to the column of this field number and to this value. */
   public void setFilterCombo(int feldNr, String wert) {

      for (int i = 0; i < filter2Spalten.size(); i++) {
         if (filter2Spalten.get(i).feldNr == feldNr) {
            filter2Spalte.setSelectedIndex(i);
            break;
         }
      }
      filter2Wert.setText(wert);
   }

   /** Filter 1: a shown cell contains the text; filter 2: the chosen column holds the value. */
   private boolean filterFelderPassen(DataboxZeile z) {

      String text = filter1.getText().toLowerCase();
      if (!text.isEmpty()) {
         boolean gefunden = false;
         for (TabellenColumns.Spalte s : model.getSpalten()) {
            gefunden |= TabellenModell.formatieren(c, s.typ, z.get(s.feldNr)).toLowerCase().contains(text);
         }
         if (!gefunden) {
            return false;
         }
      }
      String wert = filter2Wert.getText().trim();
      int i = filter2Spalte.getSelectedIndex();
      return wert.isEmpty() || i < 0 || z.get(filter2Spalten.get(i).feldNr).trim().equalsIgnoreCase(wert);
   }

   public void neu() {

      oeffnen(null);
   }

   /** Opens the row, or a new one, in the host's tabs or else in the edit dialog. */
   private void oeffnen(DataboxZeile zeile) {

      PanelEinstellungListeConfig cfg = cfg();
      InterfaceOpenReiter r = reiter != null ? reiter : cfg.getReiterListener();
      if (r != null) {
         r.openTab(zeile);
      }
      else {
         new DialogEinstellung_Edit(c, detail.getPanelEinstellung_Edit(), cfg.getTabelleNummer(),
            cfg.getTabellenVariante(), this, zeile, null);
      }
   }

   private void aendern() {

      DataboxZeile zeile = panelListe.getCurObject();
      if (zeile == null) {
         c.showFehler(c.s("bitte_waehlen_sie_eine_zeile_aus."));
         return;
      }
      oeffnen(zeile);
   }

   private void loeschen() {

      List<DataboxZeile> zeilen = markierte();
      if (zeilen.isEmpty()) {
         c.showFehler(c.s("bitte_waehlen_sie_eine_zeile_aus."));
         return;
      }
      StringBuilder frage = new StringBuilder(c.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "?");
      for (DataboxZeile z : zeilen) {
         frage.append('\n');
         for (TabellenColumns.Spalte s : model.getSpalten()) {
            frage.append(TabellenModell.formatieren(c, s.typ, z.get(s.feldNr))).append("  ");
         }
      }
      if (JOptionPane.showConfirmDialog(this, frage.toString(), c.s("loeschen"),
         JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
         return;
      }
      PanelEinstellungListeConfig cfg = cfg();
      InterfaceOpenReiter r = reiter != null ? reiter : cfg.getReiterListener();
      for (DataboxZeile z : zeilen) {
         c.getData().remove(cfg.getTabelleNummer(), z);
         if (r != null) {
            r.deleteObjGui(z);
         }
      }
      refreshTabelle(null);
   }

   /** Copies the row, with new timestamps and without the field that has to stay unique. */
   private void duplizieren() {

      DataboxZeile alt = panelListe.getCurObject();
      if (alt == null) {
         c.showFehler(c.s("bitte_waehlen_sie_eine_zeile_aus."));
         return;
      }
      PanelEinstellungListeConfig cfg = cfg();
      DataboxZeile neu = c.newDto();
      for (int i = 0; i < alt.size(); i++) {
         if (i != cfg.getFeldNoDel()) {
            neu.set(i, alt.get(i));
         }
      }
      String jetzt = TmTimestamp.getCurTimeStamp();
      if (!alt.get(0).isEmpty()) {
         neu.set(0, jetzt);
      }
      if (!alt.get(2).isEmpty()) {
         neu.set(2, jetzt);
      }
      c.getData().add(cfg.getTabelleNummer(), neu);
      refreshTabelle(neu);
   }

   private List<DataboxZeile> markierte() {

      List<DataboxZeile> l = new ArrayList<DataboxZeile>();
      for (int r : table.getSelectedRows()) {
         l.add(model.getObjNachIndex(r));
      }
      return l;
   }

   String titel() {

      String t = cfg().getJtreeName();
      return t == null ? "" : t;
   }

   public PanelEinstellungListeConfig cfg() {

      return detail.getConfig();
   }
}
