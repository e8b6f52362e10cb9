package unnamed;

import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Manages the FrameRelay interfaces of the device and keeps them consistent
 * with the channel groups they are built on.
 */
public class WanFrameRelayManager implements ConfigChangeListener {

    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.FrameRelayManager");

    // ---------------------------------------------------------------------------------------------
    public SNMP_Session session = null;
    public ChannelGroupManager channelGroups = null;
    public SerialManager context = null;
    public SubFrameRelayManager config = null;
    /**
     * refreshFrameRelays replaces this list wholesale; getFrameRelays hands out copies of it.
     */
    public Vector frameRelays = new Vector();
    public MibTableWalker interfaceTable = null;
    public MibTableWalker dlciTable = null;

    /**
     * A flag to note that something went wrong in the management of
     * FrameRelays.
     */
    public boolean failed = false;

    /**
     * Initializes this instance for the specified MIB session and element
     * abstraction.
     * 
     * @param session
     *            The object that is responsible for managing communication with
     *            the device element.
     * @param groups
     *            The channel group manager.
     * @param context
     *            The element abstraction.
     */
    public void initialize(SNMP_Session session,
                           ChannelGroupManager groups,
                           SerialManager context)
    {
        this.session = session;
        this.channelGroups = groups;
        this.context = context;
        config = new SubFrameRelayManager(session, context);
        // The manager registers for change notifications so that onConfigChanged sees alias and
        // admin-status updates.
        this.session.getMib().addConfigChangeListener(this);

        interfaceTable = new MibTableWalker(session);
        interfaceTable.addAllEntries(getInterfaceOids());
        // The walk is limited to indexes from the start of type 38's range to the end of type 41's
        // range.
        interfaceTable.setTableOid("" + PortIdEncoder.getRangeStart(38));
        interfaceTable.setEndSuffix("" + PortIdEncoder.getRangeEnd(41));

        dlciTable = new MibTableWalker(session);
        // readDlciMap takes each DLCI from the last arc of this column's row OID.
        dlciTable.addVarBind(new VarBind(".1.3.6.1.2.1.10.23.1.1.1.1.1"));
    }

    /**
     * Obtain the MIB session of this <tt>FrameRelayManager</tt>.
     */
    public SNMP_Session getSession() {
        return session;
    }

