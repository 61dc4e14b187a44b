/*
 * Decides editability per column by looking up editableColumns. The default single false entry
 * makes column 0 read-only, and the array needs an entry for every column index queried.
 */
package belrovo.suche;

import javax.swing.table.DefaultTableModel;

class EquipmentTableModel extends DefaultTableModel {

    boolean[] editableColumns = {false};
    final SuchanfrageEditPanel owner;

    EquipmentTableModel(SuchanfrageEditPanel owner, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
