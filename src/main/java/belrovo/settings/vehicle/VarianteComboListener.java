package belrovo.settings.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles change of marke, updates modell
 */
class VarianteComboListener implements ActionListener {

    final VarianteEditPanel panel;

    VarianteComboListener(VarianteEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onMarkeSelected(e);
    }

}
