/*
 * Presents a connection table panel as a ConfigPanel titled "Switch Connected Addresses".
 * bindTable must run before getState, refreshTable or the help id can work, since it stores the
 * table and builds the panel. The panel always reports dirty and ignores listeners and refresh;
 * refreshTable reloads the table's data.
 */
package unnamed;

import javax.swing.JPanel;

public class ConnectedAddressesApp implements GetSetItem {

    public ConfigPanel panel;
    public RefreshableTablePanel connectionTable;

    public ConnectedAddressesApp() {
    }

    public void bindTable(RefreshableTablePanel table) {
        connectionTable = table;

        panel = new ConfigPanel() {
                public String getName() {

                    return "Switch Connected Addresses";
                }

                public JPanel getPanel() {

                    return connectionTable;
                }

                public void setListener(PanelListener target) {
                }

                public void refresh() {
                }

                public boolean isDirty() {

                    return true;
                }
            };

        // The help id uses the underscored config name, not the display name shown by getName.
        HelpLauncher.setHelpId(panel.getPanel(), getConfigName());
    }

    public ConfigPanel getState() {

        return panel;
    }

    public boolean isOn() {

        return true;
    }

    public boolean isEnabled() {

        return true;
    }

    public void refresh() {
    }

    public PropertyView getStatusView() {

        return null;
    }

    public void onEvent(Binding evt) {
    }

    public void refreshTable() {

        connectionTable.loadData();
    }

    public String getConfigName() {

        return "Switch_Connected_Addresses";
    }
}
