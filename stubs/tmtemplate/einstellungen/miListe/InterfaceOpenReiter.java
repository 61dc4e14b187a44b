package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

/**
 * A host that edits rows in tabs.
 */
public interface InterfaceOpenReiter {

   void openTab(DataboxZeile zeile);

   void refreshTabName(Component panel, String titel);

   void refreshTabelle(DataboxZeile zeile);

   void tabClose(int tabIndex);

   void deleteObjGui(DataboxZeile zeile);
}
