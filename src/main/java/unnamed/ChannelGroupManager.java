/*
 * Mirrors the channels and channel groups of a DS1 WAN port in memory and changes channel groups
 * on the device through SNMP. refresh walks the channel table and the group table, clears all
 * local state and rebuilds it: channels first, then each group with its channel bitmap, type and
 * names. createGroup, updateGroup and deleteGroup write rows on the device and then patch the same
 * lists and maps, so those collections only stay in step if every change goes through this class.
 * Channel and group ids pack board, port and offset into one int through encodeSlot and
 * encodeGroup.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortWAN_DS1;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Keeps track of the channel groups and channels of a WAN-DS1
 * element, and creates, updates and deletes channel groups
 * over the SNMP session of the element.
 */
public class ChannelGroupManager  {

    private static final Log log =
     LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.ChannelGroupManager");



    /**
     * Shared by both table walkers and by every get and set below; the constructor stores it and
     * nothing here replaces it.
     */
    public SNMP_Session session = null;

    // walkers for the group table and the channel number table
    public MibTableWalker groupTable=null;
    /**
     * The number table walker has a single column, and refresh reads only the OID of each row, not
     * its value.
     */
    public MibTableWalker numberTable =null;

    // these are a list of the currently allocated channelgroups
    public Vector groups = new Vector();
    /**
     * Filled only by refresh; the channel list and slotsByIndex always hold the same Channel
     * objects.
     */
    public Vector slots = new Vector();

    /**
     * Stays -1 until loadMode succeeds, and is reset to -1 when it fails; groupLimit treats -1
     * like any other unknown mode.
     */
    public int numberingMode = -1;


    /**
     * Keyed by the encoded group number as an Integer; groupsByName is keyed by the group name
     * and, after refresh, is only filled by loadGroupNames.
     */
    public Map groupsByNumber = new Hashtable();
    public Map groupsByName = new Hashtable();
    public Map slotsByIndex = new Hashtable();


    public static final Integer ROW_ACTIVE = new Integer(0);
    public static final Integer ROW_CREATE_AND_GO = new Integer(4);
    public static final Integer ROW_CREATE_AND_WAIT = new Integer(5);
    public static final Integer ROW_DESTROY = new Integer(6);


    /**
     * The order of the group table columns matters: refresh reads column 0 as the group number,
     * column 1 as the mode and column 2 as the channel bitmap.
     */
    public ChannelGroupManager(SNMP_Session session) {
        this.session = session;
        groupTable = new MibTableWalker(session);
        groupTable.addVarBind(new VarBind(".1.3.6.1.2.1.10.82.3.1.2"));
        groupTable.addVarBind(new VarBind(".1.3.6.1.2.1.10.82.3.1.4"));
        groupTable.addVarBind(new VarBind(".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1"));
        numberTable = new MibTableWalker(session);
        numberTable.addVarBind(new VarBind(".1.3.6.1.2.1.10.81.1.1.1"));
    }



    /**
     * Vector.clone is shallow, so callers get their own list but the same ChannelGroup objects.
     */
    public Vector copyGroups() {
        return (Vector)this.groups.clone();
    }

    /**
     * Looks the channel up by its packed id; for example board 1, port 2, offset 3 packs to
     * 0x14102003.
     */
    public Channel findSlot(int board, int port, int offset) {
        int index = encodeSlot(board,port,offset);
        return getSlot(index);
    }

    /**
     * Probes offsets 1 to 32 and skips offsets with no channel, so the result can be shorter than
     * 32 and is empty before the first refresh.
     */
    public Vector getSlots(int board, int port) {
        Vector v = new Vector();
        for (int i = 1; i <= 32; i++) {
            Channel s = this.findSlot(board, port, i);
            if (s!=null) {
                v.add(s);
            }
        }
        return v;
    }

    public Vector getChannels(int board, int port) {
        return getSlots(board, port);
    }

    public Vector getChannelGroups(int board, int port) {
        return getGroupsOn(board, port);
    }

    /**
     * Counts groups on all boards and ports together, not per port.
     */
    public boolean hasCapacity() {
        return groups.size() < 32;
    }

    public Channel getSlot(int index) {
        return (Channel) this.slotsByIndex.get(new Integer(index));
    }

