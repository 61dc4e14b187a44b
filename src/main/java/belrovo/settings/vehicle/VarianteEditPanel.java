/*
 * Form for creating or editing one row of the Modellvariante table: a Marke combo filled from
 * table 1509, a Modell combo rebuilt from table 1510 whenever comboMarke fires an action event,
 * and a free-text variant field. MarkeComboListener links the two combos by calling
 * onMarkeSelected, which runs fuelleModellCombo. The list framework loads a row or null through
 * setObjToGui, checks input with sindEingabenKorrekt and writes columns 0 to 2 back with
 * setGuiToObj. A non-empty Marke preset locks both combos to the preset pair.
 */
package belrovo.settings.vehicle;

import java.awt.event.ActionEvent;
import java.util.List;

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
 * VarianteFormular
 */
public class VarianteEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile zeile;
    /**
     * Both must be non-null: setObjToGui calls isEmpty on markeVorgabe and passes modellVorgabe on
     * whenever markeVorgabe is non-empty.
     */
    private String markeVorgabe, modellVorgabe;


    public VarianteEditPanel(Controller controller, String markeVorgabe, String modellVorgabe) {
        // The Marke listener is attached in here while controller is still null, so comboMarke
        // must not fire an action event before controller is assigned; fuelleModellCombo would
        // otherwise dereference a null controller.
        baueOberflaeche();
        this.controller = controller;
        this.markeVorgabe = markeVorgabe;
        this.modellVorgabe = modellVorgabe;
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
        labelVariante.setText(controller.s("modellvariante")+":");
        feldVariante.setText("");
        // Filling comboMarke can change its selection and so reach fuelleModellCombo; controller
        // is already set at this point, which that path needs.
        Databox_Combobox.fillComboAusDatabox(controller, comboMarke, 1509, 0, 2);
        // Runs after the Marke fill, so any Modell entries produced through the listener are
        // dropped and comboModell starts empty.
        comboModell.removeAllItems();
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
        // Only markeVorgabe decides whether presets apply; with "A" and "" both combos are
        // disabled, Marke is set to "A" and Modell is asked to select "".
        if (!markeVorgabe.isEmpty()) {
            comboMarke.setEnabled( false );
            comboModell.setEnabled( false );
            // Marke goes first because a Marke change that reaches fuelleModellCombo rebuilds
            // comboModell and would discard a Modell chosen earlier.
            TmUtils.setComboItem( markeVorgabe, comboMarke);
            TmUtils.setComboItem( modellVorgabe, comboModell);
        }
        if (zeile == null) {    // Fuellt kein Feld, Initialisierung wurde bereits vorgenommen
            return;
        }
        // Same order for the row: Marke, then Modell, so the Modell value is looked up in the list
        // built for the row's Marke.
        TmUtils.setComboItem(zeile.get(0), comboMarke);
        TmUtils.setComboItem(zeile.get(1), comboModell);
        feldVariante.setText( zeile.get(2));
    }

    /*
     * Ueberschreibt die Zeile mit den Feldinhalten.
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        zeile.set(0, TmUtils.getComboValue(comboMarke) );
        zeile.set(1, TmUtils.getComboValue(comboModell) );
        // Raw text is stored; only the check in sindEingabenKorrekt trims, so " abc " is saved
        // with its spaces.
        zeile.set(2, feldVariante.getText());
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
        // A new collector per call; all three fields are checked before the single message, so it
        // can name every empty one.
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        if (TmUtils.getComboValue(comboMarke).isEmpty()) {
            fehler.addFehlerLeeresFeld( controller.s("marke"));
        }
        // comboModell starts empty after initialisiereFelder and, once filled, begins with a blank
        // entry, so this check is what stops a row without a Modell.
        if (TmUtils.getComboValue(comboModell).isEmpty()) {
            fehler.addFehlerLeeresFeld( controller.s("modell"));
        }
        if (feldVariante.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld( controller.s("modellvariante"));
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }



//  Ab hier nur Kosmetik :-)

    private void baueOberflaeche() {

        feldVariante = new JTextField();
        labelMarke = new JLabel();
        labelModell = new JLabel();
        comboMarke = new JComboBox();
        comboModell = new JComboBox();
        labelVariante = new JLabel();

        feldVariante.setText("jTextField1");

        labelMarke.setText("Marke:");

        labelModell.setText("Modell:");

        comboMarke.setMaximumRowCount(16);
        // Placeholder model, set before the listener is attached on the next line.
        comboMarke.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // From here on every action event of comboMarke reaches onMarkeSelected.
        comboMarke.addActionListener(new MarkeComboListener(this));

        comboModell.setMaximumRowCount(16);
        comboModell.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        labelVariante.setText("Variante:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels form a right-aligned column; comboMarke prefers 311 pixels and, like comboModell,
        // has a minimum of 0 so it can shrink freely.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(labelModell)
            .addComponent(labelMarke)
            .addComponent(labelVariante))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(comboMarke, 0, 311, Short.MAX_VALUE)
            .addComponent(comboModell, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(feldVariante, GroupLayout.Alignment.TRAILING))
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
            .addComponent(comboModell, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(labelModell))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(feldVariante, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(labelVariante))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Package-private so MarkeComboListener can call it; the event itself is not read.
     */
    final void onMarkeSelected(ActionEvent e) {
        fuelleModellCombo();
    }


    @Override
    public JPanel getPanel() {
        return this;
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
    public DataboxZeile getObj() {
        // Returns the field as it is; setObjToGui and setGuiToObj work on their arguments and do
        // not store them.
        return zeile;
    }

    // registriert den Listener fuer die Enter-Taste im Variantenfeld
    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only feldVariante gets the Enter binding; neither combo has one.
        TmListeners.initEnterListener(listener, feldVariante);
    }

    // internal ///////////////////////////////////

    /**
     * fuellt das comboModell, abhaengig von der ausgwaehlten Marke
     */
    private void fuelleModellCombo() {
        String markeAktuell = TmUtils.getComboValue( comboMarke );
        // Cleared and restarted with a blank entry, so no Modell of the previous Marke remains and
        // an empty choice always comes first.
        comboModell.removeAllItems();
        comboModell.addItem( "" );
        // Reads all rows of table 1510, variant 0, the table ModellDetailPanel shows, where column
        // 0 is the Marke and column 1 the Modell.
        List<DataboxZeile> zeilen = controller.getData().getTabelle(1510, 0).getZeilen();
        // The loop variable shadows the field zeile, which stays untouched. Example: rows (A, M1),
        // (B, M2), (A, M3) with Marke A give the items "", M1, M3; duplicate rows would be listed
        // twice.
        for (DataboxZeile zeile : zeilen) {
            if (!zeile.get(0).equals(markeAktuell)) {
                continue;
            }
            comboModell.addItem(zeile.get(1));
        }
    }

    // Hauptobjekte
    private JComboBox comboMarke;
    private JComboBox comboModell;
    private JLabel labelMarke;
    private JLabel labelModell;
    private JLabel labelVariante;
    private JTextField feldVariante;
}
