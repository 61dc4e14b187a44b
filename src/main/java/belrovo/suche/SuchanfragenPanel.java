/*
 * Hosts a single search-request list table that fills the whole panel. The constructor lays out
 * one stretchable content panel and publishes the translated title in the static title field. It
 * then builds a SuchanfrageDetailPanel, wraps it in a PE_TAB and places the table's panel into the
 * content area. newEntry forwards to that table.
 */
package belrovo.suche;

import java.awt.BorderLayout;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Panel that hosts one list table of search requests, filled by SuchanfrageDetailPanel as its
 * detail view.
 */
public class SuchanfragenPanel extends javax.swing.JPanel {

    /**
     * Static, so every instance overwrites the same title; SuchanfrageDetailPanel reads it while
     * building its tree name.
     */
    public static String title;
    /**
     * Assigned after initLayout, which does not need it, and before initTitle and initTable, which
     * do.
     */
    protected Controller controller;
    private PE_TAB table;
    private boolean isinit = false;
   
    public SuchanfragenPanel(Controller controller) {
        // Creates apanel_unten, which initTable fills, so this call must come before initTable.
        initLayout();
        this.controller = controller;
        // Must run before initTable, since SuchanfrageDetailPanel copies title during its own
        // construction.
        initTitle();
        initTable();
        
       
        isinit = true;
    }
    
    private void initTitle() {
         // Writes the static field through this, so the latest instance's lookup wins for every
         // reader.
         this.title = controller.s("suchanfragen");      
    }
    
    private void initTable(){
                // Built before the table because PE_TAB receives it, and while being built it
                // copies the title set just above.
                SuchanfrageDetailPanel detail = new SuchanfrageDetailPanel(controller);
       
                
		table  = new PE_TAB(controller, detail, null);
                table.refreshForm(); 

                // Replaces the GroupLayout from initLayout with a BorderLayout and empties the
                // panel. add without a constraint then puts the table panel in the centre, where
                // it takes all the space.
                apanel_unten.setLayout(new BorderLayout());
                apanel_unten.removeAll();
                apanel_unten.add(table.getPanel());
                apanel_unten.repaint();
                apanel_unten.updateUI();
                apanel_unten.paintAll(apanel_unten.getGraphics());


    }
    
    public void newEntry() {
         
        
        // table is assigned in the constructor, so this works on any fully constructed instance.
        table.neu();
       
    }
    
    /**
     * The content panel prefers 400 by 300 pixels and may grow without limit. The outer layout
     * lets it fill the whole panel in both directions.
     */
    private void initLayout() {
        this.apanel_unten = new javax.swing.JPanel();
         
        javax.swing.GroupLayout apanel_untenLayout = new javax.swing.GroupLayout(apanel_unten);
        apanel_unten.setLayout(apanel_untenLayout);
        apanel_untenLayout.setHorizontalGroup(
            apanel_untenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        ); 
        
        apanel_untenLayout.setVerticalGroup(
            apanel_untenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(apanel_unten, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        
         layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(apanel_unten, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        
         
    }
   
    /**
     * Content area of this panel, whose layout and children initTable replaces.
     */
    private javax.swing.JPanel apanel_unten;
}