    public ChannelGroup createGroup(Vector slots,
                               String name,
                               int board,
                               int port,
                               Integer speed) throws Exception {

      // The number is chosen from local state only, so it depends on a prior refresh having loaded
      // the groups already on the port.
      int number = allocateGroupNumber(board,port);

      if (number == -1) {
            throw new Exception("Could not allocate a new group number" +
                                " on port "+port);
      }

        // activate...
        VarBind row_state =
            new VarBind(".1.3.6.1.2.1.10.82.3.1.4." + number);
        // The row is created first, and each later field goes out as its own set; if one of them
        // throws, the row already exists on the device while none of the local lists or maps has
        // been updated.
        row_state.setValue(ROW_CREATE_AND_GO);
        this.session.set(row_state);

        // channel bitmap
        VarBind binary =
            new VarBind(
            ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1."
                                  + number);
        // Channels are written as a bitmap built from their ifIndex values.
        binary.setValue((Object)encodeSlots(slots));
        this.session.set(binary);

        // speed
        if (speed!=null) {
            VarBind speed_vb =
                    new VarBind(
                ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.2."
                                          +
                                          number);
            speed_vb.setValue(speed);
            this.session.set(speed_vb);
        }

        // name
        VarBind name_vb =
            new VarBind(
                              ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."
                              +
                              number);
        name_vb.setValue(name);
        this.session.set(name_vb);

        // interfaceName
        VarBind ifTable =
            new VarBind(".1.3.6.1.2.1.31.1.1.1.1."
                                  + number);

        // Reads back the interface name the device assigned to the new row, so this get must come
        // after the creating set.
        String ifName = (String) this.session.get(ifTable).getValue();

        ChannelGroup group = new ChannelGroup(this,
                                              number,
                                              ifName,
                                              name,
                                              speed,
                                              false);
        group.addChannels(slots);
        // keep track of new group
        this.groups.add(group);
        this.groupsByNumber.put(new Integer(number),group);
        this.groupsByName.put(name, group);
        return group;
    }

    public void updateGroup(ChannelGroup group, Vector slots, Integer speed, String name, Integer protocol) throws Exception {
        int number = group.getNumber();

        // Only the non-null arguments become varbinds, and all of them go out in one set request.
        Vector vbs = new Vector();
        if (slots != null) {
                VarBind binary =
                    new VarBind(".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1." + number);
                binary.setValue((Object)encodeSlots(slots));
                vbs.add(binary);
        }

        // speed
        if (speed!=null) {
                    VarBind speed_vb =
                        new VarBind(".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.2." +number);
                    speed_vb.setValue(speed);
                    vbs.add(speed_vb);

        }

        // name
        if (name != null) {
                VarBind name_vb =
                    new VarBind(
            ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." +number);
                     name_vb.setValue(name);
                     vbs.add(name_vb);
        }

        // protocol
        if (protocol != null) {
                VarBind protocol_vb =
                    new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14." +
                        number);
                 protocol_vb.setValue(protocol);
                 vbs.add(protocol_vb);
        }

    SnmpRequest req = SnmpRequest.forSet(vbs);
    this.session.sendRequest(req);


    // Local fields change only after sendRequest returns, so a failed request leaves the group
    // object as it was.
    if (name!=null) group.setName(name);
    if (slots!=null) group.setChannels(slots);
    if (speed!=null) group.setSpeedFactor(speed);
    if (protocol!=null) group.setProtocol(protocol);
    }


    /**
     * Each channel's ifIndex picks the bit to set; an empty vector yields the bytes of a BitString
     * built from 0.
     */
    public byte[] encodeSlots(Vector vec) {
        BitString bits = new BitString(new Integer(0));
        for (int i=0;i<vec.size();i++) {
            Channel slot = (Channel) vec.get(i);
            bits.setBit(slot.getIfIndex(),true);
        }
        return bits.getBytes();
    }

    public void deleteGroup(ChannelGroup group) throws Exception  {
        VarBind row_state =
            new VarBind(".1.3.6.1.2.1.10.82.3.1.4." + group.getNumber());
        row_state.setValue(ROW_DESTROY);
        // The device row is destroyed before local state is touched, so if the set throws, the
        // group stays in every local list and map.
        this.session.set(row_state);
        Vector channels = group.getChannels();
        for (int i=0;i<channels.size();i++)
            ((Channel)channels.get(i)).setGroup(null);
        this.groups.remove(group);
        this.groupsByNumber.remove(new Integer(group.getNumber()));
        // Removes by getName4, while createGroup and loadGroupNames insert by the name they set.
        this.groupsByName.remove(group.getName4());
    }

 // returns null if there is no group
    public ChannelGroup getGroup(int number) {
    return this.getGroupByNumber(new Integer(number));
    }

    public ChannelGroup getChannelGroup(int number) {
        return getGroup(number);
    }

    /**
     * A null number returns null instead of being passed to the map.
     */
    public ChannelGroup getGroupByNumber(Integer number) {
        if (number == null) return null;
    return (ChannelGroup) groupsByNumber.get(number);
    }

