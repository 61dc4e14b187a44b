/*
 * Shows two columns of the selected contact row read-only and supplies the settings for the list
 * that hosts this panel. The constructor builds a label and field pair for each column, blanks
 * both fields, and fills listeConfig, which the list reads back through getConfig. A selection
 * arrives through showDataboxZeile. Its first row is kept in curZeile and copied into the fields,
 * or the fields are blanked when the list is empty. Editing goes to a PersonEditPanel, and a new
 * one is created on each getPanelEinstellung_Edit call.
 */
package belrovo.config.liste;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import belrovo.contacts.PersonEditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public class KontakteDetailPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe panelListe;
    /**
     * Created together with the panel, and getConfig returns this same object each time. Every
     * setting on it is made in the constructor.
     */
    private PanelEinstellungListeConfig listeConfig = new PanelEinstellungListeConfig();
    /**
     * Holds the first row of the latest selection, or null. clearForm refills the fields from it
     * when it is set.
     */
    private DataboxZeile curZeile;
    private boolean isinit = false;
    
    public KontakteDetailPanel(Controller controller) {
        this.controller = controller;
    	// The components must exist before clearForm writes to them. clearForm then replaces the
    	// placeholder texts with empty strings, and nothing is refilled because curZeile is still
    	// null here.
    	initComponents();
        clearForm();
        
        
        listeConfig.setJtreeName(controller.s("kontakte"));
        listeConfig.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        
        
        // Table number 1550 with variant 1. SuchanfrageDetailPanel passes 1580 and 0 for its own
        // list.
        listeConfig.setTabelleNummer(1550);
        listeConfig.setTabellenVariante(1);

        listeConfig.setFilter1Hide(false);
        listeConfig.setFilter2Hide(true);
        
        // Single selection matches showDataboxZeile, which only ever shows element 0 of the list
        // it receives.
        listeConfig.setMultiSelect(false);
        listeConfig.setPanelDetailHide(true);
        // Value passed through unchanged to the list config; see the field-protection comment in
        // SuchanfrageDetailPanel for the same setting.
        listeConfig.setFeldNoDel(4);
        listeConfig.setButtonDublHide(true);
        listeConfig.setButtonPDFHide(true);
        listeConfig.setButtonExportHide(true);
        listeConfig.setButtonPrintHide(true);
        
        isinit = true;
    }

     public InterfacePanel_Edit getPanelEinstellung_Edit(){
        // Returns a new edit panel on each call, with both further arguments null.
        return  new PersonEditPanel(controller, null ,null );
    }
    
    /**
     * Blanks both fields, then refills them from curZeile when a row is set. The fields therefore
     * stay empty only while no row is current.
     */
    private void clearForm() {
	        jTextField1.setText("");
	        jTextField2.setText("");

	        if(curZeile != null) setForm(curZeile);
	    }
	 

    /**
     * Column 0 goes to the first field and column 1 to the second. A null row leaves whatever the
     * fields already show.
     */
    private void setForm(DataboxZeile zl) {
        if (zl == null) {
            return;
        }
        
        jTextField1.setText(zl.get(0));
        jTextField2.setText(zl.get(1));
        

    }

    
  	
 private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        
        jLabel1.setText("jLabel1");

        // Both fields are read-only. Their placeholder texts are overwritten by clearForm right
        // after construction.
        jTextField1.setEditable(false);
        jTextField1.setText("jTextField1");

        jLabel2.setText("jLabel2");

        jTextField2.setEditable(false);
        jTextField2.setText("jTextField2");
        
         GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each row is a label, a gap and a field. The first field has a preferred width of 616
        // pixels and may grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextField2)))
                        .addContainerGap()));
        // The two rows are baseline-aligned. The trailing container gap takes up extra height, so
        // the rows stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
        private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    // End of variables declaration//GEN-END:variables

   
    @Override
    public JPanel getPanel() {return this;}
    
    @Override
    public PanelEinstellungListeConfig getConfig() {
        return listeConfig;
    }
    
    @Override
    public void setPanelTabelle(PanelEinstellungListe panelListe) {
        this.panelListe = panelListe;
    }

    @Override
    public void showDataboxZeile(List dbzl) {
		// dbzl must not be null. Only element 0 is read, and it is cast to DataboxZeile, so a list
		// of another element type fails here. An empty list clears curZeile.
		if(dbzl.isEmpty()) curZeile = null;
		else curZeile = (DataboxZeile)dbzl.get(0);
                
        // clearForm() oder setForm() aufrufen
        if(curZeile == null) clearForm();
        else setForm(curZeile);
    }

	
}
