package unnamed;

import java.util.Vector;

public abstract class VlanDevice extends Device {

    public AsyncSnmpHelper requester;

    public VlanDevice(Object sess) {

        // Sets name and address first; the tables and requester below are then bound to this
        // device and session.
        super(sess);
        vlans = new VlanTable(this);
        ports = new VlanDevicePortTable(this);
         requester = new AsyncSnmpHelper(sess);
    }

    // some learn methods must be overriden by subclasses:

    /**
     * Read all vlans and their configuration
     */
    abstract public void learnVlans(final AsyncSnmpBlocker blocker);
    /**
     * Read only vlan configuration
     * @param changed true if only modified vlans have to be read, false otherwise
     */
    abstract public void learnVlanConfig(final AsyncSnmpBlocker blocker, boolean changed);
    /**
     * Save vlan data
     */
    abstract public void writeVlans(final AsyncSnmpBlocker blocker);

    /**
     * Read ports
     */
    abstract public void learnPorts(final AsyncSnmpBlocker blocker);
    /**
     * Read lags
     * @param modifiedOnly if true read only changed ports
     */
    abstract public void learnLags(final AsyncSnmpBlocker blocker, boolean modifiedOnly);
    /**
     * Save port configuration
     */
    abstract public void writePortConfig(final AsyncSnmpBlocker blocker);

    abstract public String getModel(String id);

    abstract public int getMaxVlanId();

    abstract public int getMaxLags();

    abstract public int getFreeVlanCount();

    abstract public IdNameTable getDuplexMap(Object obj);

    abstract public IdNameTable getSpeedMap(Object obj);

    // some virtual methods here, because they are optional:

    /**
     * Optional post process of read data
     */
    public void afterLearn(final AsyncSnmpBlocker blocker) {
    }

    /**
     * @return true if given sysObjectId managed by this DevModel
     */
    public boolean accepts(Object oid) {
        // By default every sysObjectId is accepted.
        return true;
    }

    //============other methods========================

    public synchronized void learnSysObjectId(final AsyncSnmpBlocker blocker) {

        // Reset first so a failed query leaves it null: the icon turns gray and getModelName falls
        // back to defaultModel.
        sysObjectId = null;

        Vector vars = new Vector();
        //.1.3.6.1.2.1.1.2.0 = sysObjectID
        vars.add(new VarBind(".1.3.6.1.2.1.1.2.0"));
        //Handles SNMP responces row by row..
        VlanRowFilter rowFilter = new VlanRowFilter() {
            public synchronized boolean isRowAccepted(int status, Vector responses) {
                if (!VmSnmpException.isErrorCode(status)) {
                    VarBind var = (VarBind) responses.elementAt(0);
                    // Only the first response row is read; returning false ends the query.
                    sysObjectId = var.getValue().toString();
                }
                return false;
            }
        };
        //send all queries
        requester.sendRequest(1, vars, "", blocker, rowFilter);
    }




    
}
