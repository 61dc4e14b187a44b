package belrovo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewPatientAction implements ActionListener {

    final MainFrame frame;

    NewPatientAction(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openCarsTab();
    }
}
