/*
 * Builds the settings navigation tree on top of base class P. createNodes makes a root node, then
 * category nodes for general settings, vehicles, contacts, documents, extras and plugins. Each
 * category is filled with settings panels through addEinstellungenPanelGroup. Numbering settings
 * for six record kinds are gathered in one PanelNummirierung, keyed by the prefix and number
 * setting keys that the edit panels expose. Many entries are dictionary tables, each a PE_TAB
 * around a PE_TAB_Dict_Combo_Detail with a localized name, a table number and an icon path.
 */
package belrovo.einstellungen;

import de.temia.plugins.einstellungen.PanelPlugins;

import javax.swing.tree.DefaultMutableTreeNode;

import belrovo.AutoController;
import belrovo.buyer.ui.OfferEditPanel;
import belrovo.buyer.ui.FahrzeugEditPanel;
import belrovo.settings.vehicle.ModellDetailPanel;
import belrovo.settings.vehicle.VarianteDetailPanel;
import belrovo.contacts.PersonDetailPanel;
import belrovo.document.edit.DocumentEditPanel;
import belrovo.auto.TestDriveEditPanel;
import belrovo.suche.SuchanfrageEditPanel;

import tmtemplate.databox.Databox_Combobox_Anrede;
import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.MyTreeNode;
import tmtemplate.einstellungen.P;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelEinstellungenFormate;
import tmtemplate.einstellungen.PanelNummirierung;
import tmtemplate.einstellungen.PanelWaehrung;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.extras.PanelLogEinstellung;
import tmtemplate.gui.standard.extras.PanelVorlagen;

public class EinstellungenTree extends P {

    @Override
    protected DefaultMutableTreeNode createNodes() {
        // Assigned to the inherited topTreeNode field, which the method also returns.
        topTreeNode = new MyTreeNode(controller.s("einstellungen"));
        // Reused for each section: the String form of addEinstellungenPanelGroup returns the new
        // category node, and the panel calls that follow attach to it. Children appear in call
        // order.
        MyTreeNode categoryNode;

        // Allgemein
        categoryNode = addEinstellungenPanelGroup(topTreeNode, controller.s("allgemein"));
        addEinstellungenPanelGroup(categoryNode, new PanelEinstellungenFormate(this.controller));
        addEinstellungenPanelGroup(categoryNode, new PanelWaehrung(this.controller));

        // Nummirierungen
        PanelNummirierung nummirierung = new PanelNummirierung(this.controller);
        nummirierung.addItem(controller.s("autos"), FahrzeugEditPanel.praefixSettingKey, FahrzeugEditPanel.nummerSettingKey);
        nummirierung.addItem(controller.s("angebote"), OfferEditPanel.praefixKey, OfferEditPanel.nummerKey);
        nummirierung.addItem(controller.s("kontakte"), PersonDetailPanel.PREFIX_SETTING_KEY, PersonDetailPanel.NUMBER_SETTING_KEY);
        // Document numbering uses the key_preNummerLetzt and key_nummerLetzt constants of
        // DocumentEditPanel.
        nummirierung.addItem(controller.s("dokumente"), DocumentEditPanel.key_preNummerLetzt, DocumentEditPanel.key_nummerLetzt);
        nummirierung.addItem(controller.s("suchanfragen"), SuchanfrageEditPanel.prefixSettingKey, SuchanfrageEditPanel.numberSettingKey);
        nummirierung.addItem(controller.s("probefahrt"), TestDriveEditPanel.praefixSettingKey, TestDriveEditPanel.nummerSettingKey);

        // Added only after all six addItem calls, so the panel is complete when it is placed in
        // the tree.
        addEinstellungenPanelGroup(categoryNode, nummirierung);

        // Combobox
        addEinstellungenPanelGroup(categoryNode, Databox_Combobox_Anrede.getDictAnrede(this.controller));

        // Auto
        categoryNode = addEinstellungenPanelGroup(topTreeNode, controller.s("autos"));

        // Marke
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("marke"), 1509, 0, "16_16/marke16.png"), null));

        // Modell
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new ModellDetailPanel(this.controller, ""), null));

        // Variante
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new VarianteDetailPanel(this.controller, "", ""), null));

        // Ausstattung
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("fahrzeugausstattung"), 1502, 0, "16_16/Eigenschaft_16.png"), null));
        // Status
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("status"), 1508, 0, "16_16/Status_16.png"), null));
        // Kraftstoff
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("kraftstoff"), 1512, 0, "16_16/filter16.png"), null));
        // Getriebe
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("getriebe"), 1513, 0, "16_16/transmission16.png"), null));
        // Fahrzeugart
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("fahrzeugart"), 1514, 0, "16_16/Typen16(2).png"), null));
        // Aussenfarbe
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("aussenfarbe"), 1515, 0, "16_16/color16.png"), null));
        // Schadstoffklasse
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("schadstoffklasse"), 1516, 0, "16_16/2rightarrow_16.png"), null));
        // Feinstaub
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("feinstaubplakette"), 1517, 0, "16_16/Circle_Green.png"), null));
        // Zustand
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("zustand"), 1518, 0, "16_16/status16(2).png"), null));

        // Kontakte
        categoryNode = addEinstellungenPanelGroup(topTreeNode, controller.s("kontakte"));

        // Rollen
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("rolle"), 1551, 0, "16_16/role16.png"), null));

        // Dokument
        categoryNode = addEinstellungenPanelGroup(topTreeNode, controller.s("dokumente"));

        // Typen
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("typen"), 1546, 0, "16_16/typen16.png"), null));
        // Status
        addEinstellungenPanelGroup(categoryNode, new PE_TAB(this.controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("dokumentenstatus"), 1547, 0, "16_16/document16.png"), null));

        // Extras
        categoryNode = addEinstellungenPanelGroup(topTreeNode, controller.s("extras"));

        // Logging
        addEinstellungenPanelGroup(categoryNode, new PanelLogEinstellung(this.controller));

        // Vorlagen
        addEinstellungenPanelGroup(categoryNode, new PanelVorlagen(this.controller));

        // Plugins
        MyTreeNode plugins = addEinstellungenPanelGroup(topTreeNode, controller.s("plugins"));
        // The plugins category holds this single panel.
        addEinstellungenPanelGroup(plugins, new PanelPlugins(this.controller));
        // Ende
        return topTreeNode;
    }

    /**
     * The construction work is left to the base class, which also receives the list of languages
     * offered at start, or null.
     */
    public EinstellungenTree(AutoController controller, InterfaceOpenEinstellungenTab ole, java.util.List langList) {
        // All construction is delegated to P; this class only supplies createNodes.
        super(controller, ole, langList);
    }

}
