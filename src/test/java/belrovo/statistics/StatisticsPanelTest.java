/*
 * Fills the store, before the window opens, with rows dated relative to the current year. The
 * chart is then narrowed to December of last year through February, four series are ticked, and
 * every bar count is compared. Moving the end month to January must then drop the February column.
 */
package belrovo.statistics;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.Test;

import belrovo.TestSupport;
import belrovo.main.MainFrame;
import tmtemplate.Data;

/**
 * The Statistics tab: monthly counts of contacts, documents, search requests and test drives.
 */
public class StatisticsPanelTest {

   /**
    * The year is read once when the class loads, and both the row dates and the expected column
    * names use it.
    */
   private static final int JAHR = LocalDate.now().getYear();

   /** Stores a row created on this day (year offset from this year, month, day). */
   private static void erstellt(Data d, int tabelle, int jahre, int monat, int tag) {

      // Only column 0, the creation time, is set, as stored text; for example -1, 12, 5 gives the
      // 5th of December of last year at 12:00.
      TestSupport.zeile(d, tabelle, 0, String.format("%d-%02d-%02d 12:00:00.000", JAHR + jahre, monat, tag));
   }

   /** The counts of the chart the panel shows. */
   private static CategoryDataset datensatz(StatisticsPanel p) throws Exception {

      return TestSupport.lies(
         () -> TestSupport.finde(p, ChartPanel.class).get(0).getChart().getCategoryPlot().getDataset());
   }

   @Test
   public void theChartCountsTheTickedSeriesForTheChosenMonths() throws Exception {

      MainFrame f = TestSupport.starte("", d -> {
         erstellt(d, 1550, -1, 11, 20);
         erstellt(d, 1550, -1, 12, 5);
         erstellt(d, 1550, 0, 2, 10);
         erstellt(d, 1545, -1, 10, 1);
         erstellt(d, 1545, 0, 2, 14);
         erstellt(d, 1580, -1, 12, 24);
         erstellt(d, 1590, 0, 1, 15);
         erstellt(d, 1590, 0, 1, 20);
         erstellt(d, 1590, 0, 2, 3);
      });
      StatisticsPanel p = TestSupport.finde(f, StatisticsPanel.class).get(0);

      // The years stay as proposed: from last year to this year.
      List<JComboBox> monate = TestSupport.finde(p, JComboBox.class);
      TestSupport.zeige(p);
      TestSupport.tue(() -> {
         // Selecting December as the start and February as the end, with last year to this year,
         // gives three columns.
         monate.get(0).setSelectedItem("December");
         monate.get(1).setSelectedItem("February");
      });
      List<String> reihen = Arrays.asList("Number of contacts", "Number of new documents", "Number of search requests",
         "Number of test drives");
      TestSupport.tue(() -> {
         for (JCheckBox b : TestSupport.finde(p, JCheckBox.class)) {
            b.setSelected(reihen.contains(b.getText()));
         }
      });

      CategoryDataset daten = datensatz(p);
      assertEquals(reihen, daten.getRowKeys());
      assertEquals(Arrays.asList("December " + (JAHR - 1), "January " + JAHR, "February " + JAHR),
         daten.getColumnKeys());
      // Rows follow reihen and columns the three months. The first row is a running total: table
      // 1550 has rows from November and December of last year, so December already counts 2,
      // January stays at 2, and the February row makes 3. The other rows count only their month,
      // so the October row of 1545 is left out, and 1590 gives 2 for its two January rows and 1
      // for February.
      int[][] erwartet = { { 2, 2, 3 }, { 0, 0, 1 }, { 1, 0, 0 }, { 0, 2, 1 } };
      for (int r = 0; r < 4; r++) {
         for (int m = 0; m < 3; m++) {
            assertEquals(reihen.get(r) + " " + m, erwartet[r][m], daten.getValue(r, m).intValue());
         }
      }

      // Moving the end month to January leaves two columns.
      TestSupport.tue(() -> monate.get(1).setSelectedItem("January"));
      assertEquals(Arrays.asList("December " + (JAHR - 1), "January " + JAHR), datensatz(p).getColumnKeys());
   }
}
