/*
 * Renders a cell by returning the element itself, which must be a JCheckBox. Unselected cells get
 * the list background from UIManager, while selected cells keep whatever background they already
 * had.
 */
package belrovo.caredit.dict;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class CheckBoxRenderer implements ListCellRenderer {
	protected CheckBoxRenderer(CheckBoxList checkList) {
		this.list = checkList;
	}

	final CheckBoxList list;

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean hasFocus) {
		JCheckBox checkbox = (JCheckBox) value;
		if (!isSelected) {
			// nicht ausgewählte Einträge erhalten die Hintergrundfarbe der Liste
			checkbox.setBackground(UIManager.getColor("List.background"));
		}
		return checkbox;
	}
}
