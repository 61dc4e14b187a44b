package tmtemplate.einstellungen.miListe;

/**
 * The settings of a list panel: what it shows, which buttons it hides, and where it opens rows.
 */
public class PanelEinstellungListeConfig {

   private String jtreeName;
   private String jtreeIcon;
   private int tabelleNummer;
   private int tabellenVariante;
   private boolean filter1Hide;
   private boolean filter2Hide;
   private boolean multiSelect;
   private boolean panelDetailHide;
   private int feldNoDel = -1;
   private java.awt.Dimension dialogSize = new java.awt.Dimension(550, 600);
   private boolean buttonCreateHide;
   private boolean buttonEditHide;
   private boolean buttonDeleteHide;
   private boolean buttonDublHide;
   private boolean buttonPDFHide;
   private boolean buttonPrintHide;
   private boolean buttonExportHide;
   private boolean buttonRefreshHide;
   private boolean buttonZus1Hide = true;
   private javax.swing.ImageIcon buttonZus1Icon;
   private String buttonZus1ToolTipText;
   private java.awt.event.ActionListener buttonZus1ActionListener;
   private InterfaceOpenReiter reiterListener;

   public String getJtreeName() {

      return jtreeName;
   }

   public void setJtreeName(String jtreeName) {

      this.jtreeName = jtreeName;
   }

   public String getJtreeIcon() {

      return jtreeIcon;
   }

   public void setJtreeIcon(String jtreeIcon) {

      this.jtreeIcon = jtreeIcon;
   }

   public int getTabelleNummer() {

      return tabelleNummer;
   }

   public void setTabelleNummer(int tabelleNummer) {

      this.tabelleNummer = tabelleNummer;
   }

   public int getTabellenVariante() {

      return tabellenVariante;
   }

   public void setTabellenVariante(int tabellenVariante) {

      this.tabellenVariante = tabellenVariante;
   }

   public boolean isFilter1Hide() {

      return filter1Hide;
   }

   public void setFilter1Hide(boolean filter1Hide) {

      this.filter1Hide = filter1Hide;
   }

   public boolean isFilter2Hide() {

      return filter2Hide;
   }

   public void setFilter2Hide(boolean filter2Hide) {

      this.filter2Hide = filter2Hide;
   }

   public boolean isMultiSelect() {

      return multiSelect;
   }

   public void setMultiSelect(boolean multiSelect) {

      this.multiSelect = multiSelect;
   }

   public boolean isPanelDetailHide() {

      return panelDetailHide;
   }

   public void setPanelDetailHide(boolean panelDetailHide) {

      this.panelDetailHide = panelDetailHide;
   }

   public int getFeldNoDel() {

      return feldNoDel;
   }

   public void setFeldNoDel(int feldNoDel) {

      this.feldNoDel = feldNoDel;
   }

   public java.awt.Dimension getDialogSize() {

      return dialogSize;
   }

   public void setDialogSize(java.awt.Dimension dialogSize) {

      this.dialogSize = dialogSize;
   }

   public boolean isButtonCreateHide() {

      return buttonCreateHide;
   }

   public void setButtonCreateHide(boolean buttonCreateHide) {

      this.buttonCreateHide = buttonCreateHide;
   }

   public boolean isButtonEditHide() {

      return buttonEditHide;
   }

   public void setButtonEditHide(boolean buttonEditHide) {

      this.buttonEditHide = buttonEditHide;
   }

   public boolean isButtonDeleteHide() {

      return buttonDeleteHide;
   }

   public void setButtonDeleteHide(boolean buttonDeleteHide) {

      this.buttonDeleteHide = buttonDeleteHide;
   }

   public boolean isButtonDublHide() {

      return buttonDublHide;
   }

   public void setButtonDublHide(boolean buttonDublHide) {

      this.buttonDublHide = buttonDublHide;
   }

   public boolean isButtonPDFHide() {

      return buttonPDFHide;
   }

   public void setButtonPDFHide(boolean buttonPDFHide) {

      this.buttonPDFHide = buttonPDFHide;
   }

   public boolean isButtonPrintHide() {

      return buttonPrintHide;
   }

   public void setButtonPrintHide(boolean buttonPrintHide) {

      this.buttonPrintHide = buttonPrintHide;
   }

   public boolean isButtonExportHide() {

      return buttonExportHide;
   }

   public void setButtonExportHide(boolean buttonExportHide) {

      this.buttonExportHide = buttonExportHide;
   }

   public boolean isButtonRefreshHide() {

      return buttonRefreshHide;
   }

   public void setButtonRefreshHide(boolean buttonRefreshHide) {

      this.buttonRefreshHide = buttonRefreshHide;
   }

   public boolean isButtonZus1Hide() {

      return buttonZus1Hide;
   }

   public void setButtonZus1Hide(boolean buttonZus1Hide) {

      this.buttonZus1Hide = buttonZus1Hide;
   }

   public javax.swing.ImageIcon getButtonZus1Icon() {

      return buttonZus1Icon;
   }

   public void setButtonZus1Icon(javax.swing.ImageIcon buttonZus1Icon) {

      this.buttonZus1Icon = buttonZus1Icon;
   }

   public String getButtonZus1ToolTipText() {

      return buttonZus1ToolTipText;
   }

   public void setButtonZus1ToolTipText(String buttonZus1ToolTipText) {

      this.buttonZus1ToolTipText = buttonZus1ToolTipText;
   }

   public java.awt.event.ActionListener getButtonZus1ActionListener() {

      return buttonZus1ActionListener;
   }

   public void setButtonZus1ActionListener(java.awt.event.ActionListener buttonZus1ActionListener) {

      this.buttonZus1ActionListener = buttonZus1ActionListener;
   }

   public InterfaceOpenReiter getReiterListener() {

      return reiterListener;
   }

   public void setReiterListener(InterfaceOpenReiter reiterListener) {

      this.reiterListener = reiterListener;
   }
}
