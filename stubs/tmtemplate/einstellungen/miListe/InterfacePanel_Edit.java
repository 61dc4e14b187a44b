package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * An edit form for one row, shown in a dialog or in a tab.
 */
public interface InterfacePanel_Edit extends TmListenersInterface {

   String getPanelTitelEdit();

   String getPanelTitelNew();

   /** Fills the form from the row; null prepares a new row. */
   void setObjToGui(DataboxZeile zeile);

   void setGuiToObj(DataboxZeile zeile);

   boolean sindEingabenKorrekt();

   JPanel getPanel();

   /** True when the tab may close without asking. */
   boolean tabEscFragen();

   String tabFrageTitle();

   String tabFrageMess();

   /** Saves; false when the input is refused. */
   boolean tabEscClickSave();

   void tabEscClickCancel();

   void tabClose(int tabIndex);

   DataboxZeile getObj();

   void setEnterKeyListener(IListener l);
}
