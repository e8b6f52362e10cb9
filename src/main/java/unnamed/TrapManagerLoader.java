/*
 * Background task that loads the trap manager data from the network, copies the model's trap flags
 * into the panel's check boxes, and reloads the poller's table. A failed load is logged but does
 * not stop the rest, so the boxes still reflect whatever state the model holds. A later poller
 * failure overwrites the earlier exception, so at most one message is shown: the last one.
 */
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
        	SnmpV3TrapManagersPanelImpl.getModel(TrapManagerModel.getPanel(owner)).loadFromNetwork();
        } catch (Exception exc1)
        {
            exc = exc1;
            SnmpV3TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanelSNMPV3 tableModelV1.loadDataFromNetwork();", exc1);
        }
        
        ((SnmpV3TrapManagersPanel) TrapManagerModel.getPanel(owner)).frameRelayTrapBox.setSelected(SnmpV3TrapManagersPanelImpl.getModel(TrapManagerModel.getPanel(owner)).isTrapEnabled());
        ((SnmpV3TrapManagersPanel) TrapManagerModel.getPanel(owner)).snmpAuthFailureTrapBox.setSelected(SnmpV3TrapManagersPanelImpl.getModel(TrapManagerModel.getPanel(owner)).isSecondaryEnabled());
        // The two RTP check boxes are only touched when the model reports extended traps.
        // Otherwise they keep their current state.
        if(SnmpV3TrapManagersPanelImpl.getModel(TrapManagerModel.getPanel(owner)).hasExtendedTraps())
        {
            TrapManagerModel.getPanel(owner).rtpQosTrapBox.setSelected(SnmpV3TrapManagersPanelImpl.getModel(TrapManagerModel.getPanel(owner)).isExtendedTrapEnabled());
            TrapManagerModel.getPanel(owner).rtpQosFaultTrapBox.setSelected(SnmpV3TrapManagersPanelImpl.getModel(TrapManagerModel.getPanel(owner)).isExtendedActive());
        }
        if(SnmpV3TrapManagersPanelImpl.getPoller(TrapManagerModel.getPanel(owner)) != null)
        {
            try
            {
            	SnmpV3TrapManagersPanelImpl.getPoller(TrapManagerModel.getPanel(owner)).doReload();
                // The table refresh is queued on the Swing event thread after the reload finishes.
                SwingUtilities.invokeLater(new Runnable()
                {

                    public void run()
                    {
                    	SnmpV3TrapManagersPanelImpl.getPoller(TrapManagerModel.getPanel(owner)).tableModel().refresh();
                    }
                });
            }
            catch(Exception exception2)
            {
                exc = exception2;
                SnmpV3TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanelSNMPV3 trapManagerConfigFormG350.loadDataFromNetwork();", exception2);
            }
        }
        if(exc != null)
        {
            // Message type 0 is used for the single failure dialog, which is shown on the chassis
            // panel.
            ViewUtils.showMessage(SnmpV3TrapManagersPanelImpl.getContext(TrapManagerModel.getPanel(owner)).getChassisPanel(), exc.getMessage(), "Trap Managers Table", 0);
        }
    }

	public static TrapManagerModel getOwner(TrapManagerLoader o) {
		return o.owner;
	}

}
