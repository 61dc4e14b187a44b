/*
 * Hosts a tabbed pane whose first tab is a journal list of documents and whose later tabs hold
 * DocumentEditPanel editors. The constructor builds a DokumentDetailPanel, registers this panel as
 * its reiter listener and wraps it in a PE_TAB shown as tab 0. openTab, deleteObjGui and tabClose
 * keep openTabs in step with the edit tabs, whose tab indexes begin at tabOffset.
 */
package belrovo.document.edit;

import java.awt.Component;
import java.util.ArrayList;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.reiter.TmTabReiter;
import tmtemplate.tmUtils.TmUtils;

public class DokumenteReiterPanel extends javax.swing.JPanel implements InterfaceOpenReiter {

    /**
     * Static and set again by every instance in initTitle, so it holds the title looked up by the
     * most recently built panel.
     */
    public static String dokumenteTitel;

    private Controller controller;
    private boolean initialized = false;
    private PE_TAB peTab;
    /**
     * Edit panels in tab order; list index equals tab index minus tabOffset.
     */
    private java.util.List openTabs = new ArrayList();
    // tab index of the first edit tab; the journal tab sits before it
    private int tabOffset = 1;

    /**
     * Creates new form DokumenteReiterPanel
     */
    public DokumenteReiterPanel(Controller controller) {
        // Must run first: every later step that adds or selects tabs needs tabbedPane to exist.
        initLayout();
        this.controller = controller;
        initTitle();

        DokumentDetailPanel detailPanel = new DokumentDetailPanel(this.controller);
        // Registering this panel lets list actions call back into openTab, refreshTabelle and the
        // other InterfaceOpenReiter methods below.
        detailPanel.getConfig().setReiterListener(this);

        peTab = new PE_TAB(this.controller, detailPanel, null, this);

        peTab.refreshForm();

        // Added before any edit tab, which makes the journal tab index 0 and keeps tabOffset at 1
        // valid.
        tabbedPane.add(this.controller.s("journal"), peTab.getPanel());
        tabbedPane.setIconAt(0, TmUtils.image("16_16/fusszeilen-1_16_16.png"));

        tabbedPane.setSelectedComponent(peTab);

        this.initialized = true;

    }

    private InterfacePanel_Edit createEditPanel(DataboxZeile zeile) {
        // Each edit tab gets this panel as its reiter so it can rename its tab and refresh the
        // journal.
        return new DocumentEditPanel(this.controller, this, zeile);
    }

    private void initLayout() {

        tabbedPane = new javax.swing.JTabbedPane();

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    @Override
    public void openTab(DataboxZeile zeile) {
        InterfacePanel_Edit p = this.createEditPanel(zeile);
        // tabOffset tells TmTabReiter where edit tabs begin in tabbedPane, relative to the entries
        // in openTabs.
        TmTabReiter.openTab(controller, zeile, openTabs, tabbedPane, p, tabOffset);
    }

    @Override
    public void refreshTabName(Component component, String titel) {
        TmTabReiter.refreshTabName(component, titel, tabbedPane);
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        peTab.refreshTabelle(zeile);
    }

    @Override
    public void tabClose(int id) {
        // Converts a tab index into a list index: closing tab 2 looks up openTabs entry 1, which
        // is then removed by identity.
        InterfacePanel_Edit panelBezug = (InterfacePanel_Edit) openTabs.get(id - tabOffset);
        openTabs.remove(panelBezug);
    }

    @Override
    public void deleteObjGui(DataboxZeile deletedItem) {
        TmTabReiter.deleteObjGui(deletedItem, openTabs, tabbedPane, tabOffset);
    }

    private void initTitle() {
        // Reads the localized title through the controller, so it must run after the controller
        // field is set.
        dokumenteTitel = this.controller.s("dokumente");
    }

    public void applyFilter(int level, String option) {
        peTab.setFilterCombo(level, option);
    }

    public void selectPanel() {
        // Brings the journal tab to the front, for example after applyFilter has changed its
        // filter combos.
        tabbedPane.setSelectedComponent(peTab.getPanel());
    }

    private javax.swing.JTabbedPane tabbedPane;
}
