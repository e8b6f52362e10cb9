/*
 * Adapts a VlanConfig to the ConfigPanel interface under the name "VLAN Configuration".
 * setVlanConfig must be called before getPanel, refresh or isDirty, all of which use it. isDirty
 * asks the user before discarding pending changes and resets the devices when the user agrees.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VlanConfigForm implements ConfigPanel {

    public VlanConfig configPanel = null;

    public void setVlanConfig(VlanConfig configPanel) {
        this.configPanel = configPanel;
    }
    
    public String getName() {
        return "VLAN Configuration";
    }
    
    /**
     * Calls createPanel on every call, so each call, including the dialog parent in isDirty, may
     * get a new panel.
     */
    public JPanel getPanel() {
        return configPanel.createPanel();
    }

    /**
     * Listeners are ignored.
     */
    public void setListener(PanelListener listener) {
    }

    public void refresh() {
        configPanel.refreshView();
    }

    public boolean isDirty() {
        
        // No pending changes returns true straight away, without a dialog.
        if(configPanel.hasPendingChanges() == false)
            return true;
        
        int result = JOptionPane.showOptionDialog(getPanel(), "The changes that you have made in this dialog will be lost.\n"
                +"Do you want to continue?", getName(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 
                null, new Object[] {"Yes", "No"}, "Yes");
        
        // Choosing Yes resets the devices before returning true, so the pending changes are
        // discarded.
        if(result == JOptionPane.YES_OPTION) {
            configPanel.resetDevices();
            return true;
        }
        else if(result == JOptionPane.NO_OPTION) {
            return false;
        }
        
        // Closing the dialog without choosing returns true as well, but the devices are not reset.
        return true;
    }
}
