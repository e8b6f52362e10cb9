package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Vector;

/**
 * This class deals with Backup Interfaces, and their Primary relationship.
 * This will manage Backup Interface top level.
 */

public class InterfaceManager {
    
    public SNMP_Session session = null;

    public MibTableWalker table = null;

    /**
     * This is null until load runs. findInterface and the collect methods require a prior load.
     */
    public Vector interfaces = null;

    /**
     * The collect methods replace these lists on each load. They start empty so the getters never
     * return null before a load.
     */
    public Vector backupInterfaces = new Vector();
    
    public Vector freeInterfaces = new Vector();
    
    public Vector spareInterfaces = new Vector();

    /**
     * The list of FrameRelays obtained from the phase prior to that in which the
     * Interfaces were collected.
     */
    private Vector frameRelays = null;

    /**
     * The serial manager element context.
     */
    public SerialManager context = null;

    /**
     * Initializes this instance for the specified MIB session and context.
     */
    public void initialize(SNMP_Session session, SerialManager context) {
        this.session = session;
        this.context = context;

        table = new MibTableWalker(session);
        // Columns are walked in getInterfaceOids order, and load reads each row by that position.
        table.addAllEntries(getInterfaceOids());
    }


    /**
     * Loads the interfaces from the device and collects the backup, free and
     * spare interfaces.
     * 
     * @throws Exception
     */
    public void load() throws Exception {

        Vector data = null;
        try {
            data = table.walkAll();
        } catch (Exception e) {
            throw e;
        }

        interfaces = new Vector();
        for (int i = 0; i < data.size(); i++) {
            // Positions follow getInterfaceOids. 0 is the interface index, 1 (the name column) is
            // not read, and 2 to 7 feed group, order, mode, direction, model and name. Reordering
            // that list shifts every cast here.
            Vector binding = (Vector) data.get(i);
            VarBind data0 = (VarBind)binding.get(0);
            Integer key0 = (Integer) ((VarBind) binding.get(0)).getValue();
            Integer group = (Integer) ((VarBind) binding.get(2)).getValue();
            Integer interfaceOrder = (Integer) ((VarBind) binding.get(3)).getValue();
            Integer mode = (Integer) ((VarBind) binding.get(4)).getValue();
            Integer direction = (Integer) ((VarBind) binding.get(5)).getValue();
            Integer model = (Integer) ((VarBind) binding.get(6)).getValue();
            String name = (String) ((VarBind) binding.get(7)).getValue();

            WanBackupEntry bEntry = new WanBackupEntry(this, key0.intValue(), group.intValue(),
                    interfaceOrder.intValue(), mode.intValue(), direction.intValue(),model.intValue(), name);
            interfaces.add(bEntry);
        }

        // resolve the interface names of the index, group and key of each
        // entry
        for (int i = 0; i < interfaces.size(); i++) {
            WanBackupEntry w = (WanBackupEntry) interfaces.elementAt(i);
            
            // Each name is read from the ifName column for the entry's index, group and key; index
            // 5, for example, reads ...31.1.1.1.1.5.
            w.setName((String)session.getMib()
                        .getValue(".1.3.6.1.2.1.31.1.1.1.1."+w.getIndex()));
            w.setLabel((String)session.getMib()
                    .getValue(".1.3.6.1.2.1.31.1.1.1.1."+w.getGroup()));
            w.setDescription((String)session.getMib()
                    .getValue(".1.3.6.1.2.1.31.1.1.1.1."+w.getKey()));

        }
        // maintain a copy of the FrameRelays before asking them to do anything
        // odd, such as passing over duplicates:
        snapshotFrameRelays();
        // Both lists must be built before pruning, since each prune reads the other list. Because
        // free is pruned first, the spare prune sees the already pruned free list.
        collectBackupInterfaces();
        collectFreeInterfaces();
        collectSpareInterfaces();
        pruneFreeInterfaces();
        pruneSpareInterfaces();
    }

