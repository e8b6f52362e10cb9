/*
 * Models a base frame relay port holding two vectors: its sub frame relays (LinkConfig) and the
 * DLCI endpoints (LinkEndpoint) configured on the port or on any of its sub frame relays.
 * refreshSubFrameRelays empties the DLCI list and every sub frame relay's endpoints, so a
 * rediscovery can refill them through addDlci and each sub frame relay's addEndpoint. Lookups by
 * ifIndex and removal by DLCI number scan the vectors linearly.
 */
package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

/**
 * Class representing a base frame relay port
 */
public class FrameRelay extends AbstractPort
{
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.FrameRelay");
    
    public Vector subFrameRelays = new Vector();
    /**
     * Endpoints found on a sub frame relay are added both here and to that sub frame relay.
     */
    public Vector dlcis = new Vector();
    
    public FrameRelay(SerialManager deviceModel, int channel, ChannelGroup group, String logicalName, String poolName, int portId)
    {
        super(deviceModel, channel, group, logicalName, poolName, portId);
    }
    
    public SerialManager getDeviceModel()
    {
        return super.deviceModel;
    }
    
    /**
     * Only the port id is compared, so ports differing in channel or group still count as equal.
     */
    public boolean equals(Object o)
    {
        return o instanceof FrameRelay && this.getPortId() == ((FrameRelay)o).getPortId();
    }
    
    public void addSubFrameRelay(LinkConfig fr)
    {
        subFrameRelays.add(fr);
    }
    
    public void addDlci(LinkEndpoint dlci)
    {
        dlcis.add(dlci);
    }
    
    // SubFrameRelay Management
    public void refreshSubFrameRelays()
    {
        dlcis.clear();
        for(int i = 0; i < subFrameRelays.size(); i++)
        {
            ((LinkConfig)subFrameRelays.get(i)).clearEndpoints();
        }
    }
    
    public void removeSubFrameRelay(LinkConfig frameRelay)
    {
        // Vector.remove relies on LinkConfig.equals; a miss is only logged, not thrown.
        if(!subFrameRelays.remove(frameRelay))
        {
            log.error("Can't remove sub FrameRelay with IfIndex : " + frameRelay.getNumber());
        }
    }
    
    public void removeDlci(int dlciNumber)
    {
        for(int i = 0; i < dlcis.size(); i++)
        {
            if(((LinkEndpoint)dlcis.elementAt(i)).getChannel() == dlciNumber)
            {
                dlcis.remove(i);
            }
        }
    }
    
    /**
     * Returns the first sub frame relay whose number equals the ifIndex, or null when none
     * matches.
     */
    public LinkConfig findSubFrameRelay(int ifIndex)
    {
        for(int i = 0; i < subFrameRelays.size(); i++)
        {
            if(((LinkConfig)subFrameRelays.elementAt(i)).getNumber() == ifIndex)
            {
                return (LinkConfig)subFrameRelays.elementAt(i);
            }
        }
        return null;
    }
    
    public void setSubFrameRelays(Vector fr)
    {
        // Replaces the list reference itself, so later adds go into the caller's vector.
        this.subFrameRelays = fr; 
    }
    
    public String getTypeName()
    {
        return getDeviceModel().getTypeTable().getTypeName(getShelf());
    }
    
    public Vector getSubFrameRelays()
    {
        return subFrameRelays;
    }
    
    public Vector getDlcis()
    {
        return dlcis;
    }
}