    /**
     * The set of OIDs used to retrieve the necessary interface data.
     * 
     * @return The list of FrameRelay OIDs.
     */
    public Vector getInterfaceOids() {
        // refreshFrameRelays reads rows by position: 0 is the index, 1 the admin status, 2 the
        // alias and 3 the name. Keep this order.
        return new Vector(Arrays.asList(new VarBind[] {
                new VarBind(".1.3.6.1.2.1.2.2.1.1"),
                new VarBind(".1.3.6.1.2.1.2.2.1.7"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"),
                new VarBind(".1.3.6.1.2.1.31.1.1.1.1")

        }));
    }

    /**
     * Refreshes the FrameRelays MIB view consistently with the channel groups
     * of the specified ChannelGroupManager.
     * 
     * @param groups
     *            The channel group manager that holds the channel groups the
     *            FrameRelays are built on.
     * @throws Exception
     *             An error prohibiting the construction of the view.
     */
    public synchronized void refreshFrameRelays(ChannelGroupManager groups)
            throws Exception
    {
        Vector data = null;
        Map groupLookup = null;
        try {
            // Both reads happen before any change, so a failure here leaves frameRelays as it was.
            data = interfaceTable.walkAll();
            groupLookup = mapChannelGroups(groups);
        } catch (Exception e) {
            setFailed(false);
            throw e;
        }

        Vector frs = new Vector();
        for (int i = 0; i < data.size(); i++) {
            Vector entry = (Vector) data.get(i);
            Integer info = (Integer) ((VarBind) entry.get(0)).getValue();
            Integer fri = (Integer) ((VarBind) entry.get(1)).getValue();
            String falias = (String) ((VarBind) entry.get(2)).getValue();
            String fname = (String) ((VarBind) entry.get(3)).getValue();

            // groupLookup is keyed by the index that getFrameRelayIndex computes. A row with no
            // matching group passes null on.
            ChannelGroup group = groups.getGroupByNumber((Integer) groupLookup
                    .get(info));

            // reuse exisiting or create a new one.
            AbstractPort fr = findFrameRelay(info);

            // Existing objects are updated in place, so references held elsewhere stay valid.
            // Relays that the walk no longer reports drop out, because only walked rows enter frs.
            if (fr == null) {
                fr = new FrameRelay(context, info, group, fname, falias, fri);
            } else {
                fr.setChannelGroup(group);
                fr.setLongName(fname);
                fr.setShortName(falias);
                fr.setIndex(fri.intValue());
            }
            frs.add(fr);
        }

        // The list is swapped in one assignment, so readers never see a partly built list.
        frameRelays = frs;
    }

    public Vector getFrameRelays() {
        // This is a copy of the list, but the FrameRelay objects are shared.
        return new Vector(frameRelays);
    }

    /**
     * Delete a FrameRelay object.
     * 
     * @param ppp
     *            The object to be deleted.
     */
    public void removeFrameRelay(FrameRelay ppp) throws Exception {
        try {
            // This removes the relay only from the local list; nothing is sent to the device.
            frameRelays.remove(ppp);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Adds a FrameRelay on top of the specified ChannelGroup.
     * 
     * @param falias
     *            The alias of the FrameRelay.
     * @param info
     *            The value set on the channel group interface.
     * @param group
     *            The ChannelGroup to be associated with this FrameRelay.
     * @throws Exception
     *             An error that prevented addition of the FrameRelay.
     */
    public void addFrameRelay(Vector pppParameters,
                              String falias,
                              int framingType,
                              Integer fri,
                              Integer info,
                              ChannelGroup group
    ) throws Exception
    {

        // do the required interaction with the element to add this
        // FR.
        Vector data = null;
        try {
            // verify there is a frame-relay dlci management on the box.
            Map tmp = readDlciMap();

            // enter that you can use the channel group...
            VarBind vbs = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14."
                    + group.getNumber());

            vbs.setValue(info);
            session.set(vbs);

            // since the index is unknown to us, we must determine it:
            Integer fLink = new Integer(getFrameRelayIndex(group));
            if (fLink == null) {
                throw new Exception(
                        "Could not find a FrameRelay on top of ChannelGroup "
                                + group.getNumber());
            }
            // obtain its real name and do not change it:
            Vector fname_oids = new Vector(Arrays
                    .asList(new VarBind[] {
                            new VarBind(".1.3.6.1.2.1.31.1.1.1.1."
                                    + fLink),
                            // obtain the admin state (obtained, not set).
                            new VarBind(".1.3.6.1.2.1.2.2.1.7."
                                    + fLink) }));
            // The order of fname_oids fixes the positions read next: name at 0, admin state at 1.
            data = session.sendRequest(SnmpRequest
                    .createGetRequest(fname_oids)).getVarBinds();
            String fname = (String) ((VarBind) data.get(0)).getValue();
            Integer fAdminS = (Integer) ((VarBind) data.get(1))
                    .getValue();

            // set its alias
            vbs = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."
                    + fLink);
            vbs.setValue(falias);
            session.set(vbs);

            // The object is built only after both sets succeed. The group is then linked to it,
            // and the relay is added to the managed list.
            FrameRelay fr = new FrameRelay(context, fLink, group, fname,
                    falias, fAdminS);
            group.setPort(fr);
            frameRelays.add(fr);

            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Snapshot the DLCITable, mapping the DLCI to its ops-FrameRelay.
     * 
     * @return A map of Integer ops-FrameRelay indexes to Integer DLCIs.
     */
    public Map readDlciMap() throws Exception {
        Map ret = new Hashtable();

        Vector data = dlciTable.walkAll();
        for (int i = 0; i < data.size(); i++) {
            Vector entry = (Vector) data.get(i);
            VarBind vb = (VarBind) (entry.get(0));
            // The DLCI is the last arc of the row OID; a row ending in .100 gives DLCI 100. Rows
            // sharing a value keep the last DLCI seen.
            int[] oid = vb.getOid().toIntArray();
            Integer dlci = new Integer(oid[oid.length - 1]);
            ret.put((Integer) vb.getValue(), dlci);
        }

        return ret;
    }

    /**
     * Returns the index of the specified FrameRelay tha is to be created on top
     * of the specified ChannelGroup argument.
     * 
     * @param group
     *            The ChannelGroup.
     * @return The Id that will represent the FrameRelay.
     */
    public int getFrameRelayIndex(ChannelGroup group) {
        // The index is type 39 plus the group's module, port and slot, passed in that order.
        return PortIdEncoder.encodeAddress(
                39, group
                        .getModuleNumber(), group.getPortNumber(), group
                        .getSlotNumber());
    }

    /**
     * Obtain a map from FrameRelay index, as obtained from getFrameRelayIndex,
     * to the channel group number.
     * 
     * @param groups
     *            The manager of the ChannelGroup objects that must be mapped
     *            to FrameRelays.
     */
    public Map mapChannelGroups(ChannelGroupManager groups) throws Exception {
        Map ret = new Hashtable();
        Integer val1 = null, val2 = null;
        // copyGroups is called twice per pass, so the size and the element come from separate
        // copies.
        for (int i = 0; i < groups.copyGroups().size(); i++) {
            ChannelGroup group = (ChannelGroup) groups.copyGroups()
                    .elementAt(i);
            int info = group.getNumber();
            int fri = getFrameRelayIndex(group);
            val1 = new Integer(fri);
            val2 = new Integer(info);
            // If two groups compute the same index, the later group overwrites the earlier one.
            ret.put(val1, val2);
        }

        return ret;
    }

    /**
     * Find a FrameRelay with the specified index among the currently managed
     * objects.
     * 
     * @param index
     *            Index to look for.
     * @return The FrameRelay object, null iff not found.
     */
    public FrameRelay findFrameRelay(Integer index) {
        // index must not be null.
        return findFrameRelayByIndex(index.intValue());
    }

    /**
     * Find a FrameRelay in the list of currently managed objects.
     * 
     * @param index
     *            Index to look for.
     * @return The FrameRelay object, null iff not found.
     */
    public FrameRelay findFrameRelayByIndex(int index) {
        for (int i = 0; i < frameRelays.size(); i++) {
            FrameRelay fr = (FrameRelay) frameRelays.get(i);
            if (fr.getIfIndex() == index) {
                return fr;
            }
        }
        return null;
    }

    /**
     * Returns the SubFrameRelayManager associated with this
     * FrameRelayManager.
     * 
     * @return The SubFrameRelayManager.
     */
    public SubFrameRelayManager getConfig() {
        return config;
    }

    public SubFrameRelayManager getSubFrameRelayManager() {
        return getConfig();
    }

    public FrameRelay getFrameRelay(Integer index) {
        return findFrameRelay(index);
    }

    public AbstractPort getPort(Integer index) {
        return findFrameRelay(index);
    }

    public WANModel getModel() {
        return getWanModel();
    }

    /**
     * Obtain the frame relay that corresponds to the specified channel.
     * 
     * @param channel
     * @return The managed FrameRelay object, null iff not found.
     */
    public FrameRelay findFrameRelayByChannel(int channel) {
        // This encodes with type 38, whereas getFrameRelayIndex uses 39, so the two give different
        // indexes for the same position.
        int portId = PortWAN.getPortIndex(channel);
        int conn = PortWAN.getSubIndex(channel);
        return findFrameRelayByIndex(PortIdEncoder.encodeAddress(
                38, conn, portId, 0));

    }

    /**
     * @return Returns the failed.
     */
    public boolean isFailed() {
        return failed;
    }

    /**
     * @param failed
     *            The failed to set.
     */
    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * The FrameRelay manager implements the asynchronous event listener
     * interface so that it can automatically post changes in state.
     * 
     * @param vbs
     *            The vector containing the change set.
     * @param tableName
     *            The name of the MIB table that changed.
     * @param rowId
     *            The lookup table value for the row/
     */
    public void onConfigChanged(Vector vbs, String tableName, Object rowId) {
        // do not attempt to get on with the normal functionality when failed:
        if (isFailed()) {
            // While failed is set, every notification is dropped.
            return;
        }

        for (int i = 0; i < vbs.size(); i++) {
            // get each of the vbs in the notification.
            VarBind vb_i = (VarBind) vbs.get(i);

            // now find out the actual metric that changed for the FR:
            if (vb_i.toString().startsWith(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6")) {
                String alias = (String) vb_i.getValue();
                int[] oid = vb_i.getOid().toIntArray();
                // The row index of the changed relay is the last OID arc.
                AbstractPort fr = findFrameRelay(new Integer(oid[oid.length - 1]));
                if (fr != null) {
                    fr.setShortName(alias);
                    // when setting the alias of the interface, we should also
                    // update that of the channel configuration
                    try {
                        // The alias is mirrored to the channel group's row in the same column. A
                        // failure is only logged, and the relay's local alias is already updated.
                        int group = fr.getChannelGroup().getNumber();
                        VarBind grpai = new VarBind(
                                ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + group);
                        grpai.setValue(alias);
                        session.set(grpai);
                    } catch (Exception e) {
                        LOG
                                .error(
                                        "could not set chGroup alias same as FrameRelay",
                                        e);
                    }
                }
            } else if (vb_i.toString()
                    .startsWith(".1.3.6.1.2.1.2.2.1.7")) {
                Integer iaStatus = (Integer) vb_i.getValue();
                int[] oid = vb_i.getOid().toIntArray();
                AbstractPort fr = findFrameRelay(new Integer(oid[oid.length - 1]));
                if (fr != null) {
                    // The admin status goes to setIndex, matching what refreshFrameRelays stores.
                    fr.setIndex(iaStatus.intValue());
                }
            }
        }
    }

    public WANModel getWanModel() {
        return context.getWanModel();
    }
}
