/*
 * Relays each action event it receives to StatisticsPanel.onNewContactsAction on the panel it was
 * built with.
 */
package belrovo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewContactsListener implements ActionListener {
	final StatisticsPanel sp;


	NewContactsListener(StatisticsPanel sp) {
		this.sp=sp;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {

		sp.onNewContactsAction(evt);	    
		
	}
}
