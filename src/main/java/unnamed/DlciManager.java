package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Reads, creates and deletes DLCIs and their priorities over SNMP.
 */
public class DlciManager
{
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.DLCIManager");
    public SNMP_Session session = null;
    public SubFrameRelayManager frameRelays = null;
    /**
     * These are the SNMPv2 RowStatus values createAndGo(4) and destroy(6).
     */
    public static final Integer ROW_CREATE_AND_GO = new Integer(4);
    public static final Integer ROW_DESTROY = new Integer(6);
    
    public DlciManager(SNMP_Session session, SubFrameRelayManager frameRelays)
    {
        this.session = session;
        this.frameRelays = frameRelays;
    }
    
    /**
     * Leaves session and frameRelays null. Methods that use them fail until those fields are set.
     */
    public DlciManager() { }
    
    /**
     * Walks the DLCI table of the given frame relay port and adds every DLCI found,
     * together with its priorities, to the port and, if it belongs to one, to the
     * matching sub frame relay.
     */
    public void discoverDlcis(FrameRelay frameRelay) throws Exception
    {
        MibTableWalker walker = new MibTableWalker(session);
        // Each row walked under this port holds an Integer ifIndex as its value, and the DLCI
        // number as the last OID sub-identifier.
        walker.addVarBind(new VarBind(".1.3.6.1.2.1.10.32.2.1.20." + frameRelay.getPortId()));
        // find all VC's that are configured on the physical port
        // and find their priorities for the assigned channel
        
        String column3 = null;
        
        Integer ifIndex = null;
        Vector oids = null;
        
        // Clears the port's DLCIs and the sub frame relay endpoints, so a repeated discovery does
        // not add duplicates.
        frameRelay.refreshSubFrameRelays();

        try
        {
            Vector results = walker.walkAll();
            for(int i = 0; i < results.size(); i++)
            {
                VarBind dlci = (VarBind)((Vector)results.get(i)).get(0);
                ifIndex = (Integer)dlci.getValue();
                // Takes the last OID sub-identifier; an OID ending in ".16" gives DLCI 16.
                int dlciNumber = dlci.getOid().toIntArray()[dlci.getOid().toIntArray().length -1];
                
                // Costs one extra table walk per DLCI found.
                Vector priority = getPriorities(ifIndex.intValue(), dlciNumber);
                
                if(log.isDebugEnabled())
                {
                    log.debug("priorities of subFR " + ifIndex.intValue() + " dlci " + dlciNumber + " is : " + priority);
                }
                
                // An ifIndex equal to the port id means the DLCI sits on the base port (flag
                // false). Any other ifIndex means a sub frame relay (flag true).
                if(ifIndex.intValue() == frameRelay.getPortId())
                {
                    // this is set up on the base frame relay interface
                    frameRelay.addDlci(new LinkEndpoint(frameRelay, ifIndex.intValue(), dlciNumber, priority, false));
                }
                else
                {
                    // this is set up on a sub frame relay port --> let's find the
                    // sub frame relay in our list
                    LinkConfig theSubFR = frameRelay.findSubFrameRelay(ifIndex.intValue());
                    // An ifIndex with no matching sub frame relay is logged and skipped, and the
                    // walk continues.
                    if(theSubFR != null)
                    {
                        LinkEndpoint dlciObject = new LinkEndpoint(frameRelay, ifIndex.intValue(), dlciNumber, priority, true);
                        // The same endpoint object goes into both the sub frame relay and the port
                        // lists.
                        theSubFR.addEndpoint(dlciObject);
                        // add it to the frame relay itself
                        frameRelay.addDlci(dlciObject);
                    }
                    else
                    {
                        log.error("ERROR - There is an subFramRelay with ifIndex : " + ifIndex + "thet we can't find in sub FrameRelay list ");
                    }
                }
            }
        }
        catch(Exception e)
        {
            log.error("Problem In reading DLC's", e);
            // Rethrown after logging. DLCIs added before the failure stay in the model.
            throw e;
        }
    }
    
    
    
    /**
     * Creates the priority rows of a DLCI on the given sub frame relay
     * and adds the DLCI to the model.
     */
    public void createDlcis(LinkConfig subFrameRelay, int dlci, Vector priorities) throws Exception
    {
        // Row OID is the prefix plus ifIndex.dlci.priority. For example, sub frame relay 5, DLCI
        // 16 and priority 2 end in ".4.5.16.2".
        String tableOid = ".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.4." + subFrameRelay.getNumber() + "." + dlci + ".";
        Vector oids = new Vector();

        try
        {
            for(int i = 0; i < priorities.size(); i++)
            {
                // create snmp row
                VarBind priorityNumber = new VarBind(tableOid + ((Integer)priorities.elementAt(i)).intValue());
                // 4 is createAndGo, the same value as ROW_CREATE_AND_GO.
                priorityNumber.setValue(new Integer(4));
                oids.add(priorityNumber);
                
                // add to model once for the DLCI
                if(i == 0)
                {
                    // The model is changed before the SET is sent, and a failed send does not undo
                    // it.
                    LinkEndpoint ep = new LinkEndpoint(subFrameRelay.getFrameRelay(), subFrameRelay.getNumber(), dlci, priorities, true);
                    subFrameRelay.addEndpoint(ep);
                }
            }
            
            if(log.isDebugEnabled())
            {
                log.debug("oids to set are : " + oids);
            }
            
            if(!oids.isEmpty())
            {
                getSession().sendRequest(SnmpRequest.createSetRequest(oids));
            }
        }
        catch(Exception e)
        {
            log.error("Problem while creating DLCI", e);
            throw e;
        }
    }
    
    
    /**
     * Update DLCI
     * 
     * 1. delete from old Link Config
     * 2. remove the new priorities from the new Link Config
     * 3. create in new Link Config
     */
    public void updateDlci(int ifIndexOld, int ifIndexNew, int dlci, Vector newPriorities) throws Exception
    {
        // A null old interface makes deleteDlci return without doing anything. A null new
        // interface makes removePriorityOids throw.
        LinkConfig oldFR = frameRelays.findSubInterface(ifIndexOld);
        LinkConfig newFR = frameRelays.findSubInterface(ifIndexNew);
        
        try
        {
            // Each step sends its own SET. A failure part way leaves the earlier steps applied on
            // the device.
            deleteDlci(oldFR, dlci);
            removePriorityOids(newFR, newPriorities);
            createDlcis(newFR, dlci, newPriorities);
        }
        catch(Exception e)
        {
            log.error("Problem while updating DLCI.", e);
            throw e;
        }
    }
    
