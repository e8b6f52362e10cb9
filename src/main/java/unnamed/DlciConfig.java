package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

/**
 * One DLCI of a frame relay port, a row of its DLCIs tab (DlciConfigForm): its number, its type,
 * its circuit state, the sub-interface it is set up on and its priorities there (which the tab applies
 * through DlciManager), and the encapsulation of that sub-interface.
 */
public class DlciConfig extends SnmpConfigItem
{
    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.config.wan.frame_relay.DlciConfig");

    // ifTableXtndEncapsulation of frame relay non-IETF, as PolicyRow has it
    private static final Integer NON_IETF_ENCAPSULATION = new Integer(5);

    private static final Object[] PRIORITIES = {
        IntConstants.PRIORITY_PRIMARY, IntConstants.PRIORITY_HIGH, IntConstants.PRIORITY_MEDIUM,
        IntConstants.PRIORITY_NORMAL, IntConstants.PRIORITY_LOW
    };

    public WanFrameRelayManager frameRelays = null;
    public DlciConfigForm port = null;
    public LinkEndpoint ipConfig = null;
    public int dlciNumber = 0;
    public DlciSubInterfaceProperty subInterface = null;

    /**
     * @param ipConfig the DLCI as read from the device, or null for one added in the tab
     */
    public DlciConfig(DlciConfigForm port, WanFrameRelayManager frameRelays, int interfaceIndex, LinkEndpoint ipConfig, int dlciNumber)
    {
        this.port = port;
        this.frameRelays = frameRelays;
        this.ipConfig = ipConfig;
        this.dlciNumber = dlciNumber;
        int logicalIndex = ipConfig != null ? ipConfig.getSlot() : interfaceIndex;
        subInterface = new DlciSubInterfaceProperty(this, interfaceIndex, logicalIndex, dlciNumber, frameRelays);
        addItem(new DlciNumberProperty(this));
        addItem(new DlciTypeRow(this));
        addItem(new DlcmiStateRow(interfaceIndex));
        addItem(new DlciCircuitStateRow(interfaceIndex, dlciNumber));
        addItem(subInterface);
        addItem(new DlciRoleProperty(this));
        addItem(new DlciEncapsulationRow(this, logicalIndex));
    }

    public static Log getLog()
    {
        return LOG;
    }

    public static Integer getNonIetfEncapsulation()
    {
        return NON_IETF_ENCAPSULATION;
    }

    public int getDlciNumber()
    {
        return dlciNumber;
    }

    public void setDlciNumber(int dlciNumber)
    {
        this.dlciNumber = dlciNumber;
    }

    /** Whether the DLCI was added in the tab and is not on the device yet. */
    public boolean isLocal()
    {
        return ipConfig == null;
    }

    public LinkEndpoint getIpConfig()
    {
        return ipConfig;
    }

    public DlciConfigForm getPort()
    {
        return port;
    }

    /** The ifIndex of the sub-interface chosen for the DLCI, 0 if none. */
    public int getSubInterfaceIndex()
    {
        Object name = subInterface.getValue();
        return name == null ? 0 : subInterface.indexFor(name.toString());
    }

    /** Whether the sub-interface takes no more DLCIs: a point-to-point one that holds another DLCI. */
    public boolean isInUse(int ifIndex)
    {
        LinkConfig sub = frameRelays.getSubFrameRelayManager().findSubInterface(ifIndex);
        if (sub == null || sub.getIndex() != IntConstants.pointToPoint.intValue())
            return false;
        Vector endpoints = sub.getEndpoints();
        for (int i = 0; i < endpoints.size(); i++)
            if (((LinkEndpoint) endpoints.get(i)).getChannel() != dlciNumber)
                return true;
        return false;
    }

    /** The priorities the DLCI may take: any, once it is on a sub-interface. */
    public Object[] getRoleOptions()
    {
        return getSubInterfaceIndex() == 0 ? new Object[0] : PRIORITIES;
    }

    public int getRoleOptionCount()
    {
        return getRoleOptions().length;
    }
}
