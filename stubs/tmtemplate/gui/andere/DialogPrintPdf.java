package tmtemplate.gui.andere;

import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;

/**
 * A table's visible columns and rows, with title and date, as a PDF file or on paper.
 */
public class DialogPrintPdf {

   private final Controller c;
   private final JTable tabelle;
   private final String titel;
   private final InterfaceWaitCursor cursor;

   public DialogPrintPdf(Controller c, JTable tabelle, String titel, InterfaceWaitCursor cursor) {

      this.c = c;
      this.tabelle = tabelle;
      this.titel = titel;
      this.cursor = cursor;
   }

   /** Asks for the file and writes the PDF; more than six columns go on landscape pages. */
   public void speichernAlsPdf() {

      JFileChooser fc = new JFileChooser();
      fc.setSelectedFile(new File(titel + ".pdf"));
      if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
         return;
      }
      cursor.setCursorWait();
      try (OutputStream out = new FileOutputStream(fc.getSelectedFile())) {
         Document doc = new Document(tabelle.getColumnCount() > 6 ? PageSize.A4.rotate() : PageSize.A4);
         PdfWriter.getInstance(doc, out);
         doc.open();
         doc.add(new Paragraph(titel, new Font(Font.HELVETICA, 14, Font.BOLD)));
         doc.add(new Paragraph(TmDatum.getCurDatum(c)));
         doc.add(new Paragraph(" "));
         PdfPTable t = new PdfPTable(tabelle.getColumnCount());
         t.setWidthPercentage(100);
         t.setHeaderRows(1);
         Font fett = new Font(Font.HELVETICA, 8, Font.BOLD);
         Font klein = new Font(Font.HELVETICA, 8);
         for (int s = 0; s < tabelle.getColumnCount(); s++) {
            t.addCell(new Phrase(tabelle.getColumnName(s), fett));
         }
         for (int r = 0; r < tabelle.getRowCount(); r++) {
            for (int s = 0; s < tabelle.getColumnCount(); s++) {
               Object wert = tabelle.getValueAt(r, s);
               t.addCell(new Phrase(wert == null ? "" : wert.toString(), klein));
            }
         }
         doc.add(t);
         doc.close();
      }
      catch (DocumentException | IOException e) {
         c.showFehler(e.getMessage());
      }
      finally {
         cursor.setCursorDefault();
      }
   }

   /** Prints the table fitted to the page width, after the system's print dialog. */
   public void drucken() {

      cursor.setCursorWait();
      try {
         tabelle.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(titel),
            new MessageFormat(TmDatum.getCurDatum(c)));
      }
      catch (PrinterException e) {
         c.showFehler(e.getMessage());
      }
      finally {
         cursor.setCursorDefault();
      }
   }
}
