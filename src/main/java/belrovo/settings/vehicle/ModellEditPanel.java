/*
 * Form for creating or editing one row of the Modell table, with a Marke combo filled from data
 * table 1509 and a free-text Modell field. The constructor builds the components, stores
 * controller and the Marke preset, then localises the labels and fills the combo. The list
 * framework loads a row or null through setObjToGui, checks input with sindEingabenKorrekt and
 * writes column 0 (Marke) and column 1 (Modell) back with setGuiToObj. A non-empty preset locks
 * the Marke combo to that value.
 */
package belrovo.settings.vehicle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * Modell-Formular
 */
public class ModellEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile zeile;
    /**
     * Marke key handed over by the detail panel; must not be null, because setObjToGui calls
     * isEmpty on it.
     */
    private String vorgabeMarke;


    public ModellEditPanel(Controller controller, String vorgabeMarke) {
        // Components are created before controller is set; this works because baueOberflaeche
        // never uses controller, while initialisiereFelder needs it and so runs last.
        baueOberflaeche();
        this.controller = controller;
        this.vorgabeMarke = vorgabeMarke;
        initialisiereFelder();
    }


    /**
     * Nichts zu beachten
     */
    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    /**
     * Nichts zu beachten
     */
    @Override
    public String getPanelTitelNew() {
        return "";
    }

    /**
     * setzt Labels in richtige Sprache und initialisiert die Felder.
     */
    private void initialisiereFelder() {
        labelMarke.setText(controller.s("marke")+":");
        labelModell.setText(controller.s("modell")+":");
        feldModell.setText("");
        // Loads the Marke choices from data table 1509 into comboMarke via Databox_Combobox.
        Databox_Combobox.fillComboAusDatabox(controller, comboMarke, 1509, 0, 2);
        // During construction zeile has not been assigned, so this branch is skipped then.
        if (zeile != null) {
            setObjToGui(zeile); // vorhandene Daten zeigen
        }
    }

    /**
     * kopiert die uebergebene Zeile in die Felder.<p>
     * 
     * bei null werden nur die Vorgaben gesetzt
     * 
     * @param zeile enthaelt den Datensatz oder null
     */
    @Override
    public void setObjToGui(DataboxZeile zeile) {
        // The preset applies even when zeile is null, so a new entry starts with that Marke fixed
        // and the combo disabled.
        if (!vorgabeMarke.isEmpty()) {
            comboMarke.setEnabled( false );
            TmUtils.setComboItem( vorgabeMarke, comboMarke);
        }
        if (zeile == null) {    // Fuellt kein Feld, Initialisierung wurde bereits vorgenommen
            return;
        }
        // Applied after the preset, so the row's own Marke wins: preset "A" with a row whose
        // column 0 is "B" leaves the disabled combo asked to select "B" last.
        TmUtils.setComboItem(zeile.get(0), comboMarke);
        feldModell.setText( zeile.get(1));
    }

    /*
     * Ueberschreibt die Zeile mit den Feldinhalten.
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        // Column 1 gets the raw text, while sindEingabenKorrekt trims only for its check: " abc "
        // passes and is stored with its spaces.
        zeile.set(0, TmUtils.getComboValue(comboMarke));
        zeile.set(1, feldModell.getText());
    }

    /**
     * liefert true, wenn alle Pflichtfelder gefuellt sind<p>
     * 
     * bei Fehler wird eine Meldung mit den leeren Feldern angezeigt
     * 
     * @return true, bei vollstaendig gefuellten Pflichtfeldern
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // A fresh collector per call, so no error carries over from an earlier check; both fields
        // are checked before any message, so one dialog can name both.
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        if (TmUtils.getComboValue( comboMarke).isEmpty()) {
            fehler.addFehlerLeeresFeld( controller.s("marke"));
        }
        // Whitespace-only input counts as empty, so "   " is rejected.
        if (feldModell.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld( controller.s("modell"));
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }



//  Ab hier nur Kosmetik :-)

    private void baueOberflaeche() {

        feldModell = new JTextField();
        labelMarke = new JLabel();
        labelModell = new JLabel();
        comboMarke = new JComboBox();

        feldModell.setText("jTextField1");

        labelMarke.setText("Marke:");

        labelModell.setText("Modell:");

        comboMarke.setMaximumRowCount(16);
        // Placeholder items only; initialisiereFelder loads the real Marke entries.
        comboMarke.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels form a right-aligned column, and the combo and text field share a left-aligned
        // column that takes the remaining width; feldModell prefers 322 pixels, and the combo's
        // minimum of 0 lets it shrink freely.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(labelModell)
            .addComponent(labelMarke))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(feldModell, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
            .addComponent(comboMarke, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(labelMarke)
            .addComponent(comboMarke, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(labelModell)
            .addComponent(feldModell, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }


    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void feldeGeaendert(int feldNr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public DataboxZeile getObj() {
        // Returns the field as it is; setObjToGui and setGuiToObj work on their arguments and do
        // not store them.
        return zeile;
    }

    // registriert den Listener fuer die Enter-Taste im Modellfeld
    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only feldModell gets the Enter binding; the combo has none.
        TmListeners.initEnterListener(listener, feldModell);
    }

    // Hauptobjekte
    private JComboBox comboMarke;
    private JLabel labelMarke;
    private JLabel labelModell;
    private JTextField feldModell;
}
