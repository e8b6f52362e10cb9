/*
 * Discovers and configures one device model over SNMP through two chains of asynchronous requests,
 * where each step's row filter starts the next step once its own data has been read. The vlan
 * chain runs learnVlans, then learnVlanConfig and queryVlanConfig, then learnVlanLimits; the port
 * chain runs learnPorts, then learnLags and learnLagNames, then learnPortConfig. Results land in
 * the inherited vlans and ports tables, in the three limit fields and in lagNames, which later
 * steps and the write methods read. writeVlans and writePortConfig send only values marked
 * modified, turning duplex and speed labels back into device codes through the two maps the
 * constructor fills.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Jaltatia P330 device model.
 */
public class P330Device extends VlanDevice {

    /**
     * One logger is shared by every instance; logDebug prefixes its messages with the device name,
     * and getLogger hands the logger to code outside the instance.
     */
    private static final Log LOG = LogManager.getLogger("jaltatia.vlan.p330db.VM_DeviceP330");

    //---istance fields--------------------------------------------------------

    //max id of vlan that we can create
    public int maxVlanId = 0;
    //maximum number of configurable vlans
    public int vlanCapacity = 0;
    //number of actually configured vlans
    public int vlanCount = 0;
    //mappings
    
    public Hashtable lagNames = new Hashtable();
    /**
     * Each map translates between the numeric codes the device reports and the labels stored on
     * ports: learnPortConfig uses getName when reading and writePortConfig uses getCode when
     * writing.
     */
    public IdNameTable duplexMap = new IdNameTable();
    public IdNameTable speedMap = new IdNameTable();

    public P330Device(SNMP_Session session, String name) {
        super(session);
        // The maps are filled before anything is learned because both directions of port
        // conversion depend on them.
        initDuplexMap();
        initSpeedMap();
        // The name argument is used as the modules config file; the static deviceConfig is built
        // only while it is null, so the first device's file serves all later devices, and
        // learnPorts needs it to be set.
        initDeviceConfig(name);
    }

    /**
     * Static fields: sysObjectIds of this model device
     */
    public static String[] enterpriseOids = new String[] {
        ".1.3.6.1.4.1.81.17.1.17"
    };

