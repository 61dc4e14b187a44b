/*
 * Forwards each action event from the Marke combo box of a VarianteEditPanel to that panel's
 * onMarkeSelected, which rebuilds the Modell combo for the chosen Marke.
 */
package belrovo.settings.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles change of marke, updates modell
 */
class MarkeComboListener implements ActionListener {

    final VarianteEditPanel panel;

    MarkeComboListener(VarianteEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onMarkeSelected(e);
    }

}
