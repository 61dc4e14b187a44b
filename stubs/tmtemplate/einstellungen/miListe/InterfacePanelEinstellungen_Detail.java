package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

/**
 * What a list panel is built around: its settings, its detail area and its edit form.
 */
public interface InterfacePanelEinstellungen_Detail {

   InterfacePanel_Edit getPanelEinstellung_Edit();

   JPanel getPanel();

   PanelEinstellungListeConfig getConfig();

   void setPanelTabelle(PanelEinstellungListe liste);

   void showDataboxZeile(List selected);
}
