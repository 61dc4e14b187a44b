/*
 * Builds the main window: a scrollable tabbed pane holding seven built-in panels, a menu bar and a
 * plugin hook. Action classes in this package call back into the package-private open methods, and
 * SettingsTabOpener reads the package-private tabs and treePanel fields directly. Each open method
 * shows a wait cursor, selects one panel in tabs, starts that panel's own entry action and
 * restores the default cursor. The constructor's order matters, because later steps read fields
 * that earlier steps create.
 */
package belrovo.main;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import belrovo.AutoController;
import belrovo.buyer.ui.TabContainerPanel;
import belrovo.contacts.ContactsPanel;
import belrovo.document.edit.DokumenteReiterPanel;
import belrovo.suche.SuchanfragenPanel;
import belrovo.auto.TestDrivePanel;
import belrovo.statistics.StatisticsPanel;
import belrovo.einstellungen.EinstellungenTree;

import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;

public class MainFrame extends JFrame{

    private AutoController app;
    private TabContainerPanel carsPanel;
    private ContactsPanel contactsPanel;
    private SuchanfragenPanel searchRequestsPanel;
    private DokumenteReiterPanel documentsPanel;
    private TestDrivePanel testDrivesPanel;
    private StatisticsPanel statisticsPanel;
    /**
     * Package-private so SettingsTabOpener can select it in tabs; it also supplies the settings
     * menu in createMenuBar.
     */
    EinstellungenTree treePanel;
    private JScrollPane scrollPane;
    /**
     * Package-private for the same reason; created in initLayout, so it exists before any tab is
     * added.
     */
    JTabbedPane tabs;

    public MainFrame(AutoController app, List langList){
        initIcon();
        // Must run before the tab additions below, because it creates tabs and scrollPane.
        initLayout();
        this.app = app;
        // The frame is registered with the controller before TmMainFrame.initStandard runs and
        // before any panel is built with that same controller.
        this.app.setGui(this);
        TmMainFrame.initStandard(this.app);
        initPanels();

        carsPanel = new TabContainerPanel(this.app);
        // Each tab title is a static field of the panel class, read only after that panel is
        // constructed; the add order fixes the tab indexes.
        tabs.add(TabContainerPanel.autosTitle, carsPanel);
        contactsPanel = new ContactsPanel(this.app);
        tabs.add(ContactsPanel.contactsLabel, contactsPanel);
        documentsPanel = new DokumenteReiterPanel(this.app);
        tabs.add(DokumenteReiterPanel.dokumenteTitel, documentsPanel);
        searchRequestsPanel = new SuchanfragenPanel(this.app);
        tabs.add(SuchanfragenPanel.title, searchRequestsPanel);
        testDrivesPanel = new TestDrivePanel(this.app);
        tabs.add(TestDrivePanel.title, testDrivesPanel);
        statisticsPanel = new StatisticsPanel(this.app);
        tabs.add(StatisticsPanel.chartTitle, statisticsPanel);
        // SettingsTabOpener gives the tree a way back into this frame: its showEinstellungenTab
        // selects treePanel in tabs and then a tree item.
        treePanel = new EinstellungenTree(this.app, new SettingsTabOpener(this), langList);
        tabs.add(EinstellungenTree.K_NAME, treePanel);

        // Runs after all panels exist, since the menu reads treePanel.getMenu() and hands tabs to
        // MenuProgram.
        createMenuBar();
        // Plugins receive the tabbed pane only after the seven built-in tabs and the menu bar are
        // in place.
        this.app.loadPlugins(tabs);
    }

    private void initPanels() {
    }



    /* ===== Other tab functions ===== */

    public void selectTreeItem(int pos) {
        // Delegates to the settings tree; pos is passed on as is, with no range check here.
        treePanel.selectInJTree1(pos);
    }

    /* ===== Menu bar functions ===== */