 // returns -1 if there are no free numbers available
    public int allocateGroupNumber(int board,int port) {
    // getGroupsOn returns a new Vector, so sorting it does not reorder the groups field.
    List list = getGroupsOn(board,port);
    Collections.sort(list, new Comparator() {
        public int compare(Object a, Object b) {
            return ((ChannelGroup) a).getSlotNumber() - ((ChannelGroup) b).getSlotNumber();
        }
    });

      // take the number before the first gap in the slot numbers
      // of the groups, or else the one after the last group
      int free = 0;
      // Starting last at -1 makes slot number 0 count as the first expected one. For slot numbers
      // 0, 1 and 3, the loop passes 0 and 1 and returns 2 at 3; for 0, 1 and 2 it ends with free
      // 3; with no groups free stays 0.
      int last=-1;

      for (int i=0;i<list.size();i++) {
          ChannelGroup group = (ChannelGroup) list.get(i);
          if ((group.getSlotNumber()-last)>1) {
                    // we found a place
              return encodeGroup(board,port,free);
          }
          // continue search
          last = group.getSlotNumber();
          free = last +1 ;
      }

      // A gap found in the loop is always below an existing slot number, so only the number after
      // the last group needs the limit check.
      if (free>maxGroupNumber()) {
        return -1;
      }
      else {
        return encodeGroup(board,port,free);
      }
    }

    /**
     * The highest usable group number is the limit minus one: 30 for mode 1 or any unknown mode,
     * and 23 for mode 2.
     */
    public int maxGroupNumber() {
        return 0 + groupLimit()-1;
    }

    public int groupLimit() {
        int max;
        switch (this.numberingMode) {
            case 1:
                max=31;
                break;
            case 2:
                max = 24;
                break;
            default:
                max = 31;
        }
        return max;
    }

    /**
     * This method returns a list of the groups that are on the
     * given board and port.
     */
    public Vector getGroupsOn(int board, int port) {
        // go through all groups and find those
        // that match the path.
        Vector res = new Vector();
        // A group matches when both its port number and its module number equal the arguments.
        for (int i=0;i<groups.size();i++) {
            int l = ((ChannelGroup)groups.get(i)).getPortNumber();
            int g = ((ChannelGroup)groups.get(i)).getModuleNumber();
            if (l==port && g == board)
                res.add(groups.get(i));
        }
        return res;
    }

     /**
      *  Clears all current knowledge
      *
      */
     private void clearAll() {
         // numberingMode is left alone; refresh sets it just before calling this.
         this.slots.clear();
         this.slotsByIndex.clear();
         this.groups.clear();
         this.groupsByName.clear();
         this.groupsByNumber.clear();
     }
    /**
     * Re-reads the group information from the
     * device.
     */
    synchronized public void refresh() throws Exception {
        // walk both tables
        Vector t = this.groupTable.walkAll();
        // Both tables are walked before anything is cleared, so a failed walk keeps the previous
        // state intact.
        Vector l = this.numberTable.walkAll();

        this.loadMode();
        // From here on, a failure in any per-group get leaves the state half rebuilt, with only
        // the groups loaded so far.
        this.clearAll();
        // load the numbering table
        Channel slot;
        for (int i=0;i<l.size();i++) {
            // the channel number is the last component of the OID
            int[] oid = ((VarBind) ((Vector)l.get(i)).get(0)).
                         getOid().toIntArray();
            // The last OID component is used as the channel id, which is the same key loadSlots
            // and findSlot build with encodeSlot.
            int number = oid[oid.length - 1];
            slot = new Channel(number);
            this.slots.add(slot);
            this.slotsByIndex.put(new Integer(number),slot);
        }

        // load the groups
        for (int i=0;i<t.size();i++) {
            Vector v = (Vector) t.get(i);

            Integer number = (Integer) ((VarBind)v.get(0)).getValue();
            Integer mode = (Integer) ((VarBind)v.get(1)).getValue();
            byte[] binary = ((VarBind)v.get(2)).getRawBytes();
            // Groups whose mode column is not 1 are left out of the groups list and out of both
            // maps.
            if (mode.intValue()!=1) {
                // only groups of mode 1 are handled
                continue;
            }
            // The port and board are unpacked from the group number and repacked as a DS1 id,
            // which selects the line type row read by isDs1.
            int portId = PortWAN_DS1.encodeDs1Id(getPortIndex(number.intValue()),getBoardIndex(number.intValue()));
            boolean framed = this.isDs1(portId);
            ChannelGroup group = new ChannelGroup(this,number.intValue(),null,framed);
            loadSlots(group,binary);
            loadGroupType(group);
            this.groups.add(group);
            this.groupsByNumber.put(number,group);
        }
        // ... and names
        this.loadGroupNames();
    }



