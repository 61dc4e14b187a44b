/*
 * Forwards each action event from the checkbox it is attached to, unchanged, to
 * StatisticsPanel.onContactsAction on its panel.
 */
package belrovo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactCountListener implements ActionListener {
	final StatisticsPanel sp;


	ContactCountListener(StatisticsPanel sp) {
		this.sp=sp;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {

		sp.onContactsAction(evt);	    
		
	}
}
