/*
 * Shows one vehicle's reminders in a read-only two-column table fed from table 1504, with fields
 * and buttons to add and delete them. The constructor builds the widgets and then loads the rows.
 * Each add or delete writes straight to the controller's data and then reloads the whole table
 * from it. reminders() is the one filter by vehicle id, and loading and deleting both rely on it
 * returning rows in the same order.
 */
package belrovo.buyer.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;

/**
 * Tab page with the vehicle's reminders, a date and a text each, kept in table 1504 (column 0 the
 * vehicle id, 2 the date, 3 the text). They are stored as soon as they are added or deleted, not
 * with the vehicle.
 */
public class ReminderPanel extends JPanel {

  /**
   * Static, so all panels share it; each construction overwrites it with the localized title.
   */
  public static String reminderTitle;

  private Controller          controller;
  /**
   * Compared as text against column 0 of table 1504; for example, 42 matches a stored "42".
   */
  private int                 vehicleId;

  private JTable     reminderTable = new JTable();
  private JTextField dateField     = new JTextField(10);
  private JTextField textField     = new JTextField(30);

  public ReminderPanel(Controller controller, InterfacePanel_Edit editPanel, int vehicleId) {
    this.controller = controller;
    this.vehicleId  = vehicleId;
    reminderTitle = controller.s("erinnerungen");
    // Widgets come first because loadReminders casts the table model to the DefaultTableModel that
    // initComponents installs.
    initComponents();
    loadReminders();
  }

  /** The vehicle's reminders, in the order they were added; the table shows their rows' order. */
  private List<DataboxZeile> reminders() {
    List<DataboxZeile> l = new ArrayList<DataboxZeile>();
    for (DataboxZeile z : controller.getData().getTabelle(1504, 0).getZeilen()) {
      // Column 0 holds the id as a string, so the int is turned into text before comparing.
      if (z.get(0).equals("" + vehicleId)) {
        l.add(z);
      }
    }
    return l;
  }

  private void loadReminders() {
    DefaultTableModel model = (DefaultTableModel) reminderTable.getModel();
    // Empties the model first, so a reload replaces the rows rather than appending to them.
    model.setRowCount(0);
    for (DataboxZeile z : reminders()) {
      model.addRow(new String[] { TmDatum.dbToGui(controller, z.get(2)), z.get(3) });
    }
  }

  /** Adds the reminder typed in; the date must be a date and the text must not be empty. */
  private void onAddClicked() {
    FehlerMeldungController fehler = new FehlerMeldungController(controller);
    if (dateField.getText().trim().isEmpty()) {
      fehler.addFehlerLeeresFeld(controller.s("datum"));
    }
    fehler.checkGuiDatum(dateField);
    if (textField.getText().trim().isEmpty()) {
      fehler.addFehlerLeeresFeld(controller.s("text"));
    }
    // All three checks run before this test, so nothing is stored if any of them recorded an
    // error.
    if (fehler.istFehlerhaft()) {
      fehler.showFehlermeldung();
      return;
    }
    DataboxZeile z = controller.newDto();
    z.set(0, "" + vehicleId);
    // Stored in database form; loadReminders turns it back into display form with dbToGui.
    z.set(2, TmDatum.guiToDb_onheNull(controller, dateField.getText()));
    z.set(3, textField.getText());
    controller.getData().add(1504, z);
    dateField.setText("");
    textField.setText("");
    loadReminders();
  }

  private void onDeleteClicked() {
    List<DataboxZeile> l = reminders();
    // Selected row indices are used as indices into l, which relies on the table rows being in
    // reminders() order, as loadReminders adds them. l is fetched once before any removal, so
    // removing one row does not shift the others: a selection of {0, 2} removes l.get(0) and
    // l.get(2).
    for (int index : reminderTable.getSelectedRows()) {
      controller.getData().remove(1504, l.get(index));
    }
    loadReminders();
  }

  private void initComponents() {
    reminderTable.setModel(new DefaultTableModel(new Object[0][],
        new Object[] { controller.s("datum"), controller.s("text") }) {
      // Read-only, because an edit in the model would never reach table 1504.
      @Override
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    });
    TmTabelle.setStyle(reminderTable);
    JButton addButton = new JButton(new ImageIcon(getClass().getResource("/abrechnung_24.png")));
    addButton.setToolTipText(controller.s("hinzufuegen"));
    addButton.addActionListener(e -> onAddClicked());
    JButton deleteButton = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
    deleteButton.setToolTipText(controller.s("loeschen"));
    deleteButton.addActionListener(e -> onDeleteClicked());

    JPanel eingabe = new JPanel(new FlowLayout(FlowLayout.LEFT));
    eingabe.add(new JLabel(controller.s("datum") + ":"));
    eingabe.add(dateField);
    eingabe.add(new JLabel(controller.s("text") + ":"));
    eingabe.add(textField);
    eingabe.add(addButton);
    eingabe.add(deleteButton);
    setLayout(new BorderLayout());
    add(eingabe, BorderLayout.NORTH);
    add(new JScrollPane(reminderTable), BorderLayout.CENTER);
  }
}