    public void loadGroupType(ChannelGroup group) throws Exception {
          // One get per group, so refresh costs one round trip per loaded group on top of the
          // batched name request.
          group.setStatus(((Integer)this.session.get(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." +
                             group.getNumber())).getValue()).intValue());
    }


    public boolean isDs1(int portId) throws Exception {
        // True only when the line type value at that port id equals LineTypes.DS1.
        return (((Integer)this.session.get(new VarBind(".1.3.6.1.2.1.10.18.6.1.5."
                              +portId)).getValue()).intValue() ==
                             LineTypes.DS1.intValue());
    }



    /**
     * Loads the relevant slots into the channel group object in order
     * to keep track of whats what.. The byte array is how the slots are
     * represented in the MIB.
     */
    private void loadSlots(ChannelGroup group, byte[] binary) {
        // read the binary into a bit string
        BitString bits = new BitString(binary);

        // iterate 1 to 32  and add channels
        for (int i = 1;i<=32;i++) {
            // if bit i is set locate the slot object and add it to
            // the group.
            if (bits.getBit(i)) {
                // Bit i becomes the channel at offset i on the group's own board and port, so
                // bitmap bit 3 for board 1, port 2 means key 0x14102003.
                int number =  encodeSlot(
                    group.getModuleNumber(),group.getPortNumber(),i);
                group.addChannel((Channel)this.slotsByIndex.get(
                    new Integer(number)));
            }
        }
    }


    public void loadMode() {
        try {
            this.numberingMode =
                ((Integer) this.session.get (
                                    new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.1.1.0")).
                                   getValue()).intValue();
        }
        catch (Exception e) {
            log.error("Failed in: enclosing_method ",
            e);
            // Logged and swallowed, so refresh goes on and groupLimit falls back to its default of
            // 31.
            this.numberingMode = -1;
        }
    }

    /**
     * This method acquires all names of the loaded groups
     */
    public void loadGroupNames() throws Exception {

        // Four varbinds per group in a fixed order: interface name, group name, speed, protocol.
        Vector list = new Vector(this.groups.size()*4);
        for (int i=0;i<this.groups.size();i++) {
            int number = ((ChannelGroup)this.groups.get(i)).getNumber();
            // append the names to our list
            list.add(new VarBind(".1.3.6.1.2.1.31.1.1.1.1."+number));
            list.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."+number));
            list.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.2."+number));
            list.add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14."+number));
        }
        SnmpRequest req = SnmpRequest.forGet(list);
        Vector ret = this.session.sendRequest(req).getVarBinds();
        ChannelGroup group;
        for (int i=0;i<this.groups.size();i++) {
            group = (ChannelGroup)this.groups.get(i);
            // get names
            String ifName = (String) ((VarBind)ret.get(4*i)).getValue();
            // The response is read by position, 4*i to 4*i+3, which relies on the reply keeping
            // the request order.
            String name = (String) ((VarBind)ret.get(4*i+1)).getValue();
            Integer speed =(Integer) ((VarBind)ret.get(4*i+2)).getValue();
            Integer protocol = (Integer) ((VarBind)ret.get(4*i+3)).getValue();
            group.setName(name);
            group.setLabel(ifName);
            group.setSpeedFactor(speed);
            group.setProtocol(protocol);
            this.groupsByName.put(name,group);
        }
    }


    public SNMP_Session getSession() {
        return session;
    }

    // Ids are built from a fixed prefix (0x14 for channels, 0x16 for groups),
    // 4 bits of board number, 8 bits of port number and a 12 bit offset field.
    public static int getBoardIndex(int portId) {
        // Both getters delegate to PortIdEncoder, and refresh feeds them a group number.
        return PortIdEncoder.getSlotField(portId);
    }
    public static int getPortIndex(int portId) {
        return PortIdEncoder.getShelf(portId);
    }

    public static int getOffset(int portId) {
        // Keeps the low 12 bits, the offset field that encodeSlot writes.
        return (portId & 0xfff) ;
    }

    public static int encodeSlot(int board, int port, int offset)    {
        int r = 0;
        r = r | 0x14;
        // Each step shifts the value left and ORs in the next masked field, so the prefix ends at
        // bits 24 and up; board 1, port 2, offset 3 gives 0x14102003.
        r = r << 4 | (board & 0xF);
        r = r << 8 | (port & 0xFF);
        r = r << 12 | (offset & 0xFFF);
        return r;
    }

    public static int encodeGroup(int board, int port, int group)    {
        int r = 0;
        r = r | 0x16;
        r = r << 4 | (board & 0xF);
        r = r << 8 | (port & 0xFF);
        // Unlike encodeSlot, the group field is masked to 5 bits, so numbers above 31 wrap; board
        // 1, port 2, group 0 gives 0x16102000.
        r = r << 12 | (group & 0x1F);
        return r;
    }

}
