package belrovo.contacts;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

import belrovo.AutoController;
import belrovo.TestSupport;
import tmtemplate.databox.DataboxZeile;

/**
 * The further features of a contact.
 */
public class FeaturesPanelTest {

   @Test
   public void aSavedFeatureIsStoredUnderTheContactAndItsNewKindInTheDictionary() throws Exception {

      AutoController c = TestSupport.controller();
      TestSupport.edt(() -> {
         FeaturesPanel panel = new FeaturesPanel(c);
         panel.showRow(null, 42);
         TestSupport.finde(panel, JComboBox.class).get(0).getEditor().setItem("Hobby");
         List<JTextField> felder = TestSupport.finde(panel, JTextField.class);
         felder.get(felder.size() - 1).setText("Sailing");
         TestSupport.knopf(panel, c.s("speichern")).doClick();
      });

      List<DataboxZeile> zeilen = c.getData().getTabelle(1561, 0).getZeilen();
      assertEquals(1, zeilen.size());
      assertEquals("42", zeilen.get(0).get(0));
      assertEquals("Hobby", zeilen.get(0).get(2));
      assertEquals("Sailing", zeilen.get(0).get(3));
      assertEquals("Hobby", c.getData().getTabelle(1562, 0).getZeilen().get(0).get(2));
   }
}