    private void createMenuBar() {
        JMenuBar bar = new JMenuBar();
        setJMenuBar(bar);

        // Datei Menu
        JMenu datei = new JMenu();
        createAnlegenMenu();
        datei.setText(app.s("datei"));
        JMenu menuImport = MenuFile.getMenuImport(app);
        MenuFile.addTabelle(app, menuImport, 1500, 100, app.s("autos"), null);
        datei.add(menuImport);
        datei.add(MenuFile.getMenuSicherung(app));
        // The exit item is added only when AutoController.isMacOs() is false.
        if(!AutoController.isMacOs()){
            datei.add(MenuFile.getMenuBeenden(app));
        }
        bar.add(datei);

        // Anlegen Menu
        JMenu createMenu = new JMenu();
        createMenu.setText(app.s("anlegen"));

        // Quick items F1 to F5 each bind one action class that calls the matching open method,
        // e.g. F1 to NewCarAction, which calls openCarsTab; F9 after the separator uses
        // CarsSearchAction.
        createMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("neues_auto"), "/16_16/car-plus16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), new NewCarAction(this)));
        createMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("neuer_kunde"),"/16_16/registrieren_16_16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), new NewCustomerAction(this)));
        createMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("neues_dokument"), "/16_16/document_plus16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), new NewDocumentAction(this)));
        createMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("neue_suchanfrage"), "/16_16/document_add16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), new NewSearchAction(this)));
        createMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("neue_probefahrt"), "/16_16/testdrive16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), new NewTestDriveAction(this)));
        createMenu.add(new JPopupMenu.Separator());
        createMenu.add(TmMainFrame.createQuickMenuItem(app, app.s("autos"), "/16_16/zoom16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), new CarsSearchAction(this)));

        bar.add(createMenu);

        // Einstellungen
        new JMenu();
        // The settings menu comes from the tree panel, the program menu from MenuProgram, which
        // receives tabs.
        bar.add(treePanel.getMenu());
        bar.add(MenuProgram.getMenu(app, tabs));
    }



    /* ===== Initializers ===== */

    private void initLayout() {


        scrollPane = new JScrollPane();

        tabs = new JTabbedPane();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("xxx");

        // Only scrollPane is placed on the content pane; tabs lives inside it as the viewport
        // view.
        scrollPane.setViewportView(tabs);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Preferred size 842 by 460 pixels, growing up to Short.MAX_VALUE; pack below sizes the
        // frame from these preferences.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
        );

        pack();

    }


    // ===== Neue-Elemente-Menü

    final void openCarsTab() {
        // The wait cursor covers both the tab switch and the panel call; the reset is not in a
        // finally block, so an exception from openTab leaves the wait cursor set.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        tabs.setSelectedComponent(carsPanel);
        // null is passed straight to openTab; what that opens is decided inside TabContainerPanel.
        carsPanel.openTab(null);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final void openContactsTab() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        tabs.setSelectedComponent(contactsPanel);
        // Same cursor pattern, but the contacts panel opens its new-contact dialog instead of a
        // tab.
        contactsPanel.openNewContactDialog();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final void openDocumentsTab() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        tabs.setSelectedComponent(documentsPanel);
        documentsPanel.openTab(null);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final void openSearchRequestsTab() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        tabs.setSelectedComponent(searchRequestsPanel);
        // Starts a new entry in the search-requests panel once its tab is in front.
        searchRequestsPanel.newEntry();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final void openTestDrivesTab() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        tabs.setSelectedComponent(testDrivesPanel);
        // Starts a new entry in the test-drive panel once its tab is in front.
        testDrivesPanel.startNew();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final void openCarsSearch() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        tabs.setSelectedComponent(carsPanel);
        // Unlike openCarsTab, starts no new entry and only switches the cars panel to its journal
        // tab.
        carsPanel.selectJournalTab();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void initIcon() {
        // Loads /Icon.png from the classpath through this class; it runs first in the constructor,
        // before the layout is built.
        TmMainFrame.setIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png")), this);
    }

    public void showCarsTab() {
        tabs.setSelectedComponent(carsPanel);
    }

    public TabContainerPanel getCarsPanel(){
        return carsPanel;
    }


    /**
     * Builds a menu with one F1 item bound to NewCarAction and a Termin submenu with an F2 item
     * bound to NewAppointmentAction and an F3 item bound to SelectCustomerAction.
     */
    private JMenu createAnlegenMenu(){
        JMenu menuAnlegen = new JMenu();
        menuAnlegen.setText(app.s("anlegen"));
        menuAnlegen.setIcon(new javax.swing.ImageIcon(MenuFile.class.getResource("/16_16/add2_16.png")));



        // ===== Create: Auto
        JMenuItem menuNeuesAuto = new JMenuItem();
        menuNeuesAuto.setText(app.s("neuer_patient"));
        menuNeuesAuto.setIcon(new ImageIcon(app.getClass().getResource("/16_16/registrieren_16_16.png")));
        menuNeuesAuto.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        menuNeuesAuto.addActionListener(new NewCarAction(this));
        menuAnlegen.add(menuNeuesAuto);

        // ===== Create: Termin
        // Termin Menü
        JMenu menuNeuerTermin = new JMenu();
        menuNeuerTermin.setText(app.s("neuer_termin"));
        menuAnlegen.add(menuNeuerTermin);

        // Neuer Termin für Kunde
        JMenuItem menuNeuerTerminFuerKunde = new JMenuItem();
        menuNeuerTerminFuerKunde.setText(app.s("neuer_patient"));
        menuNeuerTerminFuerKunde.setIcon(new ImageIcon(app.getClass().getResource("/16_16/registrieren_16_16.png")));
        menuNeuerTerminFuerKunde.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        menuNeuerTerminFuerKunde.addActionListener(new NewAppointmentAction(this));
        menuNeuerTermin.add(menuNeuerTerminFuerKunde);

        // Kunden auswählen
        JMenuItem menuKundenAuswaehlen = new JMenuItem();
        menuKundenAuswaehlen.setText(app.s("patienten_auswaehlen"));
        menuKundenAuswaehlen.setIcon(new ImageIcon(app.getClass().getResource("/16_16/user_group16.png")));
        menuKundenAuswaehlen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
        menuKundenAuswaehlen.addActionListener(new SelectCustomerAction(this));
        menuNeuerTermin.add(menuKundenAuswaehlen);

        return menuAnlegen;
    }

    public DokumenteReiterPanel getDocumentsPanel(){
        return documentsPanel;
    }

    public void showDocumentsTab() {
        tabs.setSelectedComponent(documentsPanel);
    }
}
