/*
 * DefaultTableModel that decides editability per column by looking up the column index in a flag
 * array.
 */
package belrovo.buyer.ui;

import javax.swing.table.DefaultTableModel;

class AusstattungTableModel extends DefaultTableModel {
    /**
     * One flag per column index; this single false entry makes column 0 read-only.
     */
    boolean[] editable = {false};
    final FahrzeugEditPanel owner;

    AusstattungTableModel(final FahrzeugEditPanel owner, Object[][] rowData, Object[] colNames) {
        super(rowData, colNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return editable[colIndex];
    }
}
