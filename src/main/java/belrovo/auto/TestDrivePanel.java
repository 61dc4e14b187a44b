/*
 * Hosts the test drive list. Construction builds an empty container, reads the localized title
 * into a static field, then wraps a DetailPanel in a PE_TAB list and puts the list's panel into
 * the container. The static title is shared by every instance and read by DetailPanel.loadConfig,
 * so loadTitle must run before initTable. startNew forwards to the list's neu, which relies on
 * tablePanel having been set by the constructor.
 */
package belrovo.auto;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

public class TestDrivePanel extends JPanel  {

    protected Controller controller;
    private PE_TAB tablePanel;
    private boolean initialized = false;
    private JPanel container;
    /**
     * Overwritten each time an instance is constructed; DetailPanel reads it when it builds its
     * config.
     */
    public static String title;

    public TestDrivePanel(final Controller controller) {
        // initLayout runs first because initTable fills the container it creates.
        initLayout();
        this.controller = controller;
        loadTitle();
        initTable();
        initialized = true;
    }

    private void loadTitle() {
        title = controller.s("probefahrt");
    }

    private void initTable() {
        // The auto buttons stay shown, and -1 is passed as the auto id: no auto is preselected.
        DetailPanel detailPanel = new DetailPanel(controller, false, -1);
        tablePanel = new PE_TAB(controller, detailPanel, null);
        tablePanel.refreshForm();
        // The GroupLayout set by initLayout is replaced by a BorderLayout, so the list panel fills
        // the container once the old contents are removed.
        container.setLayout(new BorderLayout());
        container.removeAll();
        container.add(tablePanel.getPanel());
        container.repaint();
        container.updateUI();
        container.paintAll(container.getGraphics());
    }

    public void startNew() {
        tablePanel.neu();
    }

    /**
     * Gives the container a default of 400 by 300 and makes it stretch to fill this panel in both
     * directions.
     */
    private void initLayout() {

        container = new JPanel();

        GroupLayout containerLayout = new GroupLayout(container);
        container.setLayout(containerLayout);
        containerLayout.setHorizontalGroup(
                containerLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
        );
        containerLayout.setVerticalGroup(
                containerLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(container, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(container, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

}
