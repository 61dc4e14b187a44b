package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * Files of a record, copied into the image folder: column 2 holds the original name, column 3 the
 * stored file's path relative to that folder. Base of the photo and the scan lists.
 */
public abstract class TmPanelDateien extends TmPanelZeilen {

   /** The buttons above the list. */
   protected final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
   private final FileFilter dateiFilter;

   /** The add button shows the text of this key; the file dialog offers the files of the filter, null = all. */
   protected TmPanelDateien(Controller c, String parentId, int tabNr, String hinzuKey, FileFilter dateiFilter) {

      super(c, parentId, tabNr, "datei");
      this.dateiFilter = dateiFilter;
      knoepfe.add(knopf(hinzuKey, e -> hinzufuegen()));
      knoepfe.add(knopf("loeschen", e -> loeschen()));
      add(knoepfe, BorderLayout.NORTH);
   }

   /** The stored file of the row. */
   protected static File datei(DataboxZeile z) {

      return new File(TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG, z.get(3));
   }

   /** Copies the chosen file under a new name (the row's id before it) and adds its row. */
   private void hinzufuegen() {

      JFileChooser fc = new JFileChooser();
      if (dateiFilter != null) {
         fc.setFileFilter(dateiFilter);
      }
      if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
         return;
      }
      File quelle = fc.getSelectedFile();
      DataboxZeile z = c.newDto();
      z.set(0, parentId);
      z.set(2, quelle.getName());
      z.set(3, z.getId() + "_" + quelle.getName());
      try {
         Files.copy(quelle.toPath(), datei(z).toPath());
      }
      catch (IOException e) {
         c.showFehler(e.getMessage());
         return;
      }
      c.getData().add(tabNr, z);
      laden(z);
   }

   /** Removes the selected row and its file. */
   @Override
   protected void loeschen() {

      DataboxZeile z = gewaehlteZeile();
      if (z != null) {
         datei(z).delete();
      }
      super.loeschen();
   }
}
