package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/**
 * Told about a row after it was saved.
 */
public interface TabellenRefreshListener {

   void refreshTabelle(DataboxZeile zeile);
}
