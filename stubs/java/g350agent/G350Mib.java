// Stand-in for the MIB of a G350 media gateway (no device is here): the objects one G350 serves,
// read from a data file (one object a line: OID, type, value; see g350-mib.txt) and kept in OID
// order in memory, so that Get, GetNext and Set (also row creation through RowStatus) work on them.
package g350agent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class G350Mib {

    private final TreeMap<OID, Variable> objects = new TreeMap<>();
    private final List<OID> rowStatusColumns = new ArrayList<>();
    private final List<OID> indexColumns = new ArrayList<>();
    private final long started = System.currentTimeMillis();
    private final TreeMap<OID, long[]> traffic = new TreeMap<>();
    private final TreeMap<OID, Variable> settles = new TreeMap<>();
    private final TreeMap<OID, Long> settleAt = new TreeMap<>();
    private final TreeMap<OID, String[]> defaults = new TreeMap<>();
    private final TreeMap<OID, OID> defaultsOf = new TreeMap<>(); // a DEFAULT column of another table: its RowStatus column
    private final TreeMap<OID, Variable> aside = new TreeMap<>();

    public G350Mib(Reader data) throws IOException {
        BufferedReader in = new BufferedReader(data);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\s+", 3);
            String value = f.length > 2 ? f[2] : "";
            if (f[1].equals("ROWSTATUS"))
                rowStatusColumns.add(new OID(f[0]));
            else if (f[1].equals("INDEX"))
                indexColumns.add(new OID(f[0]));
            else if (f[1].equals("TRAFFIC")) {
                String[] v = value.split("\\s+");
                traffic.put(new OID(f[0]), new long[] { Long.parseLong(v[0]), Long.parseLong(v[1]) });
                objects.put(new OID(f[0]), new Counter32(Long.parseLong(v[0])));
            } else if (f[1].equals("SETTLES")) {
                String[] v = value.split("\\s+", 2);
                settles.put(new OID(f[0]), parse(v[0], v[1]));
                objects.put(new OID(f[0]), parse(v[0], v[1]));
            }
            else if (f[1].equals("DEFAULT") && Character.isDigit(value.charAt(0))) {
                String[] v = value.split("\\s+", 2);
                defaultsOf.put(new OID(f[0]), new OID(v[0]));
                defaults.put(new OID(f[0]), v[1].split("\\s+", 2));
            } else if (f[1].equals("DEFAULT"))
                defaults.put(new OID(f[0]), value.split("\\s+", 2));
            else if (f[1].equals("ASIDE")) {
                String[] v = value.split("\\s+", 2);
                aside.put(new OID(f[0]), parse(v[0], v.length > 1 ? v[1] : ""));
            }
            else
                objects.put(new OID(f[0]), parse(f[1], value));
        }
    }

    static Variable parse(String type, String value) {
        switch (type) {
            case "INTEGER": return new Integer32(Integer.parseInt(value));
            case "STRING": return new OctetString(value);
            case "HEX": return OctetString.fromString(value, ' ', 16);
            case "OID": return new OID(value);
            case "TIMETICKS": return new TimeTicks(Long.parseLong(value));
            case "COUNTER32": return new Counter32(Long.parseLong(value));
            case "GAUGE32": return new Gauge32(Long.parseLong(value));
            case "IPADDRESS": return new IpAddress(value);
            default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    /** The value of the object, or null if the data holds no such object. */
    public synchronized Variable get(OID oid) {
        Variable value = objects.get(oid);
        if (value != null && oid.equals(SnmpConstants.sysUpTime))
            return new TimeTicks((System.currentTimeMillis() - started) / 10);
        long[] t = traffic.get(oid);
        if (t != null) {
            // counts up by about t[1] a second, the rate swinging by half over a minute
            double s = (System.currentTimeMillis() - started) / 1000.0;
            return new Counter32((t[0] + (long) (t[1] * (s + 5 * Math.sin(s / 10)))) & 0xFFFFFFFFL);
        }
        Long at = settleAt.get(oid);
        if (at != null && System.currentTimeMillis() >= at) {
            settleAt.remove(oid);
            objects.put(oid, value = settles.get(oid));
        }
        return value;
    }

    /** The first object after oid, or null at the end of the MIB. */
    public synchronized OID next(OID oid) {
        return objects.higherKey(oid);
    }

    /** Whether an object of oid's type is held (oid is then a missing instance, not a missing object). */
    public synchronized boolean holdsTypeOf(OID oid) {
        OID type = new OID(oid);
        type.trim(1);
        OID first = objects.ceilingKey(type);
        return type.size() > 0 && first != null && first.startsWith(type);
    }

    /** The RowStatus instance of the row that oid is in, or null if oid is in no such row. */
    OID rowStatusOf(OID oid) {
        for (OID column : rowStatusColumns) {
            if (oid.size() > column.size() && oid.leftMostCompare(column.size() - 1, column) == 0) {
                OID status = new OID(column);
                for (int i = column.size(); i < oid.size(); i++)
                    status.append(oid.get(i));
                return status;
            }
        }
        return null;
    }

    // The gateway's frame relay: a row of the DLCI priority table (index sub-interface, DLCI, priority;
    // column 3 the priority, 4 the RowStatus) puts the DLCI on that sub-interface in FRAME-RELAY-DTE-MIB
    // frCircuitTable (index frame relay interface, DLCI; column 3 the state, 20 the logical interface as
    // the program reads it) while the DLCI has a priority row there. The frame relay interface of a
    // sub-interface is the first index of its row in the sub-interface table (column 2 the sub-interface).
    static final OID DLCI_PRIORITY = new OID("1.3.6.1.4.1.6889.2.1.6.2.4.2.1");
    static final OID SUB_INTERFACE = new OID("1.3.6.1.4.1.6889.2.1.6.2.4.3.1.2");
    static final OID CIRCUIT = new OID("1.3.6.1.2.1.10.32.2.1");

    private void dlciPriorityRowSet(OID status) {
        if (status.size() != DLCI_PRIORITY.size() + 4 || !status.startsWith(DLCI_PRIORITY) || status.get(DLCI_PRIORITY.size()) != 4)
            return;
        int sub = status.get(status.size() - 3), dlci = status.get(status.size() - 2), priority = status.get(status.size() - 1);
        if (objects.containsKey(status))
            objects.put(new OID(DLCI_PRIORITY).append(3).append(sub).append(dlci).append(priority), new Integer32(priority));
        OID rows = new OID(DLCI_PRIORITY).append(4).append(sub).append(dlci);
        OID next = objects.higherKey(rows);
        boolean held = next != null && next.startsWith(rows);
        for (OID k = objects.higherKey(SUB_INTERFACE); k != null && k.startsWith(SUB_INTERFACE); k = objects.higherKey(k)) {
            if (objects.get(k).toInt() != sub)
                continue;
            int frameRelay = k.get(SUB_INTERFACE.size());
            OID state = new OID(CIRCUIT).append(3).append(frameRelay).append(dlci);
            OID logical = new OID(CIRCUIT).append(20).append(frameRelay).append(dlci);
            if (held) {
                objects.putIfAbsent(state, new Integer32(2));
                objects.put(logical, new Integer32(sub));
            } else {
                objects.remove(state);
                objects.remove(logical);
            }
        }
    }

    // The gateway's interfaces of a channel group g (index ChannelGroupManager.encodeGroup, top byte 0x16): its
    // ifName; over it, while its encapsulation (WAN table column 14, a DEFAULT of the bundle row) is PPP (1) or
    // frame relay (2), the PPP session or the frame relay interface (g with top byte 31 or 39, as
    // PortIdEncoder.encodeAddress codes them) with ifName, ifIndex, ifAdminStatus, ifOperStatus, the WAN table's name,
    // the PPP session also in PPP-MIB pppLinkStatusTable (column 1 the channel group). None once it is destroyed.
    static final OID BUNDLE_STATUS = new OID("1.3.6.1.2.1.10.82.3.1.4");
    static final OID ENCAPSULATION = new OID("1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14");

    private void channelGroupSet(OID oid) {
        int g = oid.last();
        if (g >>> 24 != 0x16 || !oid.equals(new OID(BUNDLE_STATUS).append(g)) && !oid.equals(new OID(ENCAPSULATION).append(g)))
            return;
        Variable encapsulation = objects.get(new OID(ENCAPSULATION).append(g));
        String at = (g >> 20 & 0xF) + "/" + (g >> 12 & 0xFF) + ":" + (g & 0x1F);
        for (int top : new int[] { 0x16, 31, 39 }) {
            int i = g & 0xFFFFFF | top << 24;
            boolean on = encapsulation != null && (top == 0x16 || encapsulation.toInt() == (top == 31 ? 1 : 2));
            OID[] columns = { new OID("1.3.6.1.2.1.31.1.1.1.1").append(i), new OID("1.3.6.1.2.1.2.2.1.1").append(i),
                    new OID("1.3.6.1.2.1.2.2.1.7").append(i), new OID("1.3.6.1.2.1.2.2.1.8").append(i),
                    new OID("1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6").append(i), new OID("1.3.6.1.2.1.10.23.1.1.1.1.1").append(i) };
            Variable[] values = { new OctetString((top == 0x16 ? "Channel-Group " : top == 31 ? "Serial " : "FR ") + at),
                    new Integer32(i), new Integer32(1), new Integer32(1), new OctetString(), new Integer32(g) };
            for (int c = 0; c < (top == 0x16 ? 1 : top == 31 ? 6 : 5); c++)
                if (on)
                    objects.putIfAbsent(columns[c], values[c]);
                else
                    objects.remove(columns[c]);
        }
    }

    // The gateway's serial ports: a USP port (ifIndex PortWAN_V35.encodeV35Id, 18 in the top byte) runs a PPP
    // session (ifIndex PortIdEncoder.encodeAddress(31, slot, port, 0)) or a frame relay interface (38) with its
    // sub-interfaces, by its encapsulation (WAN interface table column 14: 1 PPP, 2 and 5 frame relay). A Set
    // of the encapsulation takes the objects of the one interface away (those with its ifIndex in their OID)
    // and gives back the other's, kept aside (as the data's ASIDE objects are).

    private void encapsulationSet(OID oid, Variable value) {
        if (oid.size() != ENCAPSULATION.size() + 1 || !oid.startsWith(ENCAPSULATION) || oid.last() >>> 24 != 18)
            return;
        int address = (oid.last() >> 8 & 0xF) << 20 | (oid.last() & 0xFF) << 12;
        boolean ppp = value.toInt() == 1;
        move(ppp ? objects : aside, ppp ? aside : objects, 38 << 24 | address);
        move(ppp ? aside : objects, ppp ? objects : aside, 31 << 24 | address);
    }

    /** Moves the objects of the interface and of its frame relay sub-interfaces from one map to the other. */
    private static void move(TreeMap<OID, Variable> from, TreeMap<OID, Variable> to, int ifIndex) {
        Set<Integer> interfaces = new HashSet<>(List.of(ifIndex));
        OID subs = new OID(SUB_INTERFACE).append(ifIndex);
        for (OID k = from.higherKey(subs); k != null && k.startsWith(subs); k = from.higherKey(k))
            interfaces.add(from.get(k).toInt());
        for (OID k : new ArrayList<>(from.keySet()))
            for (int i = 0; i < k.size(); i++)
                if (interfaces.contains(k.get(i))) {
                    to.put(k, from.remove(k));
                    break;
                }
    }

    /**
     * Sets all the bindings or none: returns null when done, else {error status, error index}.
     * An unknown object can be set only in a row that exists or that this Set creates.
     */
    public synchronized int[] set(List<? extends VariableBinding> bindings) {
        Set<OID> created = new HashSet<>();
        for (VariableBinding vb : bindings) {
            int value = vb.getVariable() instanceof Integer32 ? vb.getVariable().toInt() : 0;
            if (!objects.containsKey(vb.getOid()) && vb.getOid().equals(rowStatusOf(vb.getOid()))
                    && (value == 4 || value == 5))
                created.add(vb.getOid());
        }
        for (int i = 0; i < bindings.size(); i++) {
            VariableBinding vb = bindings.get(i);
            Variable old = objects.get(vb.getOid());
            OID status = rowStatusOf(vb.getOid());
            if (old == null && (status == null || !(objects.containsKey(status) || created.contains(status))))
                return new int[] { PDU.noCreation, i + 1 };
            if (old != null && old.getSyntax() != vb.getVariable().getSyntax())
                return new int[] { PDU.wrongType, i + 1 };
        }
        for (OID status : created)
            fillDefaults(status, false);
        for (VariableBinding vb : bindings) {
            OID oid = vb.getOid();
            Variable value = vb.getVariable();
            if (oid.equals(rowStatusOf(oid))) {
                int action = value.toInt();
                if (action == 6) {
                    fillDefaults(oid, true);
                    objects.keySet().removeIf(k -> oid.equals(rowStatusOf(k)));
                    dlciPriorityRowSet(oid);
                    channelGroupSet(oid);
                    continue;
                }
                value = created.contains(oid) && objects.containsKey(oid) ? objects.get(oid) // a DEFAULT of the RowStatus column
                        : new Integer32(action == 4 ? 1 : action == 5 ? 2 : action);
                for (OID column : indexColumns) // a created row holds its index in the table's index column
                    if (created.contains(oid) && oid.size() > column.size() && oid.leftMostCompare(column.size() - 1, column) == 0) {
                        OID index = new OID(column);
                        for (int i = column.size(); i < oid.size(); i++)
                            index.append(oid.get(i));
                        objects.put(index, new Integer32(oid.last()));
                    }
            }
            objects.put(oid, value);
            dlciPriorityRowSet(oid);
            channelGroupSet(oid);
            encapsulationSet(oid, value);
            if (settles.containsKey(oid))
                settleAt.put(oid, System.currentTimeMillis() + 1000);
        }
        return null;
    }

    /** Gives the row that status (a RowStatus instance) creates the DEFAULT values of its table's columns, or removes them. */
    private void fillDefaults(OID status, boolean remove) {
        OID column = new OID(status);
        while (!rowStatusColumns.contains(column))
            column.trim(1);
        OID entry = new OID(column);
        entry.trim(1);
        OID index = new OID(status.getValue(), column.size(), status.size() - column.size());
        for (OID d : defaults.keySet()) {
            if (!column.equals(defaultsOf.get(d)) && (d.size() != column.size() || !d.startsWith(entry)))
                continue;
            String[] v = defaults.get(d);
            OID instance = new OID(d).append(index);
            if (remove)
                objects.remove(instance);
            else
                objects.put(instance, v[v.length - 1].equals("INDEX") ? new Integer32(index.last())
                    : parse(v[0], v.length > 1 ? v[1] : ""));
        }
    }
}
