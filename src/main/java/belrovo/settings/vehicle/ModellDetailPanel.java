/*
 * Shows the selected row of data table 1510 read-only, with column 0 in the Marke field and column
 * 1 in the Modell field, and supplies the list configuration and edit form for that table. The
 * constructor builds the components first, then blanks them, then fills config. The surrounding
 * list framework reads getConfig, hands in its table through setPanelTabelle and passes selections
 * to showDataboxZeile. Each call to getPanelEinstellung_Edit creates a fresh ModellEditPanel with
 * schluessel as its Marke preset.
 */
package belrovo.settings.vehicle;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Detailanzeige der Modell-Liste (Tabelle 1510).
 */
public class ModellDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe panelTabelle;
    /**
     * Created at field initialisation, so getConfig returns the same non-null object from
     * construction on; konfiguriereListe only sets its values.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    /**
     * Row currently displayed; null means both fields are blank.
     */
    private DataboxZeile zeile;
    /**
     * Passed on as the Marke preset of every edit form; a non-empty value locks that form's Marke
     * combo.
     */
    private String schluessel;

    public ModellDetailPanel(Controller controller, String schluessel) {
        this.controller = controller;
        this.schluessel = schluessel;
        // Must run first, since leereFelder writes into the text fields this call creates.
        baueOberflaeche();
        leereFelder();
        konfiguriereListe();
    }

    private void konfiguriereListe() {
        config.setJtreeName(controller.s("modell"));
        config.setJtreeIcon("16_16/modell16.png");
        // Table 1510, variant 0, is the data this list shows; single selection fits
        // showDataboxZeile, which reads only the first row.
        config.setTabelleNummer(1510);
        config.setTabellenVariante(0);
        config.setFilter1Hide(false);
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // A new form on every call, so no input carries over from one edit to the next.
        return new ModellEditPanel(controller,schluessel);
    }

    /**
     * wenn vorhanden, wird zeile angezeigt, sonst wird geloescht
     */
    private void leereFelder() {
        // Both fields are blanked before the optional refill, so with zeile null, as during
        // construction, the placeholder texts end up as empty strings.
        feldMarke.setText("");
        feldModell.setText("");
        if (zeile != null) {
            zeigeZeile(zeile);
        }
    }

    private void zeigeZeile(DataboxZeile zeile) {
        if (zeile == null) {
            return;
        }
        // Indices 0 and 1 are the same Marke and Modell columns that ModellEditPanel writes in
        // setGuiToObj.
        feldMarke.setText(zeile.get(0));
        feldModell.setText(zeile.get(1));
    }


    private void baueOberflaeche() {
        labelMarke = new JLabel();
        feldMarke = new JTextField();
        labelModell = new JLabel();
        feldModell = new JTextField();

        labelMarke.setText("jLabel1");

        feldMarke.setEditable(false);
        feldMarke.setText("jTextField1");

        labelModell.setText("jLabel2");

        feldModell.setEditable(false);
        feldModell.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each label sits left of its field; feldMarke prefers 616 pixels and can grow without
        // limit, and feldModell shares that column's width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(labelMarke)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(feldMarke, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
            .addComponent(labelModell)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(feldModell)))
            .addContainerGap())
        );
        // Rows align on the text baseline, and the bottom gap absorbs extra height so the rows
        // stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(labelMarke)
            .addComponent(feldMarke, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(labelModell)
            .addComponent(feldModell, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        this.panelTabelle = panelTabelle;
    }

    /**
     * zeigt die erste Zeile der Liste an, bei leerer Liste werden die
     * Felder geleert
     */
    @Override
    public void showDataboxZeile(List zeilen) {
        // zeilen must not be null. Only element 0 is used, so with two rows passed in, the second
        // is ignored.
        if (zeilen.isEmpty()) {
            zeile = null;
        } else {
            // Elements must be DataboxZeile or the cast throws ClassCastException; a null element
            // leaves zeile null, and the fields are cleared below.
            zeile = (DataboxZeile) zeilen.get(0);
        }
        if (zeile == null) {
            leereFelder();
        } else {
            zeigeZeile(zeile);
        }
    }

    // Ab hier nur Kosmetik
    private JLabel labelMarke;
    private JLabel labelModell;
    private JTextField feldMarke;
    private JTextField feldModell;
}
