/*
 * Flips the checkbox under a mouse press and repaints; index -1, which JList returns for an empty
 * list, and disabled boxes are ignored.
 */
package belrovo.caredit.dict;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

class CheckBoxMouseListener extends MouseAdapter {
	final CheckBoxList list;

	CheckBoxMouseListener(CheckBoxList list) {
		super();
		this.list = list;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		int index = list.locationToIndex(e.getPoint());
		if (index != -1) {
			JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt(index);
			if (checkbox.isEnabled()) {
				checkbox.setSelected(!checkbox.isSelected());
				list.repaint();
			}
		}
	}
}
