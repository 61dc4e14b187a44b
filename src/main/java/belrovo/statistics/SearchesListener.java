/*
 * Passes every action event it receives straight to StatisticsPanel.onSearchesAction on the panel
 * given at construction.
 */
package belrovo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchesListener implements ActionListener {
	final StatisticsPanel sp;


	SearchesListener(StatisticsPanel sp) {
		this.sp=sp;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {

		sp.onSearchesAction(evt);	    
		
	}
}
