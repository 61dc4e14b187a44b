package belrovo.buyer.ui;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the chosen equipment shown in the vehicle list's filter; no cell is editable.
 */
class EquipmentTableModel extends DefaultTableModel {
    /**
     * One flag per column, indexed by column number; the single entry fits a model with one
     * column.
     */
    boolean[] editable = {false};
    final VehicleListPanel owner;

    EquipmentTableModel(final VehicleListPanel owner, Object[][] rowData, Object[] colNames) {
        super(rowData, colNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return editable[colIndex];
    }
}