    /**
     * Delete an Interface object.
     * 
     * @param w
     *            The object to be deleted.
     */
    public void deleteInterface(WanBackupEntry w) throws Exception {
        try {
            // This only clears column 17 of the row. The entry stays in interfaces until the next
            // load.
            disableInterface(w.getIndex());
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Get the backup interface vector of Primary Interfaces
     * 
     * @return backupInterfaces vector previously constructed.
     */
    public Vector getBackupInterfaces() {
        return backupInterfaces;
    }

    /**
     * Finds the interface with the specified ID.
     * 
     * @param itemId
     *            The ID of the interface to be found.
     * @return wbe, the interface.
     */
    public WanBackupEntry findInterface(int itemId) {
        // This is a linear search that returns the first entry whose index matches, or null.
        WanBackupEntry wbe = null;
        for (int i = 0; i < interfaces.size(); i++) {
            int index = ((WanBackupEntry) interfaces.elementAt(i)).getIndex();
            if (index == itemId) {
                wbe = (WanBackupEntry)interfaces.elementAt(i);
                break;
            }
        }
        return wbe;
    }

    /**
     * Returns the list of free interfaces.
     */
    public Vector getFreeInterfaces() {
        return freeInterfaces;
    }

    /**
     * Returns the list of candidate Backup Interfaces.
     * 
     */
    /** The interfaces that can be the primary of a new backup interface. */
    public Vector getPrimaryInterfaces() {
        // This returns the same Vector as getFreeInterfaces, not a copy.
        return getFreeInterfaces();
    }

    public Vector getSpareInterfaces() {
        return spareInterfaces;
    }

    /**
     * On an Interface, this checks all the requirements that make up a
     * candidate Interface, then returns candidates as a list.
     * 
     * @param backup
     *            The selected interface, or null.
     * @return candidateInterfaces list of candidate interfaces.
     */
    public Vector getCandidatesFor(WanBackupEntry backup) {
        // A null backup yields null rather than an empty list; pruneFreeInterfaces treats both as
        // having no candidates.
        if(backup == null) {
            // no backup selected.
            return null;
        }
        
        // =====================================================================
        // build the set of candidates available....
        Vector candidates = new Vector(spareInterfaces);
        // =====================================================================
        // = Need to clear out the currently selected backup interface from
        /* the possible backups if it exists! */
        candidates.remove(backup);

        // The primary test is checked first. An index of neither type comes back filtered only by
        // the removal above.
        if(isPrimaryType(backup.getIndex())) {
            return removeMembersOf(backup.getIndex(), candidates);
        } else if(isBackupType(backup.getIndex())) {
            return removeFrameRelayMembers(backup.getIndex(), candidates);
        } else {
            return candidates;
        }
    }

    /**
     * Determines and returns the set of free candidate interfaces associated
     * with the specified backup interface.
     * 
     * @param backup -
     *            The backup instance or null to indicate a new backup instance.
     * @return The set of free interfaces that are compatible.
     */
    public Vector getFreeCandidatesFor(WanBackupEntry backup) {
        // With no backup this returns the live freeInterfaces Vector, so callers must not modify
        // it.
        if (backup == null) {
            // no backup specified (null), therefore, none can be excluded.
            return freeInterfaces;
        }

        // Copied so that removals below leave freeInterfaces untouched.
        Vector candidates = new Vector(freeInterfaces);

        // =====================================================================
        // = Need to clear out the currently selected free interface from
        // the possible free if it exists.
        candidates.remove(backup);

        if (isPrimaryType(backup.getIndex())) {
            return removeMembersOf(backup.getIndex(), candidates);
        } else if (isBackupType(backup.getIndex())) {
            return removeFrameRelayMembers(backup.getIndex(), candidates);
        } else {
            return candidates;
        }
    }

    /**
     * @param dmfe
     * @param backupIndex
     *            The Backup Interface
     * @param backupAdminMode
     *            The Administration Mode of the Backup Interface
     * @param backupMode
     *            The Mode of the Backup Interface
     */
    public void setInterfaceSettings(int dmfe, int backupIndex, int backupAdminMode,
            int backupMode) throws Exception {
        // The three columns of row dmfe go out in one Set request; dmfe 7 writes ...1.1.17.7,
        // ...1.1.18.7 and ...1.1.19.7.
        Vector vbsVector = new Vector();
        VarBind vbs = null;
        vbs = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17."
                + dmfe);
        vbs.setValue(new Integer(backupIndex));
        VarBind vbs2 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18."
                + dmfe);
        vbs2.setValue(new Integer(backupAdminMode));
        VarBind vbs3 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19."
                + dmfe);
        vbs3.setValue(new Integer(backupMode));

        vbsVector.add(vbs);
        vbsVector.add(vbs2);
        vbsVector.add(vbs3);

