package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * A row filter: a row passes when each condition holds, that is when its column has one of the
 * condition's values. Column -1 stands for the row id; an empty value list lets no row pass.
 */
public class PanelEinstellungListe_Filter_BenDef {

   private final List<Integer> felder = new ArrayList<Integer>();
   private final List<List<String>> werte = new ArrayList<List<String>>();

   public PanelEinstellungListe_Filter_BenDef(Controller c) {

   }

   public void addBedingung(int feldNr, String wert) {

      addBedingung(feldNr, Arrays.asList(wert));
   }

   public void addBedingung(int feldNr, List<String> erlaubteWerte) {

      felder.add(feldNr);
      werte.add(new ArrayList<String>(erlaubteWerte));
   }

   public void removeAllBedingungen() {

      felder.clear();
      werte.clear();
   }

   public boolean passt(DataboxZeile zeile) {

      for (int i = 0; i < felder.size(); i++) {
         int feld = felder.get(i);
         String wert = feld == -1 ? "" + zeile.getId() : zeile.get(feld);
         if (!werte.get(i).contains(wert)) {
            return false;
         }
      }
      return true;
   }
}