    /**
    * Read bridge vlan names.
    */
     public synchronized void learnVlans(final AsyncSnmpBlocker blocker) {
      
        logDebug("learnVlans:" + getName() + " - start.");
        // Clearing first drops vlans that are gone from the device; the walk below rebuilds the
        // table from the name column.
        super.vlans.clear();
        //SNMP query packet
        Vector vars   = new Vector();
        //.1.3.6.1.2.1.17.7.1.4.3.1.1.VLANID = DisplayString vlan name
        vars.add(new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.1"));
         
        //Handles SNMP responces row by row..
        VlanRowFilter rowFilter = new VlanRowFilter() {
            // Called once per row of the walk; returning true asks for the next row and returning
            // false ends the walk.
            public synchronized boolean isRowAccepted(int status, Vector responses) {
                if (!VmSnmpException.isErrorCode(status)) {
                    VarBind var = (VarBind) responses.elementAt(0);
                    // Leaving the name column means every vlan has been seen, so the config step
                    // starts here once, for all vlans rather than only changed ones, and its
                    // exceptions are swallowed so the walk still ends.
                    if (!var.getOid().toString().startsWith(".1.3.6.1.2.1.17.7.1.4.3.1.1")) {
                        try {
                            learnVlanConfig(blocker, false);
                        } catch (Exception e)
                        {  // ignore it!!
                        }
                        return false;
                    }
                    int[] oids = var.getOid().getComponents();
                    // The last OID component is the vlan id, e.g. .1.3.6.1.2.1.17.7.1.4.3.1.1.10
                    // gives vlan 10.
                    MemberState m = getVlans().getOrCreate(oids[oids.length - 1]);
                    //mark as present on device
                    m.state().setOnDevice(true);
                    //get label
                    m.name().setFromDevice(var.getValue().toString());
                    return true;
                }
                // An error status ends the walk without starting learnVlanConfig, so the config
                // and limit steps are skipped.
                return false;
            }//isRowAccepted
        };

        super.requester.sendRequest(2, vars, "", blocker, rowFilter);
    }


    /**
     * Requests the name and port mask of each vlan, or only of vlans whose isChanged is true when
     * changedpVarbind is true, and hands the list to queryVlanConfig; an empty table produces an
     * empty list.
     */
    public synchronized void learnVlanConfig(
            AsyncSnmpBlocker blocker,
            boolean changedpVarbind) {

        //query with configuration details for all vlans
        Vector pVarbinds = new Vector();
       
        for (Enumeration en = super.vlans.elements(); en.hasMoreElements();) {
            MemberState ms = (MemberState) en.nextElement();
            if (changedpVarbind && !ms.isChanged()) { //skip unchanged ones
                continue;
            }
            //.1.3.6.1.2.1.17.7.1.4.3.1.1.1 = my sample vlan
            pVarbinds.add(new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.1." + ms.getId()));
            //.1.3.6.1.2.1.17.7.1.4.3.1.2.1 = Hex-STRING: C0
            pVarbinds.add(new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.2." + ms.getId()));
        }//for

        queryVlanConfig(blocker, pVarbinds);
    }//learnVlanConfig

    public synchronized void queryVlanConfig(
            AsyncSnmpBlocker aBlocker,
            Vector aVarbinds) {

        final AsyncSnmpBlocker blocker = aBlocker;
       //Handles SNMP responces row by row
        VlanRowFilter rowFilter = new VlanRowFilter() {
            public synchronized boolean isRowAccepted(int status, Vector responses) {

                if (!VmSnmpException.isErrorCode(status)) {
                    int count = responses.size();
                    // Responses are matched to vlans by OID rather than by position, and an OID
                    // whose vlan is not in the table is ignored.
                    for (int vi = count - 1; vi >= 0; vi--) {
                        VarBind varBind = (VarBind) responses.elementAt(vi);
                        int[] oids = varBind.getOid().getComponents();
                        //rightmost component is the vlan id
                        MemberState memberState = getVlans().find(oids[oids.length - 1]);
                        if (memberState != null) {
                            // The two columns are told apart by prefix, the name column ending in
                            // .1 and the mask column in .2.
                            if (varBind.getOid().toString().startsWith(".1.3.6.1.2.1.17.7.1.4.3.1.1")) {
                                memberState.name().setFromDevice(varBind.getValue().toString());
                            }
                            if (varBind.getOid().toString().startsWith(".1.3.6.1.2.1.17.7.1.4.3.1.2")) {
                                // The mask is stored as raw bytes, not as the string form of the
                                // value.
                                memberState.portMask().setFromDevice(varBind.getRawBytes());
                            }
                        }
                    }
                }

                // Limits are requested after the first response row whether or not it carried an
                // error, and returning false means only that row is handled.
                try {
                    learnVlanLimits(blocker);
                } catch (Exception e)
                {  // ignore it!!
                }
                return false;
            }//isRowAccepted
        };
        if (LOG.isDebugEnabled()) {
            LOG.debug("learnVlansConfiguration " + 
                    getModelName() + ": " + getName()
                    + " learnVlansConfiguration SEND - " + "start");
        }
        //send all queries
        super.requester.sendRequest(1, aVarbinds, "", blocker,
                rowFilter, 10, 100);
        if (LOG.isDebugEnabled()) {
            LOG.debug("learnVlansConfiguration " + 
                    getModelName() + ": " + getName()
                    + " learnVlansConfiguration SEND - " + "stop");
        }
    }//queryVlanConfig

    /**
     * Reads the three 802.1Q scalars into maxVlanId, vlanCapacity and vlanCount, which back
     * getMaxVlanId and getFreeVlanCount.
     */
    public void learnVlanLimits(final AsyncSnmpBlocker blocker) {
        
        //SNMP query packet. the query contains the requested elements
        Vector pVarbinds = new Vector(); // holds queries
        //.1.3.6.1.2.1.17.7.1.1.2.0 = dot1qMaxVlanId
        pVarbinds.add(new VarBind(".1.3.6.1.2.1.17.7.1.1.2.0"));
        //.1.3.6.1.2.1.17.7.1.1.3.0 = dot1qMaxSupportedVlans vlan capacity
        pVarbinds.add(new VarBind(".1.3.6.1.2.1.17.7.1.1.3.0"));
        //.1.3.6.1.2.1.17.7.1.1.4.0 = dot1qNumVlans vlan count

        pVarbinds.add(new VarBind(".1.3.6.1.2.1.17.7.1.1.4.0"));

        //Handles SNMP responces row by row
        VlanRowFilter rowFilter = new VlanRowFilter() {
            public synchronized boolean isRowAccepted(int status, Vector responses) {
                if (!VmSnmpException.isErrorCode(status)) {
                    //store vlan limits
                    maxVlanId = Integer.parseInt(((VarBind) responses.elementAt(0)).getValue().toString()); //dot1qmaxVlanId
                    vlanCapacity = Integer.parseInt(((VarBind) responses.elementAt(1)).getValue().toString()); //dot1qMaxSupportedVlans,
                    vlanCount = Integer.parseInt(((VarBind) responses.elementAt(2)).getValue().toString()); //dot1qNumVlans
                }
                // Logged whether or not an error occurred, marking the end of the chain started by
                // learnVlans.
                logDebug("learnVlans:" + getName() + " - finish.");
                return false; //force exit
            }//isRowAccepted
        };
        //send all queries
        super.requester.sendRequest(1, pVarbinds, "", blocker, rowFilter);
        
    }


    /**
     * Write all changed vlans to the device.
     */
    public synchronized void writeVlans(final AsyncSnmpBlocker blocker) {
        //Create Request Packet with all query elements
        Vector vars = new Vector();
        for (Enumeration it = super.vlans.elements(); it.hasMoreElements();) {
            MemberState ms = (MemberState) it.nextElement();
            // A modified state marks a create or a delete: vlans flagged new by createVlan get the
            // value commented as create and go on the status column, other modified vlans the
            // value commented as destroy.
            if (ms.state().isModified()) {//if vlan state is changed
                VarBind var = new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.5." + ms.getId()); // status
                if (ms.state().isNew()) {
                    var.setValue(AsyncSnmpHelper.TYPE_TRAP); //create and go
                } else {
                    var.setValue(AsyncSnmpHelper.TYPE_REPORT); // destroy, that is `delete'
                }
                vars.add(var);
            }
            // Mask and name are checked separately from the status, so one vlan can add up to
            // three varbinds to the request.
            if (ms.portMask().isModified()) {
                VarBind var = new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.2." + ms.getId()); // portmask
                var.setValue((Object) ms.portMask().getValue());
                vars.add(var);
            }
            if (ms.name().isModified()) {
                VarBind var = new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.1." + ms.getId()); // label
                var.setValue(ms.name().getValue());
                vars.add(var);
            }
        }
        //send all queries
        super.requester.sendRequest(3, vars, null, blocker, null,
                1, -1);

    }

    /**
     * Read physical ports.
     */
    public synchronized void learnPorts(final AsyncSnmpBlocker blocker) {

        logDebug("learnPorts:" + getName() + " - start.");
        final AsyncSnmpBlocker blockerFinal = blocker;
        // The port table is rebuilt from the module list, so ports left from an earlier learn are
        // dropped.
        super.ports.clear();
        //SNMP query packet

        Vector plateVarbinds = new Vector();
        //.1.3.6.1.4.1.81.7.18.0 is chGroupList
        plateVarbinds.add(new VarBind(".1.3.6.1.4.1.81.7.18.0"));
        //.1.3.6.1.4.1.81.7.21.0 is chPluginList - 0 means no plugin
        plateVarbinds.add(new VarBind(".1.3.6.1.4.1.81.7.21.0"));

        //Handles SNMP responces row by row..
        VlanRowFilter plateRowFilter = new VlanRowFilter() {

            public synchronized boolean isRowAccepted(int status, Vector response) {

                if (!VmSnmpException.isErrorCode(status)) {

                    // modules
                    byte rawBytes[] = (byte[]) ((VarBind) response.elementAt(0)).getRawBytes();
                    // Both lists arrive as byte strings that are decoded into int arrays, one code
                    // per module slot; a decode failure is logged and ends the request before any
                    // port is created or lags are learned.
                    int[] moduls = null;
                    synchronized (rawBytes) {
                        try {
                            moduls = ByteUtils.readIntTable(rawBytes);
                        } catch (Exception ignored) {
                            getLogger().error("Failed in: learnPorts ERROR: Bab MIB - chGroupList", ignored);
                            return false;
                        }
                    }

                    // plugins
                    rawBytes = (byte[]) ((VarBind) response.elementAt(1)).getRawBytes();

                    int plugins[] = null;

                    synchronized (rawBytes) {
                        try {
                            plugins = ByteUtils.readIntTable(rawBytes);
                        } catch (Exception ignored) {
                            getLogger().error("Failed in: learnPorts ERROR: Bab MIB - chPluginList", ignored);
                            return false;
                        }
                    }

                    int real_port_nr,
                     plugin_port_nr;

                    //first add physical ports
                    for (int acm = 1; acm <= moduls.length; acm++) {
                        // add ports
                        real_port_nr = deviceConfig.getModulePortsNumber(getModelName(), "" + moduls[acm - 1]);
                        // Slots are 1-based, so code moduls[0] becomes slot 1 with ports 1 to n,
                        // where n is looked up in the modules config by model name and module
                        // code.
                        for (int pr = 1; pr <= real_port_nr; pr++) {
                            getPorts().getOrCreate(acm, pr);
                        }

                        //add plugin
                        if ((acm - 1) < plugins.length && plugins[acm - 1] != 0) {
                            plugin_port_nr = deviceConfig.getModulePortsNumber(getModelName(), "" + plugins[acm - 1]);
                        } else {
                            // A plugin code of 0, or a slot past the end of the plugin list, means
                            // no plugin, so the count is looked up under the model name with the
                            // PseudoPlugin suffix and the module code instead.
                            plugin_port_nr = deviceConfig.getModulePortsNumber(getModelName() + "PseudoPlugin", "" + moduls[acm - 1]);
                        }

                        // Plugin ports are numbered from 51 in the same slot, e.g. a count of 4 in
                        // slot 2 gives ports 2/51 to 2/54; a count of 0 adds none.
                        for (int pr = 50 + 1; pr <= 50 + plugin_port_nr; pr++) {
                            getPorts().getOrCreate(acm, pr);
                        }
                    }//for all moduls
                    try {
                        // The lag step starts only after the ports exist, because learnLagNames
                        // and learnPortConfig look ports up in this table; on an error status it
                        // is never started.
                        learnLags(blockerFinal, false);
                    } catch (Exception e) {
                        //ignore
                    }
                }//no error

                return false; //force exit

            }//isRowAccepted
        };
        
        //send all queries
        super.requester.sendRequest(1, plateVarbinds, "", blocker,
                plateRowFilter, 20, 100);
    }


    /**
     * Learns link aggregation groups by calling learnLagNames(), which then
     * continues with the port configuration;
     * when modifiedOnly=true skip unchanged ports
     */
    public synchronized void learnLags(final AsyncSnmpBlocker blocker, boolean modifiedOnly) {
        // Lag names are read before the port configuration because updatePortName, called while
        // port data is read, labels lag ports from lagNames.
        learnLagNames(blocker, modifiedOnly);

    }//learnLags

    /**
     * Read link aggregation group (LAG) names.
     */
    public void learnLagNames(final AsyncSnmpBlocker blocker, final boolean modifiedOnly) {
        
        // Cleared so that names of lags no longer on the device are not kept.
        lagNames.clear();

        //SNMP query packet
        Vector vars = new Vector();
        vars.add(new VarBind(".1.3.6.1.4.1.81.28.1.6.1.1.2")); // name
        vars.add(new VarBind(".1.3.6.1.4.1.81.28.1.6.1.1.6")); // slot number
        vars.add(new VarBind(".1.3.6.1.4.1.81.28.1.6.1.1.7")); // port number

        VlanRowFilter rowFilter = new VlanRowFilter() {
            public synchronized boolean isRowAccepted(int status, Vector row) {

                if (!VmSnmpException.isErrorCode(status)) {
                   
                    VarBind var1 = (VarBind) row.elementAt(0); // name
                    VarBind var2 = (VarBind) row.elementAt(1); // slot number
                    VarBind var3 = (VarBind) row.elementAt(2); // port number

                    Oid oid = var1.getOid();
                    // Leaving the name column ends the walk and starts learnPortConfig once,
                    // passing modifiedOnly through as its changedOnly flag.
                    if (!oid.toString().startsWith(".1.3.6.1.4.1.81.28.1.6.1.1.2")) {
                        try {
                            learnPortConfig(blocker, modifiedOnly);
                        } catch (Exception ignored) {
                        }
                        return false;
                    }

                    // last OID component is the lag id
                    int[] oids = var1.getOid().getComponents();
                    // The lag id is the last component of the name column's OID.
                    Integer key = new Integer(oids[oids.length - 1]);
                    lagNames.put(key, var1.getValue().toString());
                    
                    // Slot and port come back as Integer objects and are unboxed; a port missing
                    // from the table is created here and marked present.
                    int slot = (Integer) var2.getValue();
                    int port = (Integer) var3.getValue();

                    VlanDevicePort p = getPorts().getOrCreate(slot, port);
                    p.setPresent(true);
                    return true;
                }
                // An error status ends the walk without reading port configuration.
                return false;
            }//isRowAccepted
        };

        //send it to device
        super.requester.sendRequest(2, vars, "", blocker, rowFilter);
    }//learnLagNames



    // Port level settings

    /**
     * @param changedOnly if true, read only changed ports
     */
    public synchronized void learnPortConfig(
            AsyncSnmpBlocker blocker,
            boolean changedOnly) {
        //Select ports to query
        Vector pVarbinds = new Vector();
        // Five columns are requested per port, each indexed by slot then port, e.g. slot 1 port 3
        // asks for .1.3.6.1.4.1.81.28.1.4.1.1.3.1.3 for its pvid.
        for (Enumeration en = super.ports.elements(); en.hasMoreElements();) {
            VlanDevicePort port = (VlanDevicePort) en.nextElement();
            if (changedOnly && !port.isChanged()) {
                continue;
            }
            int slot = port.getSlot();
            int portNumber = port.getPort();
            // VLAN ID
            pVarbinds.add(new VarBind(".1.3.6.1.4.1.81.28.1.4.1.1.3." + slot + "." + portNumber));
            // Port duplex type
            pVarbinds.add(new VarBind(".1.3.6.1.4.1.81.9.1.1.19." + slot + "." + portNumber)); // port duplex
            // Port type
            pVarbinds.add(new VarBind(".1.3.6.1.4.1.81.9.1.1.21." + slot + "." + portNumber)); // port type
            // Port speed
            pVarbinds.add(new VarBind(".1.3.6.1.4.1.81.9.1.1.23." + slot + "." + portNumber)); // port speed
            // Port lag id
            pVarbinds.add(new VarBind(".1.3.6.1.4.1.81.28.1.4.1.1.9." + slot + "." + portNumber));// lag id
        }//for

        //======Handles SNMP responces row by row (Varbinds)==========
        VlanRowFilter rowFilter = new VlanRowFilter() {
            //one iteration for each device port
            public synchronized boolean isRowAccepted(int status, Vector row) {
                //if there is no Error
                if (!VmSnmpException.isErrorCode(status)) {
                    int count = row.size();
                    // Walking backwards handles the lag id column, added last for each port,
                    // before the port type column that calls updatePortName, so when both arrive
                    // in one row the label sees the port's current lag id.
                    for (int vi = count - 1; vi >= 0; vi--) { // all vars
                        VarBind var = (VarBind) row.elementAt(vi);
                        int[] oids = var.getOid().getComponents();
                        int length = oids.length;
                        // The last two OID components are the slot and port appended when the
                        // requests were built.
                        VlanDevicePort port2 = getPorts().find(oids[length - 2], oids[length - 1]); // slot & port number
                        if (port2 != null) {

                            if (var.getOid().toString().startsWith(".1.3.6.1.4.1.81.28.1.4.1.1.3")) { // .1.3.6.1.4.1.81.28.1.4.1.1.3.s.p

                                port2.pvid().setFromDevice(((Integer) var.getValue()).intValue());
                            }

                            if (var.getOid().toString().startsWith(".1.3.6.1.4.1.81.9.1.1.19")) { // .1.3.6.1.4.1.81.9.1.1.19.s.p

                                // Duplex and speed codes are stored as labels, translated through
                                // the maps the constructor filled.
                                port2.duplex().setFromDevice(duplexMap.getName((Integer) var.getValue()));
                            }

                            if (var.getOid().toString().startsWith(".1.3.6.1.4.1.81.9.1.1.23") // .1.3.6.1.4.1.81.9.1.1.23.s.p
                                    ) {
                                port2.speed().setFromDevice(speedMap.getName((Integer) var.getValue()));
                            }

                            if (var.getOid().toString().startsWith(".1.3.6.1.4.1.81.28.1.4.1.1.9")) { // .1.3.6.1.4.1.81.28.1.4.1.1.9.s.p

                                // The lag id is parsed from the string form of the value.
                                port2.setLagId(Integer.parseInt(var.getValue().toString()));
                            }

                            if (var.getOid().toString().startsWith(".1.3.6.1.4.1.81.9.1.1.21") // .1.3.6.1.4.1.81.9.1.1.21.s.p
                                    ) {
                                updatePortName(port2, var.getValue().toString());
                            }
                        }//if port found
                    }//for all varbinds
                }//no error
                logDebug("learnPorts" + getName() + " - finish");
                // Returning false means only the first response row is processed.
                return false;
            }//isRowAccepted
        };
         //send data pkg
        super.requester.sendRequest(1, pVarbinds, null, blocker,
                rowFilter, 20, 100);
    }//learnPortConfig

    /**
     * Writes pvid, duplex and speed for ports whose values are marked modified; lag ids and labels
     * are read by learnPortConfig but not written here.
     */
    public synchronized void writePortConfig(final AsyncSnmpBlocker blocker) {
        //Create Request packet
        //query contains the OID.requested elements
        Vector vars = new Vector();

        for (Enumeration it = super.ports.elements(); it.hasMoreElements();) {
            VlanDevicePort port = (VlanDevicePort) it.nextElement();
            // VLAN ID
            if (port.pvid().isModified()) {
                VarBind var = new VarBind(
                        ".1.3.6.1.4.1.81.28.1.4.1.1.3." + port.getSlot() + "." + port.getPort());
                var.setValue(new Integer(port.pvid().getValue()));
                vars.add(var);
            }
           
            // Port duplex mode
            if (port.duplex().isModified()) {
                VarBind var = new VarBind(
                        ".1.3.6.1.4.1.81.9.1.1.19." + port.getSlot() + "." + port.getPort());
                // getCode turns the stored label back into the device code, e.g. ieee8021qLabel
                // into 2.
                var.setValue(duplexMap.getCode(port.duplex().getValue()));
                vars.add(var);
            }
            // Port speed
            if (port.speed().isModified()) {
                VarBind var = new VarBind(
                        ".1.3.6.1.4.1.81.9.1.1.23." + port.getSlot() + "." + port.getPort());
                var.setValue(speedMap.getCode(port.speed().getValue()));
                vars.add(var); // port speed OID
            }
        }//for

        //send all queries
        super.requester.sendRequest(3, vars, null, blocker, null, 20, 50);
    }//writePortConfig



    // Conversion tables

    public void initDuplexMap() {

        // Codes 1 and 2 carry the two named modes, and 255 the not-supported label.
        duplexMap.add(VlanPortModeLabels.clearLabel, new Integer(1), true);
        duplexMap.add(VlanPortModeLabels.ieee8021qLabel, new Integer(2), true);
        duplexMap.add(VlanPortModeLabels.notSupportedLabel2, new Integer(255), false);

    }

    public void initSpeedMap() {

        // Codes 1 to 4 carry the four named modes, and 255 the not-supported label.
        speedMap.add(VlanPortModeLabels.staticLabel, new Integer(1), true);
        speedMap.add(VlanPortModeLabels.bindAllLabel, new Integer(2), true);
        speedMap.add(VlanPortModeLabels.bindConfiguredLabel, new Integer(3), true);
        speedMap.add(VlanPortModeLabels.gvrpLabel, new Integer(4), false);
        speedMap.add(VlanPortModeLabels.notSupportedLabel, new Integer(255), false);

    }

    public void updatePortName(VlanDevicePort port, String comment) {

        String name = null;

        // Lag ports take their name from lagNames and fall back to the numeric id, e.g. LAG 3, and
        // the comment argument is ignored for them.
        if (port.isLag()) {
            int i = port.getLagId();
            String lagName = (String) lagNames.get(new Integer(i));
            if (lagName != null) {
                name = "LAG " + lagName;
            } else {
                name = "LAG " + i;
            }
        } else {
            name = port.getSlot() + "/" + port.getPort();
            // Other ports get slot/port plus the comment in brackets unless it is empty or NO
            // NAME, e.g. slot 1 port 5 with comment uplink gives 1/5 (uplink).
            if (comment != null && !"".equals(comment) && !"NO NAME".equals(comment)) {
                name = name + " (" + comment + ")";
            }
        }
        port.label().setFromDevice(name);
    }


    // Implementation

    public int getMinVlanId() {
        return 1;
    }

    public int getMaxVlanId() {
        // Stays 0 until learnVlanLimits stores a value, so createVlan rejects every id as too big
        // before limits are learned.
        return maxVlanId;
    }

    public int getMaxLags() {
        return 10;
    }

    public int getFreeVlanCount() {
        // Capacity minus configured count, e.g. 64 and 10 give 54; both are 0 before learning, so
        // createVlan refuses new vlans until then.
        return vlanCapacity - vlanCount;
    }

    /**
     * VlanDevice abstract method implementation
     */
    public IdNameTable getDuplexMap(Object obj) {
        return duplexMap;
    }

    /**
     * VlanDevice abstract method implementation
     */
    public IdNameTable getSpeedMap(Object obj) {
        return speedMap;
    }

    /**
     * VlanDevice abstract method implementation
     */
    public String getModel(String oid) {
        // Every id maps to the same model name, so getModelName and the config lookups in
        // learnPorts always use P330.
        return "P330";
    }

    public void logDebug(String msg) {
        // The check skips building the message string when debug output is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug(getName() + " : " + msg);
        }
    }

    public static Log getLogger() {
        return LOG;
    }
}
