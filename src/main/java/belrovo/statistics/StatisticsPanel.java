/*
 * Shows monthly statistics as a line chart. The left side holds a month/year range and six
 * checkboxes, and the right side holds a container that each redraw refills with a JFreeChart
 * panel. Every input is registered with TmListeners under field number 0, and feldeGeaendert
 * answers that number by calling reloadChart, which wraps drawChart with a wait cursor and an
 * error dialog. drawChart steps one month at a time through the range, asks a count method for
 * each ticked box and adds the result as one point per series. The count methods scan the
 * controller's data tables and compare each row's column-0 timestamp against month boundaries.
 */
package belrovo.statistics;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public class StatisticsPanel extends JPanel implements TmListenersInterface {

	/**
	 * Static, so all instances share it; every constructor run overwrites it with the localized
	 * text for key grafiken.
	 */
	public static String chartTitle;
	
	private Controller controller;
	private int index = -1;
	/**
	 * Set to true as the constructor's last step.
	 */
	private boolean formInitialised=false;
	
	private javax.swing.JCheckBox contactCountBox;
    private javax.swing.JCheckBox newContactsBox;
    private javax.swing.JCheckBox documentsBox;
    private javax.swing.JCheckBox newDocumentsBox;
    private javax.swing.JCheckBox searchesBox;
    private javax.swing.JCheckBox testDrivesBox;
    /**
     * drawChart reads the selected index of these two combos directly as the month number.
     */
    private javax.swing.JComboBox fromMonthBox;
    private javax.swing.JComboBox toMonthBox;
    private javax.swing.JLabel fromLabel;
    private javax.swing.JLabel toLabel;
    private javax.swing.JPanel optionsPanel;
    private javax.swing.JPanel chartContainer;
    /**
     * drawChart passes this text to TmDatum.getDateFrom_String, then rejects years before 1990 or
     * after 2100.
     */
    private javax.swing.JTextField fromYearField;
    private javax.swing.JTextField toYearField;

    
    /**
     * Order matters. The widgets must exist before setLabelTexts writes to them, and controller
     * must be set before setLabelTexts reads localized strings from it. Listeners are registered
     * only after the date fields hold their initial values.
     */
    public StatisticsPanel(Controller controller) {
        initComponents();
     
        this.controller=controller;
        setLabelTexts();
        registerListeners();
        
        formInitialised=true;
    }
     
    /**
     * Replaces the German texts from initComponents with controller strings. drawChart uses these
     * checkbox texts as series keys, so the legend shows the localized labels.
     */
    private void setLabelTexts(){
    	
    	chartTitle = controller.s("grafiken");
    	
    	fromLabel.setText(controller.s("ab")+":");
        toLabel.setText(controller.s("bis")+":");
        contactCountBox.setText(controller.s("anzahl_der_kontakte"));
        newContactsBox.setText(controller.s("anzahl_der_neuen_kontakte"));
        documentsBox.setText(controller.s("anzahl_der_dokumente"));
        newDocumentsBox.setText(controller.s("anzahl_der_neuen_dokumente"));
        searchesBox.setText(controller.s("anzahl_der_suchanfragen"));
        testDrivesBox.setText(controller.s("anzahl_der_probefahrte"));
        
        fillDateFields();
    	
    }
    
    /**
     * Preselects a range ending in the current month. For a current date in May of year Y, from
     * becomes May of Y-1 and to becomes May of Y, so drawChart's inclusive loop yields 13
     * categories.
     */
    private void fillDateFields(){
    	
       	TmUtils.fillComboMitMonaten(controller, fromMonthBox);
       	TmUtils.fillComboMitMonaten(controller, toMonthBox);
       	
        Date curDate = TmDatum.getCurDatum();
        
        // Initiale Monat nachlaufend von heute über ein Jahr...
        Date firstDay_curDate = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(curDate), TmDatum.getYYYY_ausDate(curDate));
        Date dateFrom         = TmDatum.getDatum_Plus(firstDay_curDate, Calendar.MONTH, -12);
        Date dateTo           = TmDatum.getDatum_Plus(firstDay_curDate, Calendar.MONTH, 0);
        
        // The month number, 1 to 12, becomes the combo index. drawChart turns the index back into
        // the month, so the two directions must stay in step with how fillComboMitMonaten fills
        // the list.
        fromMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(dateFrom)); // der erste Monat hat Index 1
        toMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(dateTo));   // passt also auch
        
        fromYearField.setText(TmDatum.getYYYY_ausDate(dateFrom));
        toYearField.setText(TmDatum.getYYYY_ausDate(dateTo));
        
    }
    
    
	/**
	 * Each field is registered with number 0, the only value feldeGeaendert reacts to. Any change
	 * to the range or to a checkbox therefore triggers a full chart redraw.
	 */
	private void registerListeners() {
	
    	TmListeners.initListener(this, fromYearField, 0);
    	TmListeners.initListener(this, toYearField, 0);
    	TmListeners.initListener(this, fromMonthBox, 0);
    	TmListeners.initListener(this, toMonthBox, 0);
    	TmListeners.initListener(this, contactCountBox, 0);
    	TmListeners.initListener(this, newContactsBox, 0);
    	TmListeners.initListener(this, documentsBox, 0);
    	TmListeners.initListener(this, newDocumentsBox, 0);
    	TmListeners.initListener(this, searchesBox, 0);
    	TmListeners.initListener(this, testDrivesBox, 0);		
	}
    
  
    /**
     * Builds the widgets and the nested GroupLayouts. The constructor later overwrites the texts
     * and combo items set here through setLabelTexts and fillDateFields. The three checkboxes that
     * get ActionListeners here are also registered with TmListeners, so a click on them reaches
     * the panel by both routes.
     */
    private void initComponents() {

        optionsPanel = new javax.swing.JPanel();
        contactCountBox = new javax.swing.JCheckBox();
        newContactsBox = new javax.swing.JCheckBox();
        fromLabel = new javax.swing.JLabel();
        toLabel = new javax.swing.JLabel();
        searchesBox = new javax.swing.JCheckBox();
        fromMonthBox = new javax.swing.JComboBox<>();
        fromYearField = new javax.swing.JTextField();
        toMonthBox = new javax.swing.JComboBox<>();
        toYearField = new javax.swing.JTextField();
        documentsBox = new javax.swing.JCheckBox();
        newDocumentsBox = new javax.swing.JCheckBox();
        testDrivesBox = new javax.swing.JCheckBox();
        chartContainer = new javax.swing.JPanel();

        contactCountBox.setText("Anzahl der Kontakte");
        contactCountBox.addActionListener(new ContactCountListener(this));

        newContactsBox.setText("Anzahl der neuen Kontakte");
        newContactsBox.addActionListener(new NewContactsListener(this));
       
        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        searchesBox.setText("Anzahl der Suchanfragen");
        searchesBox.addActionListener(new SearchesListener(this));

        fromMonthBox.setMaximumRowCount(13);
        fromMonthBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        fromYearField.setText("2000");
        fromYearField.setMinimumSize(new java.awt.Dimension(50, 22));

        toMonthBox.setMaximumRowCount(13);
        toMonthBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        toYearField.setText("2001");
        toYearField.setMinimumSize(new java.awt.Dimension(50, 22));

        documentsBox.setText("Anzahl der Dokumente");

        newDocumentsBox.setText("Anzahl der neuen Dokumente");

        testDrivesBox.setText("Anzahl der Probefahrte");

        // In the options panel, the checkboxes form one left-aligned column. The from/to labels
        // are right-aligned beside their month combo and a 50-pixel year field.
        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(testDrivesBox)
                    .addComponent(newDocumentsBox)
                    .addComponent(searchesBox)
                    .addComponent(contactCountBox)
                    .addComponent(newContactsBox)
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(toLabel)
                            .addComponent(fromLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addComponent(fromMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                            .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addComponent(toMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(documentsBox))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The from and to rows align on the text baseline, and an 18-pixel gap separates them from
        // the checkboxes. At least 250 pixels stay free below the last box, and that gap can grow.
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(contactCountBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newContactsBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(documentsBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(newDocumentsBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchesBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(testDrivesBox)
                .addContainerGap(250, Short.MAX_VALUE))
        );

        // The chart area has a white background. Its GroupLayout is replaced by a BorderLayout the
        // first time drawChart gets past its range checks.
        chartContainer.setBackground(new java.awt.Color(255, 255, 255));

        GroupLayout chartContainerLayout = new GroupLayout(chartContainer);
        chartContainer.setLayout(chartContainerLayout);
        chartContainerLayout.setHorizontalGroup(
            chartContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 726, Short.MAX_VALUE)
        );
        chartContainerLayout.setVerticalGroup(
            chartContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // The options panel keeps its preferred width, while chartContainer takes all remaining
        // width; both stretch to the full height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(chartContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(chartContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
    }                      
                  
    /**
     * Reached from ContactCountListener on each click of contactCountBox; chart redraws come
     * separately through the TmListeners registration.
     */
    void onContactsAction(ActionEvent evt) {                                           
    }      
    
    void onNewContactsAction(ActionEvent e) {
    }

    
    void onSearchesAction(ActionEvent e) {
    }


   
    /**
     * Any Exception thrown while drawing is caught and shown as its toString text in an error
     * dialog. The cursor is reset before the modal dialog opens, so the wait cursor is not shown
     * while the dialog is up.
     */
    private void reloadChart() {
    	controller.setCursorWait();
    	
    	try {
    		drawChart();
    	} catch (Exception e) {
    		controller.setCursorDefault();
    		JOptionPane.showMessageDialog( null, e.toString(), controller.s("fehler"), JOptionPane.ERROR_MESSAGE );	
    	}

    	// This line runs on both the normal and the error path, so after an error the default
    	// cursor is set twice.
    	controller.setCursorDefault(); 		
	}
    
    
    /**
     * Rebuilds the whole chart from the current inputs. Both bounds are the first day of the
     * chosen month, built from the combo index and the year text.
     */
    private void drawChart() {
    	        		
		Date fromDate=TmDatum.getDateFrom_String("01", ""+fromMonthBox.getSelectedIndex(), fromYearField.getText());
		Date toDate=TmDatum.getDateFrom_String("01", ""+toMonthBox.getSelectedIndex(), toYearField.getText());
		
		// A reversed range, or a year outside 1990 to 2100, ends the method without touching
		// chartContainer, so the last drawn chart stays visible.
		if (fromDate.after(toDate)) {
			return;
		}
		
		if (TmDatum.getYYYY_int_ausDate(fromDate)<1990) {
			return;
		}
		if (TmDatum.getYYYY_int_ausDate(toDate)>2100) {
			return;
		}
    
		// Row keys are the checkbox texts and column keys are the month labels. Series therefore
		// enter the dataset in the order of the checks below, skipping unticked boxes, and that
		// order decides which series gets which colour.
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		// The end month is included. With from January and to March, the body runs for January,
		// February and March; fromDate then becomes April, which is after toDate. Each pass scans
		// a whole table once per ticked box, so the cost grows with months times rows times ticked
		// boxes.
		while(!fromDate.after(toDate)) {
			
			// Localized month/year text, used as the x-axis category for this month's points.
			String monat_jahr=TmDatum.getMonat_Jahr_ausDate(controller, fromDate);		
		    
		    if (contactCountBox.isSelected()) {
		    	// This series is cumulative: each month's bound lies later than the previous
		    	// month's, so the value cannot fall from one month to the next.
		    	dataset.addValue(countContactsUntil(fromDate), contactCountBox.getText(), monat_jahr);
		    }
		    
		    if (newContactsBox.isSelected()) {
		    	dataset.addValue(countNewContacts(fromDate), newContactsBox.getText(), monat_jahr);
		    }
			
		    if (documentsBox.isSelected()) {
		    	dataset.addValue(countDocumentsUntil(fromDate), documentsBox.getText(), monat_jahr);
		    }
		    
		    if (newDocumentsBox.isSelected()) {
		    	dataset.addValue(countNewDocuments(fromDate), newDocumentsBox.getText(), monat_jahr);
		    }				
			
		    if (searchesBox.isSelected()) {
		    	dataset.addValue(countSearches(fromDate), searchesBox.getText(), monat_jahr);
		    }
			
		    if (testDrivesBox.isSelected()) {
		    	dataset.addValue(countTestDrives(fromDate), testDrivesBox.getText(), monat_jahr);
		    }
		    
		    
		    // Adding one calendar month to a first-of-month date keeps the loop on month starts,
		    // which is what the count methods take as monatDatum.
		    fromDate=TmDatum.getDatum_Plus(fromDate, Calendar.MONTH, 1);
		}
	
		JFreeChart chart = ChartFactory.createLineChart(
			controller.s("verlauf_nach_monaten"), // chart title
			"",      // domain axis label
			"",    // range axis label
			dataset,  // data
			PlotOrientation.VERTICAL,
			true,     // include legend
			true,     // tooltips?
			false     // URLs?
		);
		
		// ---- Chart ist nun fertig ----
		
		ChartPanel chartPanel = new ChartPanel(chart);
		
        // This is only the preferred size; the BorderLayout set below stretches the panel to fill
        // chartContainer.
        chartPanel.setPreferredSize(new Dimension(300, 400));
       
        CategoryPlot plot = (CategoryPlot)chart.getPlot(); 
        // Month labels are tilted 45 degrees so long ranges stay readable. The range axis prints
        // whole numbers because every value is an integer count.
        plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
        numberAxis.setNumberFormatOverride(new DecimalFormat("0"));
        
        // Colours and 3-pixel strokes are set for series indices 0 to 3 only, that is, the first
        // four ticked boxes in dataset order. A fifth or sixth series keeps the renderer's default
        // paint and stroke.
        plot.getRenderer().setSeriesPaint(0, TmColor.GREEN);
        plot.getRenderer().setSeriesPaint(1, TmColor.BLUE);
        plot.getRenderer().setSeriesPaint(2, TmColor.ORANGE);
        plot.getRenderer().setSeriesPaint(3, TmColor.RED);
        
        plot.getRenderer().setSeriesStroke(0, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(1, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(2, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(3, new BasicStroke(3));
        
        //---Chart im chartContainer anzeigen---
		
        JPanel graphContainer= this.chartContainer;
        // The previous ChartPanel is removed so repeated redraws don't stack charts. BorderLayout
        // replaces the GroupLayout from initComponents so the single chart fills the container.
        graphContainer.removeAll();
        
        graphContainer.setLayout(new BorderLayout());
        graphContainer.add( chartPanel );
        // repaint, updateUI and paintAll together push the new chart to the screen right away.
        graphContainer.repaint();
        graphContainer.updateUI();
        graphContainer.paintAll(graphContainer.getGraphics());
	}
    
	/**
	 * Cumulative count: rows whose column-0 timestamp is before the first day of the month
	 * following bisDatum. Every row must hold a timestamp that TmTimestamp can parse.
	 */
	private int countContactsUntil(Date bisDatum) {
		
		int counter = 0;
		
		// Ein Monat dazu rechnen, damit der eigene Monat mit gezählt wird...
		bisDatum=TmDatum.getDatum_Plus(bisDatum, Calendar.MONTH, 1);
		
		// The table is looked up on every call, so once per month in the range.
		List<DataboxZeile> zeilen = controller.getData().getTabelle(1550, 0).getZeilen(); // Konto
		
		for (DataboxZeile dz:zeilen) { // geht alle einträge durch
						
			Date erstellt =TmTimestamp.getDateFromTimeStamp(dz.get(0));
			
			// before() is strict. A row stamped on the last day of the given month is counted, but
			// one stamped exactly at the start of the next month is not.
			if (erstellt.before(bisDatum)) counter++;
		}
		
		return counter;
	}
	
    
	/**
	 * Counts rows dated from the first of monatDatum up to, not including, the first of the
	 * following month.
	 */
	private int countNewContacts(Date monatDatum) {
		
		int counter = 0;
		
		// Ein Monat dazu rechnen, damit der eigene Monat mit gezählt wird...
		Date bisDatum=TmDatum.getDatum_Plus(monatDatum, Calendar.MONTH, 1);
		
		List<DataboxZeile> zeilen = controller.getData().getTabelle(1550, 0).getZeilen(); // Konto
		
		for (DataboxZeile dz:zeilen) { // geht alle einträge durch
						
			Date erstellt =TmTimestamp.getDateFromTimeStamp(dz.get(0));
			
			// This is a half-open interval. A row stamped exactly at monatDatum counts here, and
			// one exactly at bisDatum counts for the next month, so no row lands in two months.
			// For the same month m, countContactsUntil(m) minus countContactsUntil(m minus one
			// month) equals this result.
			if (erstellt.before(bisDatum)&&!erstellt.before(monatDatum)) counter++;		
		}
	
		return counter;	
	}


	/**
	 * Cumulative document count, using the same rule as countContactsUntil but over table 1545. It
	 * counts every row whose column-0 timestamp lies before the first day of the month after
	 * bisDatum.
	 */
	private int countDocumentsUntil(Date bisDatum) {
		
		int counter = 0;
		
		// Ein Monat dazu rechnen, damit der eigene Monat mit gezählt wird...
		bisDatum=TmDatum.getDatum_Plus(bisDatum, Calendar.MONTH, 1);
		
		List<DataboxZeile> zeilen = controller.getData().getTabelle(1545, 0).getZeilen(); // Documents
		
		for (DataboxZeile dz:zeilen) { // geht alle einträge durch
						
			Date erstellt =TmTimestamp.getDateFromTimeStamp(dz.get(0));
			
			if (erstellt.before(bisDatum)) counter++;
			
		}
			
		return counter;		
	}
	
	
	/**
	 * Counts documents stamped within the month of monatDatum. It uses the half-open range from
	 * monatDatum up to the first day of the next month, as countNewContacts does.
	 */
	private int countNewDocuments(Date monatDatum) {
		
		int counter = 0;
		
		// Ein Monat dazu rechnen, damit der eigene Monat mit gezählt wird...
		Date bisDatum=TmDatum.getDatum_Plus(monatDatum, Calendar.MONTH, 1);
		
		List<DataboxZeile> zeilen = controller.getData().getTabelle(1545, 0).getZeilen(); // Dokumente

		for (DataboxZeile dz:zeilen) { // geht alle einträge durch
						
			Date erstellt =TmTimestamp.getDateFromTimeStamp(dz.get(0));
			
			if (erstellt.before(bisDatum)&&!erstellt.before(monatDatum)) counter++;		
		}
	
		return counter;	
	}

	
	/**
	 * Per-month count over table 1580, with the same bounds as countNewContacts.
	 */
	private int countSearches(Date monatDatum) {
		
		int counter = 0;
		
		// Ein Monat dazu rechnen, damit der eigene Monat mit gezählt wird...
		Date bisDatum=TmDatum.getDatum_Plus(monatDatum, Calendar.MONTH, 1);
		
		// The table is scanned in full for each month; the loop does not rely on any row order.
		List<DataboxZeile> zeilen = controller.getData().getTabelle(1580, 0).getZeilen();

		for (DataboxZeile dz:zeilen) { // geht alle einträge durch
						
			Date erstellt =TmTimestamp.getDateFromTimeStamp(dz.get(0));
			
			if (erstellt.before(bisDatum)&&!erstellt.before(monatDatum)) counter++;		
		}
	
		return counter;	
	}

	
	/**
	 * Per-month count over table 1590, with the same bounds as countNewContacts.
	 */
	private int countTestDrives(Date monatDatum) {
		
		int counter = 0;
		
		// Ein Monat dazu rechnen, damit der eigene Monat mit gezählt wird...
		Date bisDatum=TmDatum.getDatum_Plus(monatDatum, Calendar.MONTH, 1);
		
		// Rows are matched only by their column-0 timestamp; no other column is read.
		List<DataboxZeile> zeilen = controller.getData().getTabelle(1590, 0).getZeilen(); // Testdrives

		for (DataboxZeile dz:zeilen) { // geht alle einträge durch
						
			Date erstellt =TmTimestamp.getDateFromTimeStamp(dz.get(0));
			
			if (erstellt.before(bisDatum)&&!erstellt.before(monatDatum)) counter++;		
		}
	
		return counter;	
	}



	/**
	 * Reports whether construction has finished, including label texts, date defaults and listener
	 * registration.
	 */
	public boolean isFormInitialisiert() {
		return formInitialised;
	}



	/**
	 * Number 0 is the one every field was registered with in registerListeners; any other number
	 * is ignored.
	 */
	@Override
	public void feldeGeaendert(int feldNr) {
				
		if (feldNr==0) reloadChart();
				
	}
}
