package tmtemplate.gui.andere;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;

import org.junit.Test;

import belrovo.AutoController;
import belrovo.TestSupport;
import belrovo.VehicleTableSetup;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmDatum;

/**
 * A table saved as PDF.
 */
public class DialogPrintPdfTest {

   @Test
   public void thePdfHoldsTitleDateHeadersAndTheShownCells() throws Exception {

      AutoController c = TestSupport.controller();
      VehicleTableSetup.setupTable(c, 1500, 1);
      String[][] autos = { { "A17", "Audi", "80" }, { "B23", "Opel", "Astra" } };
      for (String[] a : autos) {
         TestSupport.zeile(c.getData(), 1500, 4, a[0], 7, a[1], 8, a[2]);
      }
      JTable t = new JTable();
      TmTabelle.setTabMod(c, 1500, 1, t, null);
      CountDownLatch fertig = new CountDownLatch(1);
      InterfaceWaitCursor cursor = new InterfaceWaitCursor() {

         @Override
         public void setCursorWait() {

         }

         @Override
         public void setCursorDefault() {

            fertig.countDown();
         }
      };
      File pdf = new File(Files.createTempDirectory("pdf").toFile(), "autos.pdf");

      TestSupport.spaeter(() -> new DialogPrintPdf(c, t, "Vehicle list", cursor).speichernAlsPdf());
      TestSupport.waehleDatei(pdf);
      assertTrue(fertig.await(20, TimeUnit.SECONDS));

      String text = TestSupport.pdfText(pdf);
      for (String s : new String[] { "Vehicle list", TmDatum.getCurDatum(c), c.s("marke"), c.s("modell"),
         "A17", "Audi", "80", "B23", "Opel", "Astra" }) {
         assertTrue(s + " in " + text, text.contains(s));
      }
   }
}
