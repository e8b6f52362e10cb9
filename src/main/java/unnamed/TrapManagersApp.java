/*
 * Sets up the trap managers table as a ConfigPanel. start2 stores the view and panel, wraps the
 * panel so that its isDirty asks before discarding edits, sets the help id from the panel's title
 * key or the default config name, and starts a background thread that calls the table controller's
 * editAll. The remaining GetSetItem methods return fixed values or do nothing.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TrapManagersApp implements GetSetItem {

    private static final Log log = LogManager.getLogger("jaltatia.dm.trap.app.TrapApp");

    public DmControllerView deviceContext = null;
    public ConfigPanel panelView = null;
    public TrapManagersPanel trapPanel = null;

    public TrapManagersApp() {

    }

    public boolean start2(TrapManagersPanel newPanel,
                          DmControllerView deviceVML) {
        if (log.isDebugEnabled()) {

            log.debug("init of TrapApp");
        }

        deviceContext = deviceVML;
        trapPanel = newPanel;

        panelView = new ConfigPanel() {
                public String getName() {

                    return trapPanel.getTitle();
                }

                public JPanel getPanel() {

                    return trapPanel.getPanel();
                }

                public void setListener(PanelListener target) {
                }

                public void refresh() {
                }

                // When canEditAll is true, a yes/no dialog asks before edits are lost. "yes"
                // (index 0) reverts all edits and returns true, while "no" or closing the dialog
                // (-1) returns false. Otherwise it returns true without asking.
                public boolean isDirty() {

                    if (trapPanel.getController().canEditAll()) {
                        int ans = JOptionPane.showOptionDialog(trapPanel.getPanel(),
                                "The changes that you have made in this dialog will be lost.\nDo you want to continue?",
                                "Trap Managers Table",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                new Object[]{"yes", "no"},
                                "yes");

                        if (ans == 0) {
                            trapPanel.getController().revertAll();

                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }



                }
            };

        String titleKey = trapPanel.getTitleKey();

        // The base TrapManagersPanel returns null here, so its help id is
        // "Trap_Managers_Configuration".
        if(titleKey == null)
            titleKey = getConfigName();

        HelpLauncher.setHelpId(panelView.getPanel(), titleKey);

        (new Thread() {
            public void run() {

                try {

                    trapPanel.getController().editAll();
                } catch (Exception e) {
                    getLog().error("Failed in: init ", e);
                }
            }

        }).start();

        return true;
    }




    public void onEvent(Binding evt) {

    }

    public ConfigPanel getState() {

        return panelView;
    }

    public boolean isOn() {

        return true;
    }

    public boolean isEnabled() {

        return false;
    }

    public void refresh() {
    }

    public PropertyView getStatusView() {

        return null;
    }

    public String getConfigName() {

        return "Trap_Managers_Configuration";
    }

    /**
     * Static access to the logger for the editAll thread.
     */
    public static Log getLog() {

        return log;
    }
}