        try {
            SnmpRequest req = new SnmpRequest("Set", vbsVector);
            session.sendRequest(req);
        } catch (Exception e) {
            throw e;
        }

    }

    public void replaceInterfaceSettings(int dmfe,
                                         int backupIndex,
                                         int backupAdminMode,
                                         int backupMode)
            throws Exception
    {
        Vector vbsVector = new Vector();
        VarBind vbs = null;
        vbs = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17."
                + dmfe);
        vbs.setValue(new Integer(backupIndex));
        VarBind vbs2 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18."
                + dmfe);
        vbs2.setValue(new Integer(backupAdminMode));
        VarBind vbs3 = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19."
                + dmfe);
        vbs3.setValue(new Integer(backupMode));

        vbsVector.add(vbs);
        vbsVector.add(vbs2);
        vbsVector.add(vbs3);

        // Column 17 is cleared first. If the second request fails, the row is left cleared.
        try {
            // disable this primary port before setting up a new related backup!
            disableInterface(dmfe);

            // now re-enable this port for the specified backup:
            SnmpRequest req = SnmpRequest.createSetRequest(vbsVector);
            session.sendRequest(req);
        } catch (Exception e) {
            // A failure from either request is reported with this fixed message; the original
            // exception is not attached.
            throw new Exception("Failed to edit Backup Interface.");
        }

    }

    /**
     * Finds the FrameRelay to which the specified group argument belongs.
     * 
     * @param groupNumber
     *            The ChannelGroup number we are looking for.
     * @return The FrameRelay object that corresponds.
     */
    public FrameRelay findFrameRelayGroup(int groupNumber) {
        // This reads the snapshot, so snapshotFrameRelays must have run. It returns the first
        // relay whose ifIndex matches, or null.
        for (int i = 0; i < frameRelays.size(); i++) {
            FrameRelay fr = (FrameRelay) frameRelays.get(i);
            if (fr.getIfIndex() == groupNumber) {
                return fr;
            }
        }
        return null;
    }

    /**
     * Checks the IfIndex to see if is a backup type.
     * 
     * @param a
     *            The ifIndex of the candidate interface.
     * @return true iff the interface is a backup device type.
     */
    public static boolean isBackupType(int a) {
        // Only the top byte from PortIdEncoder decides the type. The backup and primary value sets
        // are disjoint, so no index is both.
        int b = PortIdEncoder.getTopByte(a);
        return b == 43
                || b == 45
                || b == 44
                || b == 46;
    }

    /**
     * Checks the IfIndex to see if is a Primary type.
     * 
     * @param a
     *            The ifIndex of the candidate interface.
     * @return true iff the interface is a primary device type.
     */
    public static boolean isPrimaryType(int a) {
        int b = PortIdEncoder.getTopByte(a);
        return b == 38
                || b == 40
                || b == 39
                || b == 41;
    }

    /**
     * The set of OIDs used to retrieve the necessary interface data.
     * 
     * @return The list of Interface objects.
     */
    public Vector getInterfaceOids() {
        // load reads rows by position in this list, so the order must stay as it is.
        return new Vector(Arrays.asList(new VarBind[] {
                new VarBind(".1.3.6.1.2.1.2.2.1.1"),
                new VarBind(".1.3.6.1.2.1.31.1.1.1.1"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.18"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.19"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.16"),
                new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6")}));
    }

    /**
     * Collects the interfaces that have a non-zero key, which are members of
     * a primary-backup collection.
     */
    public void collectBackupInterfaces() {
        backupInterfaces = new Vector();
        WanBackupEntry wbe = null;
        for (int i = 0; i < interfaces.size(); i++) {
            wbe = (WanBackupEntry) interfaces.elementAt(i);
            // Every non-zero key counts, whatever the group value is.
            if(wbe.getKey() != 0) {
                // a key of 0 means not used in a backup collection, otherwise,
                // it links up with a primary group.
                backupInterfaces.add(wbe);
            }
        }
    }

    /**
     * The list of potential free candidates, which is interfaces that are
     * currently not used and are Tx capable.
     */
    public void collectFreeInterfaces() {
        freeInterfaces = new Vector();
        WanBackupEntry wbe = null;
        for (int i = 0; i < interfaces.size(); i++) {
            wbe = (WanBackupEntry) interfaces.elementAt(i);
            // Only entries with both key and group at 0 are considered. This method differs from
            // collectSpareInterfaces only in requiring Tx rather than Rx capability.
            if(wbe.getKey() == 0 && wbe.getGroup() == 0) {
                /* a key of 0 and group of 0 indicates that this interface is not
                 in use in any way. */
                /* Ensure that this interface is not linked to an active
                 primary-backup relationship. */
                boolean valid = false;
                valid = wbe.isTxCapable();
                // A primary is dropped if any of its sub links is in use. A backup is dropped if
                // the relay containing it belongs to an entry in use. Other types pass on
                // capability alone.
                if(valid && isPrimaryType(wbe.getIndex())) {
                    if(hasLinkedInterface(wbe.getIndex())) {
                        valid = false;
                    }
                } else if(valid && isBackupType(wbe.getIndex())) {
                    if(isMemberOfActive(wbe.getIndex())) {
                        valid = false;
                    }
                }
                
                if(valid) {
                    freeInterfaces.add(wbe);
                }
            }
        }
    }

    /**
     * Obtains the list of interfaces that have the ability to be used as
     * Spare interfaces (either backups or alternatives/upgrades).
     */
    public void collectSpareInterfaces() {
        spareInterfaces = new Vector();
        WanBackupEntry wbe = null;
        for (int i = 0; i < interfaces.size(); i++) {
            wbe = (WanBackupEntry) interfaces.elementAt(i);
            if(wbe.getKey() == 0 && wbe.getGroup() == 0) {
                /* a key of 0 and group of 0 indicates that this interface is not
                 in use in any way. */
                /* Ensure that this interface is not linked to an active
                 primary-backup relationship. */
                boolean valid = false;
                valid = wbe.isRxCapable();
                if(valid && isPrimaryType(wbe.getIndex())) {
                    if(hasLinkedInterface(wbe.getIndex())) {
                        valid = false;
                    }
                } else if(valid && isBackupType(wbe.getIndex())) {
                    if(isMemberOfActive(wbe.getIndex())) {
                        valid = false;
                    }
                }
                
                if(valid) {
                    spareInterfaces.add(wbe);
                }
            }
        }
    }

    /**
     * Obtains the answer to the question of whether or not the Primary
     * described by the associated ifIndex has Backup interfaces.
     * 
     * @param ifIndex
     *            The ifIndex of interest.
     * @return true iff there is an interface that is secondary to this
     *         interface.
     */
    public boolean hasLinkedInterface(int ifIndex) {
        // The ifIndex must have a relay in the snapshot, and every sub link number must match a
        // loaded entry.
        FrameRelay fr = findFrameRelayGroup(ifIndex);
        Vector sublinks = fr.getSubFrameRelays();
        WanBackupEntry wbe = null;
        for (int i = 0; i < sublinks.size(); i++) {
            wbe = findInterface(((LinkConfig)sublinks
                    .elementAt(i)).getNumber());
            
            // if/when we see an active backup on this box, then it is true
            // that there is a backup...
            if(wbe.getKey() != 0 || wbe.getGroup() != 0) {
                // The first sub link whose entry has a non-zero key or group settles the answer.
                return true;
            }
        }
        return false;
    }
    
    /**
     * Determines if the interface is currently assigned as a secondary
     * interface by analyzing whether or not the interface is a member of any
     * active FrameRelay.
     * 
     * @param ifIndex
     *            The ifIndex of the device of interest.
     * @return true iff the device is used by any active group.
     */
    public boolean isMemberOfActive(int ifIndex) {
        Vector entries = null;
        LinkConfig link = null;
        FrameRelay fr = null;
        // The first relay that lists ifIndex as a sub link decides the result; later relays are
        // not checked.
        for (int i = 0; i < frameRelays.size(); i++) {
            fr = (FrameRelay) frameRelays.elementAt(i);
            entries = fr.getSubFrameRelays();
            for (int j = 0; j < entries.size(); j++) {
                link = (LinkConfig) entries.elementAt(j);
                if (link.getNumber() == ifIndex) {
                    FrameRelay base =
                            (FrameRelay)frameRelays.elementAt(i);
                    WanBackupEntry wbe = findInterface(base.getIfIndex());
                    if(wbe.getKey() == 0 && wbe.getGroup() == 0) {
                        // the owning interface is not associated with a backup
                        // relationship
                        return false;
                    } else {
                        // a key of anything but 0 indicates that this interface
                        // is in use, and therefore not available!
                        return true;
                    }
                }
            }
        }
        /* not found as a member in anything, therefore free to use. */
        return false;
    }
    
    /**
     * Snapshots the current state of the FrameRelays.
     */
    public void snapshotFrameRelays() {
        // A failure to learn one relay's sub links is ignored so the rest are still learned. That
        // relay keeps whatever sub links it already had.
        Vector currentList = 
            context.getFrameRelayManager().getFrameRelays();
        
        for(int i = 0; i < currentList.size(); i++) {
            try {
                context.getFrameRelayManager().getConfig().learnSubFrameRelays(
                        (FrameRelay)currentList.elementAt(i));
            } catch (Exception e) {
                // not found, ok
            }
        }
        
        // copy the list to this new array!
        frameRelays = (Vector)currentList.clone();
    }
    
    /**
     * This method prunes out free interfaces that have no legal matches.
     */
    private void pruneFreeInterfaces() {
        // After a removal, i-- makes the next pass re-check the same position. Removing at i=2
        // shifts the next element into 2, and it is examined next.
        for(int i = 0; i < freeInterfaces.size(); i++) {
            if((getCandidatesFor((WanBackupEntry)freeInterfaces.elementAt(i)) == null) ||
                    (getCandidatesFor((WanBackupEntry)freeInterfaces.elementAt(i)).size() == 0)) {
                // remove it because it has no (precedence in this case) candidates
                freeInterfaces.remove(i);
                i--;
            }
        }
    }

    /**
     * This method prunes out spare interfaces that have no legal matches.
     */
    private void pruneSpareInterfaces() {
        for(int i = 0; i < spareInterfaces.size(); i++) {
            if((getFreeCandidatesFor((WanBackupEntry)spareInterfaces.elementAt(i)) == null) ||
                    (getFreeCandidatesFor((WanBackupEntry)spareInterfaces.elementAt(i)).size() == 0)) {
                // remove it because it has no (precedence in this case) candidates
                spareInterfaces.remove(i);
                i--;
            }
        }
    }
    
    /**
     * Removes all members of the specified Primary from the candidate list.
     * This is for the elimination of the situation where a selected backup
     * wants to be used as the primary.
     * 
     * @param primaryItId
     *            The identifier of the active primary.
     * @param candidates
     *            The pruned candidate list.
     * @return The list without the members of the primary.
     */
    public Vector removeMembersOf(int primaryItId, Vector candidates) {
        // Non-backup candidates are always kept, and backups are kept unless they are a sub link
        // of the primary. The primary must have a relay in the snapshot.
        Vector ret = new Vector();
        FrameRelay primaryFr = findFrameRelayGroup(primaryItId);
        for (int i = 0; i < candidates.size(); i++) {
            // only exclude backup interfaces that are a part of the active primary.
            if(!isBackupType(((WanBackupEntry)candidates.elementAt(i)).getIndex())) {
                ret.add(candidates.elementAt(i));
            } else if(primaryFr.findSubFrameRelay( ((WanBackupEntry)candidates.elementAt(i)).getIndex() ) == null) {
                // its not a member of the specified primary interface id, add it to the list so that it can be shown
                ret.add(candidates.elementAt(i));
            }
        }
        return ret;
    }
    
    /**
     * Removes any backup interfaces that come from a primary interface that is used
     * in a backup relationship. This is for the elimination of a specified "free" interface.
     * 
     * @param backupItId
     *            The identifier of the backup interface.
     * @param candidates
     *            The pruned candidate list.
     * @return The list without the primary of the backup.
     */
    public Vector removeFrameRelayMembers(int backupItId, Vector candidates) {
        Vector ret = new Vector();
        
        // discover the frame relay assigned to this device:
        int primaryItId = 0;
        // The first relay listing the backup is used. If none lists it, primaryItId stays 0 and
        // only an entry with index 0 is dropped.
        for(int i = 0; i < frameRelays.size(); i++) {
            if(((FrameRelay)frameRelays.elementAt
                    (i)).findSubFrameRelay(backupItId) != null) {
                primaryItId = ((FrameRelay)frameRelays.elementAt
                        (i)).getIfIndex();
                break;
            }
        }
        
        for (int i = 0; i < candidates.size(); i++) {
            // if it is not the specified primary, then keep it as a candidate.
            if(((WanBackupEntry)candidates.elementAt(i)).getIndex() != primaryItId) {
                ret.add(candidates.elementAt(i));
            }
        }
        return ret;
    }
    

    // Disable Interface method
    private void disableInterface(int dmfe) throws Exception {
        VarBind vbs = null;
        vbs = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17."
                + dmfe);
        // Writing 0 to column 17 zeroes the value that load reads as group; with a key of 0, the
        // next load treats the entry as unused.
        vbs.setValue(new Integer(0));

        try {
            session.set(vbs);
        } catch (Exception e) {
            throw e;
        }
    }
}
