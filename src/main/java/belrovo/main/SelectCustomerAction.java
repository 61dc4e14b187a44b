package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPatientAction implements ActionListener {

    final MainFrame frame;

    SelectPatientAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    }
}
