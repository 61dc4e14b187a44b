package belrovo.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import belrovo.TestSupport;

/**
 * The program's start.
 */
public class StartTest {

   @Test
   public void theMainWindowOpensWithItsSevenTabs() throws Exception {

      MainFrame f = TestSupport.starte();
      assertEquals(7, f.tabs.getTabCount());
      assertEquals("Vehicles", f.tabs.getTitleAt(0));
      assertEquals("Settings", f.tabs.getTitleAt(6));
   }
}
