/*
 * Edits the seller part of a vehicle record, kept in columns 42 to 50 of a DataboxZeile: a contact
 * reference plus date, price and contract terms. loadFromRow fills the fields from the row and
 * saveToRow writes them back; between those calls, the panel's fields and sellerId are the working
 * state. A contact row can replace the seller through selectRow, can be viewed in a details dialog
 * for table 1550, or the seller can be cleared after confirmation by onDeleteClicked. loadFromRow,
 * selectRow and onDeleteClicked keep the details and delete buttons in step with whether a seller
 * is set. validateInput checks only the date field.
 */
package belrovo.buyer.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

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

public class      SellerPanel
    extends       JPanel {

  /**
   * Static, so every instance sees the text set by the most recently constructed panel.
   */
  public static String sellerTitle;

  private Controller        controller;
  private InterfacePanel_Edit editPanel;
  private DataboxZeile        row;
  private String            lockTimestamp;
  private int               vehicleId;
  /**
   * Id of the chosen seller contact, or -1 when there is none; saveToRow stores it in column 42 as
   * text, so the no-seller case is written as "-1".
   */
  private int               sellerId    = -1;
  private boolean           ready       = false;


  private JPanel         sellerFieldsPanel;
  private JPanel         termsPanel;
  private JButton        editButton;
  private JButton        detailsButton;
  private JButton        deleteButton;
  private JLabel         numberLabel;
  private JLabel         salutationLabel;
  private JLabel         name1Label;
  private JLabel         name2Label;
  private JLabel         name3Label;
  private JLabel         dateLabel;
  private JLabel         priceLabel;
  private JLabel         currencyLabel;
  private JTextField     numberField;
  private JLabel         salutationField;
  private JLabel         name1Field;
  private JLabel         name2Field;
  private JLabel         name3Field;
  private JTextField     dateField;
  private JTextField     priceField;
  private JTextArea      termsArea;
  private JScrollPane    termsScrollPane;

  public SellerPanel(Controller controller,
                     InterfacePanel_Edit editPanel,
                     DataboxZeile        row,
                     int               vehicleId,
                     String            lockTimestamp) {
    // Components must exist before initTexts sets their texts and tooltips, and controller must be
    // assigned before initTexts calls it.
    initComponents();

    this.controller  = controller;
    this.editPanel = editPanel;
    this.row         = row;
    this.vehicleId  = vehicleId;
    this.lockTimestamp = lockTimestamp;

    initTexts();
    initListeners();
    ready = true;
  }

  private void initTexts() {
    sellerTitle       = controller.s("verkaeufer");
    editButton.setToolTipText(controller.s("aendern"));
    detailsButton.setToolTipText(controller.s("details"));
    deleteButton.setToolTipText(controller.s("loeschen"));
    numberLabel.setText( controller.s("nummer")    + ":");
    salutationLabel.setText(controller.s("anrede")     + ":");
    name1Label.setText(controller.s("name1") + ":");
    name2Label.setText(controller.s("name2") + ":");
    name3Label.setText(controller.s("name3") + ":");

    dateLabel.setText(controller.s("datum")      + ":");
    priceLabel.setText(controller.s("preis")     + ":");
    currencyLabel.setText(controller.getWaehrungszeichen());

    TitledBorder title;
    // The cast holds because initComponents gives termsPanel a titled border; replacing that
    // border with another kind would make this line throw a ClassCastException.
    title = (TitledBorder) termsPanel.getBorder();
    title.setTitle(controller.s("vertragsbedingungen"));

    // Clears the design-time placeholders such as "Label" and "jTextField5" set in initComponents,
    // so a null row leaves every field empty.
    numberField.setText("");
    salutationField.setText("");
    name1Field.setText("");
    name2Field.setText("");
    name3Field.setText("");
    dateField.setText("");
    priceField.setText("");
    termsArea.setText("");

    if (row != null) {
      loadFromRow(row);
    }
  }

  /**
   * Uebernimmt die Verkaeuferdaten aus der Datenreihe.
   */
  public void loadFromRow(DataboxZeile row) {
    if (row == null) return;

    // Column 42 holds the seller id as text and TmUtils.pars is called with -1 as its second
    // argument; a result of -1 means no seller, so details and delete are disabled.
    sellerId = TmUtils.pars(row.get(42), -1);
    if (sellerId == -1) {
      detailsButton.setEnabled(false);
      deleteButton.setEnabled(false);
    } else {
      detailsButton.setEnabled(true);
      deleteButton.setEnabled(true);
    }

    // Columns 43 to 47 hold the contact's number, salutation and three names, the same values
    // selectRow takes from contact columns 4 to 8.
    numberField.setText(row.get(43));
    salutationField.setText(row.get(44));
    name1Field.setText(row.get(45));
    name2Field.setText(row.get(46));
    name3Field.setText(row.get(47));

    // The stored date is converted for display by TmDatum.dbToGui; saveToRow converts it back with
    // guiToDb_onheNull.
    dateField.setText(TmDatum.dbToGui(controller, row.get(48)));
    priceField.setText(row.get(49));
    termsArea.setText(row.get(50));
  }

 /**
  * Schreibt die Verkaeuferdaten in die Datenreihe.
  */
  public void saveToRow(DataboxZeile row) {

    // Every column is written unconditionally, so after onDeleteClicked the row receives "-1" in
    // column 42 and empty strings in columns 43 to 47, 49 and 50.
    row.set(42, ""+sellerId);
    row.set(43, numberField.getText());
    row.set(44, salutationField.getText());
    row.set(45, name1Field.getText());
    row.set(46, name2Field.getText());
    row.set(47, name3Field.getText());
    // validateInput checks this same field, so running it before saveToRow catches a malformed
    // date before it is converted here.
    row.set(48, TmDatum.guiToDb_onheNull(controller, dateField.getText()));
    row.set(49, priceField.getText());
    row.set(50, termsArea.getText());
  }

  /**
   * Die Eingabe im Datumsfeld ueberpruefen.
   * @return true bei fehlerfrei.<br/>false bei Fehlern.
   */
  public boolean validateInput() {
    // A new error collector is created on each call; only dateField is checked, and when it fails
    // the message is shown before false is returned.
    FehlerMeldungController fehler = new FehlerMeldungController(controller);

    fehler.checkGuiDatum(dateField);

    if (fehler.istFehlerhaft()) {
      fehler.showFehlermeldung();
      return false;
    }
    return true;
  }

  private void initListeners() {
    // The number, date, price and terms fields go to TmListeners together with the edit panel. The
    // salutation and name fields are JLabels, set only by initTexts, loadFromRow, selectRow and
    // onDeleteClicked.
    TmListeners.initListener(editPanel, numberField, 0);
    TmListeners.initListener(editPanel, dateField, 0);
    TmListeners.initListener(editPanel, priceField, 0);
    TmListeners.initListener(editPanel, termsArea, 0);
  }

  private void initComponents() {

    sellerFieldsPanel = new JPanel();

    numberLabel = new JLabel();
    salutationLabel = new JLabel();
    name1Label = new JLabel();
    name2Label = new JLabel();

    salutationField = new JLabel();
    name1Field = new JLabel();
    name2Field = new JLabel();

    numberField = new JTextField();

    editButton = new JButton();

    detailsButton = new JButton();

    deleteButton = new JButton();

    name3Label = new JLabel();
    name3Field = new JLabel();

    dateLabel = new JLabel();
    dateField = new JTextField();
    priceLabel = new JLabel();
    priceField = new JTextField();
    currencyLabel = new JLabel();

    termsPanel = new JPanel();
    termsScrollPane = new JScrollPane();
    termsArea = new JTextArea();

    numberLabel.setText("Nummer:");

    salutationLabel.setText("Anrede:");

    name1Label.setText("Name:");

    name2Label.setText("Vorname:");

    salutationField.setText("Label");

    name1Field.setText("Label");

    name2Field.setText("Label");

    // Read-only, so the number comes only from the row or from a chosen contact.
    numberField.setEditable(false);
    numberField.setText("jTextField5");

    editButton.setIcon(new ImageIcon(
      getClass().getResource("/16_16/edit_16.png")));
    editButton.setToolTipText("");
    // The edit button opens the contact picker, not the details dialog of onDetailsClicked.
    editButton.addActionListener(new SellerEditListener(this));

    detailsButton.setIcon(new ImageIcon(
      getClass().getResource("/16_16/zoom16.png")));
    // Disabled until loadFromRow finds a seller id or selectRow sets one; the delete button below
    // follows the same rule.
    detailsButton.setEnabled(false);
    detailsButton.addActionListener(new SellerDetailsListener(this));

    deleteButton.setIcon(new ImageIcon(
      getClass().getResource("/16_16/cancel_16.png")));
    deleteButton.setEnabled(false);
    deleteButton.addActionListener(new SellerDeleteListener(this));

    name3Label.setText("Name3:");
    name3Field.setText("jLabel7");

    dateLabel.setText("Datum:");
    dateField.setText("jTextField1");
    priceLabel.setText("Preis:");
    priceField.setText("jTextField2");
    priceField.addActionListener(new SellerNoopListener(this));

    // Placeholder; initTexts replaces it with controller.getWaehrungszeichen().
    currencyLabel.setText("EUR");

    GroupLayout sellerFieldsPanelLayout = new GroupLayout(sellerFieldsPanel);
    sellerFieldsPanel.setLayout(sellerFieldsPanelLayout);
    // Labels are right-aligned in one column and fields left-aligned in the next, with the price
    // field preferring 86 pixels. The 213-pixel preferred gap pushes the delete button to the far
    // right of the button row.
    sellerFieldsPanelLayout.setHorizontalGroup(
      sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(priceLabel)
          .addComponent(dateLabel)
          .addComponent(name3Label)
          .addComponent(name2Label)
          .addComponent(name1Label)
          .addComponent(salutationLabel)
          .addComponent(numberLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
            .addComponent(name3Field)
            .addGap(0, 0, Short.MAX_VALUE))
          .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
            .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
              .addComponent(priceField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
              .addComponent(dateField, GroupLayout.Alignment.LEADING)
              .addComponent(salutationField, GroupLayout.Alignment.LEADING)
              .addComponent(name1Field, GroupLayout.Alignment.LEADING)
              .addComponent(name2Field, GroupLayout.Alignment.LEADING)
              .addComponent(numberField, GroupLayout.Alignment.LEADING))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 213, Short.MAX_VALUE)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
              .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
                .addComponent(currencyLabel)
                .addGap(0, 0, Short.MAX_VALUE)))))
        .addContainerGap())
    );
    // The number, salutation and two name rows stack as one block, with the edit button beside the
    // number row and the details and delete buttons aligned to the top of the block. The name3,
    // date and price rows follow below, and the bottom gap absorbs any extra height.
    sellerFieldsPanelLayout.setVerticalGroup(
      sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(sellerFieldsPanelLayout.createSequentialGroup()
            .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(numberLabel)
                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addComponent(editButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(salutationLabel)
              .addComponent(salutationField))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(name1Label)
              .addComponent(name1Field))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(name2Label)
              .addComponent(name2Field)))
          .addComponent(deleteButton)
          .addComponent(detailsButton))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(name3Label)
          .addComponent(name3Field))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(dateLabel)
          .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(sellerFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(priceLabel)
          .addComponent(priceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(currencyLabel))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // The title is a placeholder; initTexts casts this border to TitledBorder and replaces the
    // title, so the border must stay a TitledBorder.
    termsPanel.setBorder(BorderFactory.createTitledBorder("Vertragsbedingungen"));

    termsArea.setColumns(20);
    termsArea.setFont(UIManager.getFont("TextField.font"));
    termsArea.setLineWrap(true);
    // Shows two rows and wraps at word boundaries, so long terms never scroll sideways.
    termsArea.setRows(2);
    termsArea.setWrapStyleWord(true);

    termsScrollPane.setViewportView(termsArea);

    GroupLayout termsPanelLayout = new GroupLayout(termsPanel);
    termsPanel.setLayout(termsPanelLayout);
    termsPanelLayout.setHorizontalGroup(
      termsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(termsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(termsScrollPane)
        .addContainerGap())
    );
    termsPanelLayout.setVerticalGroup(
      termsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(termsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(termsScrollPane, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
        .addContainerGap())
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(sellerFieldsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(termsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(sellerFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(termsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
  }

  void onDetailsClicked(ActionEvent e) {

    // Looks up the contact by sellerId in table 1550. The details button leading here is enabled
    // only after loadFromRow found an id other than -1 or selectRow set one.
    DataboxZeile sellerContact =
               controller.getData().getTabelle(1550, 0).getObjById(sellerId);

    // Opens the edit dialog for table 1550 on that contact, passing a PersonEditPanel built from
    // this panel's row and a SellerContactRefreshListener bound to this panel.
    new DialogEinstellung_Edit(
                 controller,
                 new belrovo.contacts.PersonEditPanel(controller, null, row),
                 1550,
                 0,
                 new SellerContactRefreshListener(this),
                 sellerContact,
                 null);
  }


  /**
   * Oeffnet das Dictionary-Panel im Dialog.
   */
  void onEditClicked(ActionEvent e) {
    openDictDialog();
  }

  private void openDictDialog()  {
    KontakteDetailPanel detailPanel = new KontakteDetailPanel(controller);
    PanelEinstellungListeConfig konfig;
    konfig = detailPanel.getConfig();
    // Hides the detail area of the contact list and fixes the dialog size at 750 by 600 pixels
    // before the dialog is built.
    konfig.setPanelDetailHide(true);
    konfig.setDialogSize(new Dimension(750, 600));

    PE_TAB reiter = new PE_TAB(controller, detailPanel, null);
    DialogEinstellungenDict      dlDict;
    // SellerContactPickListener receives the chosen contact, which is expected to reach selectRow.
    dlDict = new DialogEinstellungenDict(controller,
                                             reiter,
                                             new SellerContactPickListener(this));
    dlDict.setVisible(true);
  }

  public void selectRow(DataboxZeile row) {
    // A chosen contact always enables details and delete, and its id replaces sellerId.
    detailsButton.setEnabled(true);
    deleteButton.setEnabled(true);

    sellerId = row.getId();

    // Contact columns 4 to 8 map to the number, salutation and three name fields, while date,
    // price and terms are kept; the change reaches a record only through saveToRow.
    numberField.setText(row.get(4));
    salutationField.setText(row.get(5));
    name1Field.setText(row.get(6));
    name2Field.setText(row.get(7));
    name3Field.setText(row.get(8));
  }

  /**
   * Entfernt den Verkaeufer und die Vertragsdaten, falls wirklich gewuenscht.
   */
  void onDeleteClicked(ActionEvent e) {
    int result;
    String msg;
    String titel;

    msg  = controller.s("wollen_sie_wirklich_folgenden_eintrag_loeschen");
    titel = controller.s("bestaetigung");
    // With YES_NO_OPTION, only the yes answer equals OK_OPTION, so answering no or closing the
    // dialog returns without changing anything.
    result = JOptionPane.showConfirmDialog(null, msg, titel,
                                 JOptionPane.YES_NO_OPTION);

    if (result != JOptionPane.OK_OPTION) {
      return;
    }

    // Clears the seller and the contract data on screen only; the row keeps its values until
    // saveToRow writes these emptied fields.
    sellerId  = -1;

    numberField.setText("");
    salutationField.setText("");
    name1Field.setText("");
    name2Field.setText("");
    name3Field.setText("");

    detailsButton.setEnabled(false);
    deleteButton.setEnabled(false);

    dateField.setText("");
    priceField.setText("");
    termsArea.setText("");
  }

  final
  void onNoopAction(ActionEvent e) {
  }

}