    /**
     * Destroys, for every endpoint of the sub frame relay, the priority rows
     * whose priorities are also contained in the given priorities.
     */
    public void removePriorityOids(LinkConfig subFR, Vector priorities) throws Exception
    {
        Vector endpoints = subFR.getEndpoints();
        Vector oids = new Vector();
        
        for(int i = 0; i < endpoints.size(); i++)
        {
            LinkEndpoint ep = (LinkEndpoint)endpoints.get(i);
            // Copied so that retainAll does not alter the endpoint's own values.
            Vector oldPriorities = new Vector(ep.getValues());
            // Keeps only the priorities being reassigned, so other priorities of the endpoint
            // survive.
            oldPriorities.retainAll(priorities);
            oids.addAll(buildPriorityOids(subFR.getNumber(), ep.getChannel(), oldPriorities));
        }
        
        if(log.isDebugEnabled())
        {
            log.debug("deleting oids : " + oids);
        }
        getSession().sendRequest(SnmpRequest.createSetRequest(oids));
    }
    
    
    /**
     * builds the priority row destroy oids for the given interface and DLCI
     */
    public Vector buildPriorityOids(int ifIndex, int channelNumber, Vector priorities)
    {
        Vector oids = new Vector();
        for(int i = 0; i < priorities.size(); i++)
        {
            Object priority = priorities.get(i);
            // The priority object's string form becomes the last OID sub-identifier.
            VarBind vb = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.4." + ifIndex + "." + channelNumber + "." + priority);
            vb.setValue(ROW_DESTROY);
            oids.add(vb);
        }
        return oids;
    }
    
    
    /**
     * Destroys the priority rows of a DLCI on the given sub frame relay
     * and removes the DLCI from the model.
     */
    public void deleteDlci(LinkConfig subFrameRelay, int dlci) throws Exception
    {
        if(subFrameRelay == null)
        {
            // no sub frame relay to delete from
            return;
        }
        else
        {
            String tableOid = ".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.4." + subFrameRelay.getNumber() + "." + dlci + ".";
            Vector oids = new Vector();
            try
            {
                // The rows to destroy are read from the device, not from the model.
                Vector rows = getPriorities(subFrameRelay.getNumber(), dlci);
    
                // create snmp rows that must be deleted
                for(int i = 0; i < rows.size(); i++)
                {
                    VarBind priorityNumber = new VarBind(tableOid + ((Integer)rows.elementAt(i)).intValue());
                    // 6 is destroy, the same value as ROW_DESTROY.
                    priorityNumber.setValue(new Integer(6));
                    oids.add(priorityNumber);
                    
                    // remove from model
                    subFrameRelay.removeEndpoint(dlci);
                    subFrameRelay.getFrameRelay().removeDlci(dlci);
                }
    
                if(log.isDebugEnabled())
                {
                    log.debug("deleting DLCI " + dlci + " with oids " + oids);
                }
                
                if(!oids.isEmpty())
                {
                    getSession().sendRequest(SnmpRequest.createSetRequest(oids));
                }
            }
            catch(Exception e)
            {
                log.error("Problem while deleting DLCI", e);
                throw e;
            }
        }
    }
    
    
    
    /**
	 * Returns the priorities of the given interface and DLCI,
	 * read by walking the priority table .1.3.6.1.4.1.6889.2.1.6.2.4.2.1.3.
	 */
    public Vector getPriorities(int ifIndex, int channel) throws Exception
    {
        Vector priorities = new Vector();
        
        try
        {
            MibTableWalker table = new MibTableWalker(getSession());
            // Walks the priority column under ifIndex.channel; each value returned is one
            // priority.
            VarBind port_id = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.3." + ifIndex + "." + channel);
            table.addVarBind(port_id);
            Vector results = table.walkAll();

            // results will have priorities
            if(log.isDebugEnabled()) log.debug("table oid = " +  ".1.3.6.1.4.1.6889.2.1.6.2.4.2.1.3." + ifIndex + "." + channel);
            if(log.isDebugEnabled()) log.debug("table returned " + results);
            
            for(int i = 0; i < results.size(); i++)
            {
                // Values are stored as returned. createDlcis later casts each element to Integer.
                priorities.add(((VarBind)(((Vector)results.get(i)).elementAt(0))).getValue());
            }
        }
        catch(Exception e)
        {
            log.error("Problem while getting prioities for " + ifIndex + "." + channel, e);
            throw e;
        }
        
        return priorities;
    }

	
	public SNMP_Session getSession()
	{
		return session;
	}
    
}
