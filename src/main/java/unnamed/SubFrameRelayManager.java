/*
 * Learns, creates and deletes the sub-interfaces of a frame relay port over SNMP.
 * learnSubFrameRelays walks one table for the sub-interface indexes under the parent ifIndex,
 * fetches three values per index in one request, builds LinkConfig objects sorted by name and
 * hands them to the FrameRelay. createSubInterface and deleteSubInterface write a row status
 * through the same session, then update the FrameRelay's own list. All SNMP work uses snmpSession,
 * so init must run first.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class SubFrameRelayManager
{
    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.SubFrameRelayManager");

    /**
     * These collaborators stay null until init runs, either from the two-argument constructor or a
     * later direct call.
     */
    public SNMP_Session snmpSession = null;
    public SerialManager element = null;
    public DlciManager monitor = null;

    /**
     * LinkConfig entries from the last learn; learnSubFrameRelays replaces the whole Vector rather
     * than editing it.
     */
    public Vector subFrameRelays = new Vector();
    public MibTableWalker ifTable = null;
    public MibTableWalker ifTableAux = null;

    public boolean learning = false;

    /**
     * Values of the standard SNMPv2 RowStatus convention: 4 creates and activates a row, 5 creates
     * it inactive, 6 deletes it.
     */
    private final Integer CREATE_AND_GO = new Integer(4);
    private final Integer CREATE_AND_WAIT = new Integer(5);
    private final Integer DESTROY = new Integer(6);


    public SubFrameRelayManager(SNMP_Session session, SerialManager element)
    {
        init(session, element);
    }
    /**
     * Leaves every field null, so init must be called before any method that touches the session.
     */
    public SubFrameRelayManager()
    {
    }

    public void init(SNMP_Session session, SerialManager element)
    {
        this.snmpSession = session;
        this.element = element;
        // The DlciManager gets this manager as well as the session.
        this.monitor = new DlciManager(session, this);

        this.ifTable = new MibTableWalker(session);
        this.ifTable.addAllEntries(getLearnOids());

        // The walker is bounded by the string forms of the minimum and maximum indexes.
        int lowestIfIndex = getMinIndex();
        int highestIfIndex = getMaxIndex();

        ifTable.setTableOid("" + lowestIfIndex);
        ifTable.setEndSuffix("" + highestIfIndex);
    }

    // Highest index of the supported link types, offset by 128
    private int getMaxIndex() 
    {
        // The result is 128 plus the larger of the two top bytes, so the range end is always at
        // least 128 above getMinIndex.
        int FrDlci = 128 + PortIdEncoder.toTopByte(44);
        int HdlcSerial = 128 + PortIdEncoder.toTopByte(43);
        int HdlcBri = 128 + PortIdEncoder.toTopByte(46);
        int PppDlci = 128 + PortIdEncoder.toTopByte(45);
        int maxIndex = Math.max(FrDlci, HdlcSerial);
        return maxIndex;
    }
    
    
    // Lowest index of the supported link types
    public int getMinIndex()
    {
        int FrDlci = PortIdEncoder.toTopByte(44);
        int HdlcSerial = PortIdEncoder.toTopByte(43);
        int HdlcBri = PortIdEncoder.toTopByte(46);
        int PppDlci = PortIdEncoder.toTopByte(45);
        int minIndex = Math.min(FrDlci, HdlcSerial);
        return minIndex;
    }

    public void learnSubFrameRelays(FrameRelay frameRelay) throws Exception
    {
        Vector subIfIndexes = null;
        Vector extraInfo = null;
        // Reset before any SNMP call, so a failed learn leaves this list empty and the
        // FrameRelay's list untouched.
        subFrameRelays = new Vector();

        // The subinterface definition is distributed over several MIB tables.
        // Get and retrieve one at the time.
        try
        {
            subIfIndexes = getSubIfIndexes(frameRelay.getIfIndex());
            extraInfo = learnSubInterfaceInfo(subIfIndexes);
        }
        catch(Exception e)
        {
            LOG.error("Failed in: learnSubsFrameRelay ", e);
            throw e;
        }

        // extraInfo has three entries per index in the order learnSubInterfaceInfo added them: for
        // i = 2 the name, description and type sit at 6, 7 and 8.
        for(int i = 0; i < subIfIndexes.size(); i++)
        {
            Integer ifIndex = (Integer)((VarBind)subIfIndexes.get(i)).getValue();
            String name = (String)((VarBind)extraInfo.get(i*3)).getValue();
            String desc = (String)((VarBind)extraInfo.get(i*3+1)).getValue();
            Integer type = (Integer)((VarBind)extraInfo.get(i*3+2)).getValue();   

            subFrameRelays.add(new LinkConfig(frameRelay, ifIndex.intValue(), name, desc, type.intValue()));
        }

        // Sort the sub interfaces into alphabetical (name) order
        Comparator comp = new Comparator()
            {
            public int compare(Object obj1, Object obj2)
                {
                return ((LinkConfig)obj1).getName().compareTo(((LinkConfig)obj2).getName());
                }
            };
        // Sorted with String.compareTo, so upper-case names come before lower-case ones.
        Collections.sort(subFrameRelays, comp);

        frameRelay.setSubFrameRelays(subFrameRelays);
        
        if(LOG.isDebugEnabled())
        {
            LOG.debug("<<<<< Finished -> " + subFrameRelays);
        }
    }
 
    public void createSubInterface(FrameRelay parentFrameRelay, String name, String description, String type, int id) throws Exception
    {
        try
        {
            // For parent ifIndex 7, id 3 and link type 2 the suffix is ".7.3.2", naming one row of
            // the row status column.
            String suffix = "." + parentFrameRelay.getIfIndex() + "." + id + "." + LinkConfig.toLinkType(type);

            VarBind subIfStatus = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.4" + suffix);
            subIfStatus.setValue(CREATE_AND_GO);
            snmpSession.set(subIfStatus);
            // Added locally only after the set succeeds, so a failed set leaves the parent
            // unchanged.
            parentFrameRelay.addSubFrameRelay(new LinkConfig(parentFrameRelay, id, name, description, LinkConfig.toLinkType(type)));
        }
        catch(Exception e)
        {
            throw e;
        }
    }

    public void deleteSubInterface(LinkConfig subFr) throws Exception
    {
        // The row is named by parent ifIndex, getNumber and getIndex.
        String suffix = "." + subFr.getFrameRelay().getIfIndex() + "." + subFr.getNumber() + "." + subFr.getIndex();

        VarBind subIfStatus = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.4" + suffix);
        subIfStatus.setValue(DESTROY);

        try
        {
            snmpSession.set(subIfStatus);
            // Removed locally only after the agent accepts DESTROY.
            subFr.getFrameRelay().removeSubFrameRelay(subFr);
        }
        catch(Exception e)
        {
            LOG.error("Can't delete sub FrameRelay interface with ifIndex = " + subFr.getNumber(), e);
            throw e;
        }
    }

    public LinkConfig findSubInterface(int ifIndex)
    {
        // Linear scan that returns the first entry whose number matches, or null when none do.
        for(int i=0; i<subFrameRelays.size(); ++i)
            if(((LinkConfig)subFrameRelays.elementAt(i)).getNumber() == ifIndex)
                return (LinkConfig)subFrameRelays.elementAt(i);

        return null;
    }

    public Vector getLearnOids()
    {
        // A new Vector is built on each call, so callers may change it freely.
        Vector learnList = new Vector(Arrays.asList(new VarBind[] 
        {
            new VarBind(".1.3.6.1.2.1.2.2.1.1"),          //ifx_index
            new VarBind(".1.3.6.1.2.1.2.2.1.7"),          //state
            new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"),
            new VarBind(".1.3.6.1.2.1.31.1.1.1.1")          //name 
        }));
        return learnList;
    }

    public Vector getSubIfIndexes(int ifIndex) throws Exception
    {
        Vector subFrameRelayIndexes = new Vector();

        MibTableWalker subIfTable = new MibTableWalker(snmpSession);
        // Walks the column under the parent ifIndex; each row's OID ends in parent ifIndex, sub
        // ifIndex and id.
        subIfTable.addVarBind(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.2." + ifIndex));

        Vector res = null;
        try
        {
            res = subIfTable.walkAll();
        }
        catch(Exception e)
        {
            LOG.error("Failed in: getSubsFrameRelayIfIndexes ", e);
            // The cause is only logged; callers get a new Exception with a fixed message.
            throw new Exception("Failed learning sub interfaces");
        }
        for(int j=0; j< res.size(); j++)
        {
            // Only the first VarBind of each row is kept.
            subFrameRelayIndexes.add((VarBind)((Vector)res.get(j)).get(0));        
        }

        return subFrameRelayIndexes;
    }

    public Vector learnSubInterfaceInfo(Vector subIfIndexes) throws Exception
    {
        Vector learnList = new Vector();
        VarBind vb;
        for(int j = 0; j < subIfIndexes.size(); j++)
        {
            // The last three OID arcs give the parent ifIndex, the sub-interface ifIndex and the
            // id, used to address the name, description and type columns below.
            int[] oidArray = ((VarBind)subIfIndexes.elementAt(j)).getOid().getArcs();
            int subIfParentIfIndex = oidArray[oidArray.length-3];
            int subIfIndex = oidArray[oidArray.length-2];
            int subIfId = oidArray[oidArray.length-1];

            vb = new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + subIfIndex);
            learnList.add(vb);
            vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + subIfIndex);
            learnList.add(vb);
            vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.3.1.3." + subIfParentIfIndex + "." + subIfIndex + "." + subIfId);
            learnList.add(vb);
        }

        try
        {
            // One request carries all 3 × n VarBinds, and the reply is used in request order.
            return snmpSession.sendRequest(SnmpRequest.create(learnList)).getVarBinds();
        }
        catch(Exception e)
        {
            LOG.error("Failed in: learnInfo ", e);
            throw e;
        }
    }

    public DlciManager getMonitor()
    {
        return monitor;
    }

    public Vector getSubFrameRelays()
    {
        // Returns a copy, so callers cannot change the manager's own list.
        return new Vector(subFrameRelays);
    }

    public SNMP_Session getSnmpSession()
    {
        return snmpSession;
    }
}
