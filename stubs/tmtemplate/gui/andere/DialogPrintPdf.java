package tmtemplate.gui.andere;

import javax.swing.JTable;

import tmtemplate.Controller;

/**
 * SKELETON: a table as PDF or on paper.
 */
public class DialogPrintPdf {

   public DialogPrintPdf(Controller c, JTable tabelle, String titel, InterfaceWaitCursor cursor) {

   }

   public void speichernAlsPdf() {

   }

   public void drucken() {

   }
}
