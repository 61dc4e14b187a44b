/*
 * Supplies the list configuration and a read-only detail view for document rows in the
 * settings-list framework. The constructor builds the Swing form, clears it and fills the
 * PanelEinstellungListeConfig that callers read through getConfig. When the list selection
 * changes, showDataboxZeile keeps the first selected row and copies its columns 0 and 1 into two
 * non-editable text fields. If nothing is selected, it clears them instead.
 * getPanelEinstellung_Edit returns a new DocumentEditPanel on each call, built with null for both
 * its reiter and row arguments.
 */
package belrovo.document.edit;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public class DokumentDetailPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe panelTabelle;
    /**
     * Created at field initialisation so the object exists before configure() fills it;
     * DokumenteReiterPanel sets its reiter listener on it right after construction.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    /**
     * Row currently shown in the fields; null when the selection is empty.
     */
    private DataboxZeile zeile;
    private boolean initialized = false;

    /**
     * Creates new form DokumentDetailPanel
     */
    public DokumentDetailPanel(Controller controller) {
        this.controller = controller;
        // Must run before resetFields, which calls setText on the fields created here; swapping
        // the two calls would throw a NullPointerException.
        initComponents();
        resetFields();
        configure();
        initialized = true;
    }

    //---- konfiguration
    private void configure() {
        // The tree label is looked up through controller.s with the same key that
        // DokumenteReiterPanel uses for its title.
        config.setJtreeName(this.controller.s("dokumente"));
        config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        config.setTabelleNummer(1545);
        config.setTabellenVariante(0);
        config.setFilter1Hide(false);
        config.setFilter2Hide(false);
        // Several rows may be selected, but showDataboxZeile only displays the one at index 0.
        config.setMultiSelect(true);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(4);
        config.setButtonDublHide(true);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Unlike DokumenteReiterPanel.createEditPanel, this passes no reiter and no row.
        return new DocumentEditPanel(this.controller, null, null);
    }

    /**
     * Clears both fields and then refills them if a row is held, so with a held row the fields end
     * up showing it rather than blank. In the constructor zeile is still null, so the placeholder
     * texts from initComponents are replaced by empty strings.
     */
    private void resetFields() {
        fieldOne.setText("");
        fieldTwo.setText("");
        if (this.zeile != null) {
            fillFields(this.zeile);
        }
    }

    private void fillFields(DataboxZeile zeile) {
        // A null row leaves the fields as they are rather than clearing them.
        if (zeile == null) {
            return;
        }

        fieldOne.setText(zeile.get(0));
        fieldTwo.setText(zeile.get(1));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        labelOne = new javax.swing.JLabel();
        fieldOne = new javax.swing.JTextField();
        labelTwo = new javax.swing.JLabel();
        fieldTwo = new javax.swing.JTextField();

        labelOne.setText("jLabel1");

        // Both fields are read-only; their text only changes through resetFields and fillFields.
        fieldOne.setEditable(false);
        fieldOne.setText("jTextField1");

        labelTwo.setText("jLabel2");

        fieldTwo.setEditable(false);
        fieldTwo.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(labelOne)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(fieldOne, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(labelTwo)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(fieldTwo)))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(labelOne)
                                .addComponent(fieldOne, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(labelTwo)
                                .addComponent(fieldTwo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panel) {
        panelTabelle = panel;
    }

    @Override
    public void showDataboxZeile(List list) {
        // The list must not be null. An empty list maps to no row; for a selection of three rows,
        // only the row at index 0 is kept, and it must be a DataboxZeile.
        if (list.isEmpty()) {
            this.zeile = null;
        } else {
            this.zeile = (DataboxZeile) list.get(0);
        }

        // Also covers a list whose first element is null, which clears the fields rather than
        // calling fillFields.
        if (this.zeile == null) {
            resetFields();
        } else {
            fillFields(this.zeile);
        }
    }

    private javax.swing.JTextField fieldOne;
    private javax.swing.JTextField fieldTwo;
    private javax.swing.JLabel labelOne;
    private javax.swing.JLabel labelTwo;
}
