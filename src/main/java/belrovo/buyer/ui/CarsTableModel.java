package belrovo.buyer.ui;

import javax.swing.table.DefaultTableModel;

class CarsTableModel extends DefaultTableModel {
    boolean[] editable = {false};
    final FahrzeugEditPanel owner;

    CarsTableModel(final FahrzeugEditPanel owner, Object[][] rowData, Object[] colNames) {
        super(rowData, colNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return editable[colIndex];
    }
}
