package unnamed;

import javax.swing.SwingUtilities;

import lucent.util.ViewUtils;

/**
 *  Loads the trap manager data from the network and updates the trap check boxes.
 */
public class TrapManagerLoader implements Runnable
{

	private final TrapManagerModel owner;

  	public TrapManagerLoader(TrapManagerModel owner) {
		this.owner = owner;
	}

	public void run()
    {
        Exception exc = null;
        try {
        	TrapManagersTab.getModel(TrapManagerModel.getPanel(owner)).loadDataFromNetwork();
        } catch (Exception exc1)
        {
            exc = exc1;
            TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanelSNMPV3 tableModelV1.loadDataFromNetwork();", exc1);
        }
        
        ((TrapManagersPanel) TrapManagerModel.getPanel(owner)).frameRelayTrapBox.setSelected(TrapManagersTab.getModel(TrapManagerModel.getPanel(owner)).isFrameRelayTrapEnabled());
        ((TrapManagersPanel) TrapManagerModel.getPanel(owner)).snmpAuthFailureTrapBox.setSelected(TrapManagersTab.getModel(TrapManagerModel.getPanel(owner)).isSnmpAuthFailureTrapEnabled());
        if(TrapManagersTab.getModel(TrapManagerModel.getPanel(owner)).supportsRtpQos())
        {
            TrapManagerModel.getPanel(owner).rtpQosTrapBox.setSelected(TrapManagersTab.getModel(TrapManagerModel.getPanel(owner)).isRtpQosTrapEnabled());
            TrapManagerModel.getPanel(owner).rtpQosFaultTrapBox.setSelected(TrapManagersTab.getModel(TrapManagerModel.getPanel(owner)).isRtpQosFaultTrapEnabled());
        }
        if(TrapManagersTab.getPoller(TrapManagerModel.getPanel(owner)) != null)
        {
            try
            {
            	TrapManagersTab.getPoller(TrapManagerModel.getPanel(owner)).loadDataFromNetwork();
                SwingUtilities.invokeLater(new Runnable()
                {

                    public void run()
                    {
                    	TrapManagersTab.getPoller(TrapManagerModel.getPanel(owner)).refresh();
                    }
                });
            }
            catch(Exception exception2)
            {
                exc = exception2;
                TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanelSNMPV3 trapManagerConfigFormG350.loadDataFromNetwork();", exception2);
            }
        }
        if(exc != null)
        {
            ViewUtils.showMessage(TrapManagersTab.getContext(TrapManagerModel.getPanel(owner)).getChassisPanel(), exc.getMessage(), "Trap Managers Table", 0);
        }
    }

	public static TrapManagerModel getOwner(TrapManagerLoader o) {
		return o.owner;
	}

}
