/*
 * A single-selection JList whose elements are themselves checkboxes, drawn by CheckBoxRenderer and
 * toggled by CheckBoxMouseListener. Every model element must be a ListItemCheckBox, or the casts
 * below throw ClassCastException.
 */
package belrovo.caredit.dict;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class CheckBoxList extends JList {
	public CheckBoxList() {
		setCellRenderer(new CheckBoxRenderer(this));
		addMouseListener(new CheckBoxMouseListener(this));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Enables or disables only the checkboxes and repaints; super is not called, so the list's
		// own enabled state is unchanged.
		int n = this.getModel().getSize();
		for (int i = 0; i < n; i++) {
			ListItemCheckBox check = (ListItemCheckBox) this.getModel().getElementAt(i);
			check.setEnabled(enabled);
		}
		this.repaint();
	}

	/**
	 * Collects the texts of checked boxes in model order; an empty model yields an empty list.
	 */
	public List getCheckedItems() {
		List items = new ArrayList();
		int n = this.getModel().getSize();
		for (int i = 0; i < n; i++) {
			JCheckBox check = (ListItemCheckBox) this.getModel().getElementAt(i);
			if (check.isSelected()) {
				items.add(check.getText());
			}
		}
		return items;
	}
}
