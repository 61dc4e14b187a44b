/*
 * Holds a JTabbedPane whose first tab is a VehicleListPanel journal, followed by one edit tab for
 * each record opened through openTab. tabClose treats openTabs as the edit panels in tab order
 * starting at tab index 1, which is why tabIndexOffset is 1. Opening tabs, renaming them and
 * deleting a record's tab are delegated to TmTabReiter, which receives the same list, pane and
 * offset.
 */
package belrovo.buyer.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.reiter.TmTabReiter;

/**
 * Container-Panel: Hält Journal-Tab und
 * freie Edit-Tabs (via TmTabReiter).
 */
public class TabContainerPanel extends JPanel implements InterfaceOpenReiter {

    /**
     * Static and set on each construction, so all instances see the value from the last one built.
     */
    public static String autosTitle;

    protected Controller controller;
    private boolean initialized = false;

    private VehicleListPanel journalPanel;
    private List openTabs = new ArrayList();
    private int tabIndexOffset = 1;

    private JTabbedPane tabbedPane;

    public TabContainerPanel(Controller controller) {
        // tabbedPane must exist before the journal tab is added to it.
        initLayout();
        this.controller = controller;
        journalPanel = new VehicleListPanel(controller, this);
        tabbedPane.add(controller.s("journal"), journalPanel);
        autosTitle = controller.s("autos");
        initialized = true;
    }

    private InterfacePanel_Edit createEditPanel(DataboxZeile row) {
        return new CarEditPanel(controller, this, row);
    }

    private void initLayout() {
        tabbedPane = new JTabbedPane();
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    // === InterfaceOpenReiter ===

    @Override
    public void openTab(DataboxZeile row) {
        InterfacePanel_Edit neuesPanel = createEditPanel(row);
        TmTabReiter.openTab(controller, row, openTabs, tabbedPane, neuesPanel, tabIndexOffset);
    }

    @Override
    public void refreshTabName(Component panel, String tabName) {
        TmTabReiter.refreshTabName(panel, tabName, tabbedPane);
    }

    @Override
    public void refreshTabelle(DataboxZeile row) {
        // The row argument is not used; the whole journal list is refreshed.
        journalPanel.refresh();
    }

    @Override
    public void tabClose(int index) {
        // Shifts the tab index by the offset to reach the list index: with the journal at tab 0,
        // closing tab 2 removes openTabs entry 1. Only the list entry is removed here, not the tab
        // itself.
        InterfacePanel_Edit editPanel = (InterfacePanel_Edit) openTabs.get(index - tabIndexOffset);
        openTabs.remove(editPanel);
    }

    @Override
    public void deleteObjGui(DataboxZeile row) {
        TmTabReiter.deleteObjGui(row, openTabs, tabbedPane, tabIndexOffset);
    }

    /** Waehlt den Journal-Tab aus. */
    public void selectJournalTab() {
        tabbedPane.setSelectedComponent(journalPanel);
    }
}
