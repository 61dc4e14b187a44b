/*
 * Edits a contact link and contract data that are kept in columns 51 to 59 of a DataboxZeile: a
 * contact id, a number, a salutation, three name lines, a date, a price and free-text conditions.
 * loadRow copies those columns into the form and converts the date for display. saveRow writes
 * them back and converts the date for storage, and isInputValid checks that same date field. The
 * contact part changes only through selectedId and the read-only fields. The edit button opens a
 * contact picker and the details button opens the linked contact, and both dialogs report back
 * through small listener objects that call showRow. The delete button drops the link and empties
 * every field.
 */
package belrovo.buyer.ui;

import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import belrovo.contacts.PersonEditPanel;
import belrovo.config.liste.KontakteDetailPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * State lives in the Swing fields and selectedId. The row passed in is only read, while saveRow
 * writes into whatever row its caller supplies.
 */
public class BuyerEditPanel extends JPanel {

    private Controller controller;
    private InterfacePanel_Edit editPanel;
    /**
     * Row given at construction. localizeTexts loads it into the form when it is not null, and
     * onDetailsClicked passes it to PersonEditPanel.
     */
    private DataboxZeile row;
    private String lockTimestamp;
    private int vehicleId;
    /**
     * Id of the linked contact, or -1 when there is none. loadRow sets it from column 51, showRow
     * sets it from a picked contact's id, and onDeleteClicked resets it. saveRow writes it back to
     * column 51.
     */
    private int selectedId = -1;

    private boolean initialized = false;

    /**
     * Static, so every panel shares one value. Each constructor call overwrites it with the
     * localized text for kaeufer, and the panel built last wins.
     */
    public static String buyerLabel;

