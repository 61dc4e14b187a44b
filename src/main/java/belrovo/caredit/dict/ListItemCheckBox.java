package belrovo.caredit.dict;

import javax.swing.JCheckBox;

/**
 * A checkbox that keeps the value it was built from; its label comes from value.toString().
 */
public class ListItemCheckBox extends JCheckBox {

	// Fügt der Baseklasse noch einen "Value" hinzu
	private Object value;

	/**
	 * A null value throws here, at toString().
	 */
	public ListItemCheckBox(Object value) {
		this.value = value;
		this.setText(value.toString());
	}
}
