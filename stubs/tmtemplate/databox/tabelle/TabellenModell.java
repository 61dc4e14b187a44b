package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/**
 * The rows of a table that pass its filter, sorted, in the shown columns of a view's layout.
 */
public class TabellenModell extends AbstractTableModel {

   private final Controller c;
   private final int tabNr;
   private final int variante;
   private final PanelEinstellungListe_Filter_BenDef filter;
   private List<TabellenColumns.Spalte> spalten = new ArrayList<TabellenColumns.Spalte>();
   private List<DataboxZeile> zeilen = new ArrayList<DataboxZeile>();

   public TabellenModell(Controller c, int tabNr, int variante, PanelEinstellungListe_Filter_BenDef filter) {

      this.c = c;
      this.tabNr = tabNr;
      this.variante = variante;
      this.filter = filter;
      laden();
   }

   /** Reads layout, rows, filter and sort order again. */
   public void laden() {

      TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
      spalten = tc == null ? new ArrayList<TabellenColumns.Spalte>() : tc.getSichtbareSpalten();
      zeilen = new ArrayList<DataboxZeile>();
      for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
         if (filter == null || filter.passt(z)) {
            zeilen.add(z);
         }
      }
      TabellenSortierung ts = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr,
         variante);
      if (ts != null) {
         zeilen.sort(ts.getComparator());
      }
   }

   public int getTabNr() {

      return tabNr;
   }

   public int getVariante() {

      return variante;
   }

   public List<TabellenColumns.Spalte> getSpalten() {

      return spalten;
   }

   /** The row at this index, or null. */
   public DataboxZeile getObjNachIndex(int row) {

      return row >= 0 && row < zeilen.size() ? zeilen.get(row) : null;
   }

   /** The index of the row with the id of this one, or -1. */
   public int indexVon(DataboxZeile z) {

      for (int i = 0; i < zeilen.size(); i++) {
         if (zeilen.get(i).getId() == z.getId()) {
            return i;
         }
      }
      return -1;
   }

   @Override
   public int getRowCount() {

      return zeilen.size();
   }

   @Override
   public int getColumnCount() {

      return spalten.size();
   }

   @Override
   public String getColumnName(int spalte) {

      return titel(c, spalten.get(spalte));
   }

   @Override
   public Object getValueAt(int row, int spalte) {

      TabellenColumns.Spalte s = spalten.get(spalte);
      return formatieren(c, s.typ, zeilen.get(row).get(s.feldNr));
   }

   public static String titel(Controller c, TabellenColumns.Spalte s) {

      return s.labelIstText ? s.name : c.s(s.name);
   }

   /** The cell as it is shown for the column type. */
   public static String formatieren(Controller c, int typ, String wert) {

      switch (typ) {
         case 1:
            return TmDatum.getGuiDatumAusTS(c, wert);
         case 2:
            return TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), wert);
         case 3:
            return TmDatum.dbToGui(c, wert);
         case 5:
            return istJa(wert) ? c.s("ja") : "";
         default:
            return wert;
      }
   }

   /** Yes/no cells hold "1" (or "true") for yes. */
   public static boolean istJa(String wert) {

      return "1".equals(wert) || "true".equalsIgnoreCase(wert);
   }
}