    /**
     * Creates new form BuyerEditPanel
     */
    public BuyerEditPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile row, int vehicleId, String lockTimestamp) {
        // initComponents must run first, because localizeTexts and initListeners both use the
        // Swing fields it creates; those fields would still be null otherwise.
        initComponents();

        // The fields are assigned before localizeTexts because it reads controller and row, and
        // initListeners reads editPanel.
        this.controller = controller;
        this.editPanel = editPanel;
        this.row = row;
        this.vehicleId = vehicleId;
        this.lockTimestamp = lockTimestamp;

        this.localizeTexts();
        this.initListeners();

        this.initialized = true;
    }

    /**
     * Replaces the design-time captions and placeholder texts such as Label and jTextField1 with
     * localized strings and empty values. It then fills the form from row if one was given.
     */
    private void localizeTexts() {
        buyerLabel = controller.s("kaeufer");

        editButton.setToolTipText(controller.s("aendern"));
        detailsButton.setToolTipText(controller.s("details"));
        deleteButton.setToolTipText(controller.s("loeschen"));

        numberLabel.setText(controller.s("nummer") + ":");
        anredeLabel.setText(controller.s("anrede") + ":");
        nameLabel.setText(controller.s("name1") + ":");
        vornameLabel.setText(controller.s("name2") + ":");
        name3Label.setText(controller.s("name3") + ":");
        dateLabel.setText(controller.s("datum") + ":");
        priceLabel.setText(controller.s("preis") + ":");

        // The currency symbol comes from the controller and replaces the EUR placeholder.
        currencyLabel.setText(controller.getWaehrungszeichen());

        TitledBorder tb;
        // The cast holds because initComponents gives conditionsPanel a TitledBorder. Giving that
        // panel any other border type would make this line throw ClassCastException.
        tb = (TitledBorder) conditionsPanel.getBorder();
        tb.setTitle(controller.s("vertragsbedingungen"));

        // Clearing before loadRow leaves the form empty, instead of showing placeholders, when row
        // is null.
        numberField.setText("");
        anredeValue.setText("");
        nameValue.setText("");
        vornameValue.setText("");
        name3Value.setText("");
        dateField.setText("");
        priceField.setText("");
        conditionsArea.setText("");

        if (this.row != null) {
            this.loadRow(row);
        }
    }

    /**
     * Copies columns 51 to 59 of a row into the form, and a null row is ignored so the form stays
     * as it is. Column 51 holds the contact id, 52 to 56 the number, salutation and name lines, 57
     * the date, 58 the price and 59 the conditions.
     */
    public void loadRow(DataboxZeile zeile) {
        if (zeile == null) {
            return;
        }

        // TmUtils.pars is given -1 as its fallback, and -1 marks no linked contact, so details and
        // delete become usable only for a real id. For example, "42" enables both buttons, while a
        // value that yields -1 disables them.
        selectedId = TmUtils.pars(zeile.get(51), -1);
        if (selectedId == -1) {
            detailsButton.setEnabled(false);
            deleteButton.setEnabled(false);
        } else {
            detailsButton.setEnabled(true);
            deleteButton.setEnabled(true);
        }

        numberField.setText(zeile.get(52));
        anredeValue.setText(zeile.get(53));
        nameValue.setText(zeile.get(54));
        vornameValue.setText(zeile.get(55));
        name3Value.setText(zeile.get(56));
        // TmDatum.dbToGui converts the stored date into display form, and saveRow applies the
        // reverse conversion.
        dateField.setText(TmDatum.dbToGui(controller, zeile.get(57)));
        priceField.setText(zeile.get(58));
        conditionsArea.setText(zeile.get(59));
    }


    /**
     * Writes the form back into the same columns 51 to 59 that loadRow reads, inside the row the
     * caller passes, which must not be null. selectedId is stored as text, so -1 is written as
     * "-1" and id 42 as "42".
     */
    public void saveRow(DataboxZeile zeile) {

        zeile.set(51, "" + selectedId);
        zeile.set(52, numberField.getText());
        zeile.set(53, anredeValue.getText());
        zeile.set(54, nameValue.getText());
        zeile.set(55, vornameValue.getText());
        zeile.set(56, name3Value.getText());
        // Converted back with TmDatum.guiToDb_onheNull; isInputValid checks this same dateField
        // with checkGuiDatum.
        zeile.set(57, TmDatum.guiToDb_onheNull(controller, dateField.getText()));
        zeile.set(58, priceField.getText());
        zeile.set(59, conditionsArea.getText());
    }

    /**
     * Only the date field is checked. On an error, the FehlerMeldungController shows its message
     * and false is returned; otherwise the method returns true and shows nothing.
     */
    public boolean isInputValid() {
        FehlerMeldungController fmc = new FehlerMeldungController(controller);

        fmc.checkGuiDatum(dateField);

        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Registers the four text components with editPanel through TmListeners.initListener, each
     * with 0 as the last argument. The salutation and name values are JLabels that only code sets,
     * so they are not registered.
     */
    private void initListeners() {
        TmListeners.initListener(editPanel, numberField, 0);
        TmListeners.initListener(editPanel, dateField, 0);
        TmListeners.initListener(editPanel, priceField, 0);
        TmListeners.initListener(editPanel, conditionsArea, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    private void initComponents() {

        // Every Swing component is created here before any property or layout refers to it.
        topPanel = new javax.swing.JPanel();
        numberLabel = new javax.swing.JLabel();
        anredeLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        vornameLabel = new javax.swing.JLabel();
        anredeValue = new javax.swing.JLabel();
        nameValue = new javax.swing.JLabel();
        vornameValue = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        editButton = new javax.swing.JButton();
        detailsButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        name3Label = new javax.swing.JLabel();
        name3Value = new javax.swing.JLabel();
        dateLabel = new javax.swing.JLabel();
        dateField = new javax.swing.JTextField();
        priceLabel = new javax.swing.JLabel();
        priceField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();
        conditionsPanel = new javax.swing.JPanel();
        conditionsScroll = new javax.swing.JScrollPane();
        conditionsArea = new javax.swing.JTextArea();

        numberLabel.setText("Nummer:");

        anredeLabel.setText("Anrede:");

        nameLabel.setText("Name:");

        vornameLabel.setText("Vorname:");

        anredeValue.setText("Label");

        nameValue.setText("Label");

        vornameValue.setText("Label");

        // The number field is read-only, so its text changes only through loadRow, showRow,
        // localizeTexts or onDeleteClicked.
        numberField.setEditable(false);
        numberField.setText("jTextField5");

        // Icons are loaded from the classpath under /16_16, and getResource returns null when a
        // resource is absent.
        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/edit_16.png")));
        editButton.setToolTipText("");
        // Each button forwards its click to a private handler on this panel.
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEditClicked(evt);
            }
        });

        detailsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/zoom16.png")));
        // Details and delete start disabled because no contact id is known yet. loadRow, showRow
        // and onDeleteClicked switch them later.
        detailsButton.setEnabled(false);
        detailsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDetailsClicked(evt);
            }
        });

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/cancel_16.png")));
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDeleteClicked(evt);
            }
        });

        name3Label.setText("Name3:");

        name3Value.setText("jLabel7");

        dateLabel.setText("Datum:");

        dateField.setText("jTextField1");

        priceLabel.setText("Preis:");

        priceField.setText("jTextField2");
        // Pressing Enter in priceField fires an action event that is routed to onFieldAction.
        priceField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onFieldAction(evt);
            }
        });

        currencyLabel.setText("EUR");

        // Labels sit right-aligned in one column and values and fields left-aligned in the next.
        // Edit and details sit beside the fields, and delete is pushed to the far right by a gap
        // of at least 213 that can stretch.
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(priceLabel)
                    .addComponent(dateLabel)
                    .addComponent(name3Label)
                    .addComponent(vornameLabel)
                    .addComponent(nameLabel)
                    .addComponent(anredeLabel)
                    .addComponent(numberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(topPanelLayout.createSequentialGroup()
                        .addComponent(name3Value)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(topPanelLayout.createSequentialGroup()
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(priceField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                            .addComponent(dateField, GroupLayout.Alignment.LEADING)
                            .addComponent(anredeValue, GroupLayout.Alignment.LEADING)
                            .addComponent(nameValue, GroupLayout.Alignment.LEADING)
                            .addComponent(vornameValue, GroupLayout.Alignment.LEADING)
                            .addComponent(numberField, GroupLayout.Alignment.LEADING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(topPanelLayout.createSequentialGroup()
                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(detailsButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 213, Short.MAX_VALUE)
                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                            .addGroup(topPanelLayout.createSequentialGroup()
                                .addComponent(currencyLabel)
                                .addGap(0, 0, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // Vertically, the edit button shares the number row, while details and delete run beside
        // the block of the first four rows. Name3, date and price follow below, and any spare
        // height goes to the bottom gap.
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(topPanelLayout.createSequentialGroup()
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(numberLabel)
                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(editButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(anredeLabel)
                            .addComponent(anredeValue))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(nameLabel)
                            .addComponent(nameValue))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(vornameLabel)
                            .addComponent(vornameValue)))
                    .addComponent(deleteButton)
                    .addComponent(detailsButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name3Label)
                    .addComponent(name3Value))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(dateLabel)
                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(priceLabel)
                    .addComponent(priceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // localizeTexts replaces the title set here and relies on this border being a
        // TitledBorder.
        conditionsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Vertragsbedingungen"));

        conditionsArea.setColumns(20);
        // The text area uses the text-field font so the conditions match the other inputs.
        conditionsArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        // Wraps at word boundaries and shows two rows; longer text scrolls inside
        // conditionsScroll.
        conditionsArea.setLineWrap(true);
        conditionsArea.setRows(2);
        conditionsArea.setWrapStyleWord(true);
        conditionsScroll.setViewportView(conditionsArea);

        GroupLayout conditionsPanelLayout = new GroupLayout(conditionsPanel);
        conditionsPanel.setLayout(conditionsPanelLayout);
        conditionsPanelLayout.setHorizontalGroup(
            conditionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(conditionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(conditionsScroll)
                .addContainerGap())
        );
        // The scroll pane prefers 64 pixels of height and can grow without limit.
        conditionsPanelLayout.setVerticalGroup(
            conditionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(conditionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(conditionsScroll, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The top panel keeps its preferred height, the conditions panel takes any extra height,
        // and both fill the width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(conditionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(conditionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the contact picker through openDictionaryDialog.
     */
    private void onEditClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onEditClicked
        this.openDictionaryDialog();
    }//GEN-LAST:event_onEditClicked

    /**
     * Opens the contact list as a selection dialog; choosing an entry reaches showRow through
     * BuyerContactPickListener.
     */
    private void openDictionaryDialog() {

        // 1. Einstellungspanel laden
        KontakteDetailPanel panel = new KontakteDetailPanel(controller);
        // The config of a fresh KontakteDetailPanel is changed before the dialog is built: its
        // detail part is hidden and the size is fixed at 750 by 600 pixels.
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(750, 600));

        // 2. Dialog öffnen
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new BuyerContactPickListener(this));
        dialog.setVisible(true);
    }

    /**
     * Asks for confirmation, then drops the contact link and clears every field, including date,
     * price and conditions. Only the form changes; a row sees the change only when saveRow is next
     * called with it.
     */
    private void onDeleteClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onDeleteClicked
        // With a null parent, the confirmation dialog is not tied to the window that holds this
        // panel.
        int antwort = JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgenden_eintrag_loeschen"), controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // OK_OPTION has the same value as YES_OPTION, so only a Yes answer continues. Choosing No
        // or closing the dialog returns with nothing changed.
        if (antwort != JOptionPane.OK_OPTION) {
            return;
        }

        // -1 is the no-contact marker, so a later saveRow writes "-1" into column 51.
        this.selectedId = -1;
        numberField.setText("");
        anredeValue.setText("");
        nameValue.setText("");
        vornameValue.setText("");
        name3Value.setText("");
        detailsButton.setEnabled(false);
        deleteButton.setEnabled(false);
        dateField.setText("");
        priceField.setText("");
        conditionsArea.setText("");
    }//GEN-LAST:event_onDeleteClicked

    /**
     * Every place in this class that sets selectedId to -1 also disables this button, so the
     * lookup below normally gets a real id.
     */
    private void onDetailsClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onDetailsClicked
        // Looks up the linked contact in table 1550 by the selected id and opens it in an edit
        // dialog; changes reach showRow through BuyerContactRefreshListener.

        // 1. aktuellen DataboxZeile-Datensatz aus Liste ermitteln
        DataboxZeile zeile = controller.getData().getTabelle(1550, 0).getObjById(selectedId);

        // 2. Details anzeigen
        PersonEditPanel panel = new PersonEditPanel(controller, null, row);
        // The dialog gets the looked-up row and the same table number 1550 and second argument 0
        // as the lookup above.
        new DialogEinstellung_Edit(controller, panel, 1550, 0, new BuyerContactRefreshListener(this), zeile, null);
    }//GEN-LAST:event_onDetailsClicked

    final void onFieldAction(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onFieldAction
    }//GEN-LAST:event_onFieldAction

    /**
     * Shared target of both contact listeners; it expects a non-null row. It takes the contact's
     * own id, and its columns 4 to 8 go to the number, salutation, name, vorname and name3 fields,
     * while date, price and conditions are left alone. Example: picking a contact with id 42 sets
     * selectedId to 42 and enables details and delete. A later saveRow then stores "42" in column
     * 51 and the shown texts in columns 52 to 56.
     */
    public void showRow(DataboxZeile zeile) {
        this.detailsButton.setEnabled(true);
        this.deleteButton.setEnabled(true);
        this.selectedId = zeile.getId();
        this.numberField.setText(zeile.get(4));
        this.anredeValue.setText(zeile.get(5));
        this.nameValue.setText(zeile.get(6));
        this.vornameValue.setText(zeile.get(7));
        this.name3Value.setText(zeile.get(8));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel anredeLabel;
    private javax.swing.JLabel anredeValue;
    /**
     * Holds the contract conditions, which are stored in column 59.
     */
    private javax.swing.JTextArea conditionsArea;
    private javax.swing.JPanel conditionsPanel;
    private javax.swing.JScrollPane conditionsScroll;
    private javax.swing.JLabel currencyLabel;
    private javax.swing.JLabel dateLabel;
    /**
     * The only input that isInputValid checks; its text is converted between display and stored
     * date form.
     */
    private javax.swing.JTextField dateField;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton detailsButton;
    private javax.swing.JButton editButton;
    private javax.swing.JLabel name3Label;
    private javax.swing.JLabel name3Value;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel nameValue;
    private javax.swing.JTextField numberField;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel priceLabel;
    private javax.swing.JTextField priceField;
    private javax.swing.JPanel topPanel;
    private javax.swing.JLabel vornameLabel;
    private javax.swing.JLabel vornameValue;
    // End of variables declaration//GEN-END:variables

}
