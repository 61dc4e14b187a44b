/*
 * Handles the settings-tab callback by bringing the frame's treePanel forward in tabs first and
 * only then selecting tree item nr through selectTreeItem.
 */
package belrovo.main;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

class SettingsTabOpener implements InterfaceOpenEinstellungenTab {

    final MainFrame frame;

    SettingsTabOpener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void showEinstellungenTab(int nr) {
        frame.tabs.setSelectedComponent(frame.treePanel);
        frame.selectTreeItem(nr);
    }
}
