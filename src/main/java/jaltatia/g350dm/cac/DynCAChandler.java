/*
 * Keeps a local copy of a per-interface SNMP table read from the device and writes changes back to
 * it. setSession builds a table walker over four columns; refresh walks it, fetches each
 * interface's name in one get, and rebuilds the interface list and the list of non-active entries.
 * applyChanges sends one set for the requested changes, then re-reads the touched rows through
 * relearnAndUpdateEntries, which edits the entry list via updateEntry. It reports each result, any
 * error bundle and a final "Finished" to the predicate. A session must be set before refresh or
 * applyChanges.
 */
package jaltatia.g350dm.cac;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.Vector;

import unnamed.ConfigSource;
import unnamed.ChangeRequest;
import unnamed.ErrorBundle;
import unnamed.IdNamePair;
import unnamed.MibTableWalker;
import unnamed.Oid;
import unnamed.Predicate;
import unnamed.SnmpException;
import unnamed.SnmpRequest;
import unnamed.TrapManagerRow;
import unnamed.VarBind;

public class DynCAChandler implements ConfigSource {

    /**
     * One IdNamePair per row kept by refresh, replaced as a whole on each refresh.
     */
    public Vector interfaces = new Vector();

    /**
     * TrapManagerRow entries; refresh replaces the list, while updateEntry edits it in place.
     */
    public Vector cacEntries = new Vector();

    public SNMP_Session session = null;

    /**
     * Written by applyChanges for change type 4 into the column that types 2 and 3 fill with the
     * security level.
     */
    static public Integer EMPTY_VALUE = new Integer(-1);

    /**
     * Null until setSession; refresh calls walkAll on it directly.
     */
    public MibTableWalker dataTable = null;

    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.cac.DynCAChandler");

    public DynCAChandler() {
    }

    public DynCAChandler(SNMP_Session session) {
        setSession(session);
    }

    /**
     * Creates a new walker on each call; the addOid order fixes value positions in each walked
     * row, column 33 at index 0 through column 6 at index 3.
     */
    public void setSession(SNMP_Session session) {
        this.session = session;
        dataTable = new MibTableWalker(session);
        dataTable.addOid(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.33"));
        dataTable.addOid(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.32"));
        dataTable.addOid(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31"));
        dataTable.addOid(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"));
    }

    public void refresh() throws Exception {

        // the lists are built fresh and replace the old ones at the end
        Vector entries = new Vector();
        Vector ifaces = new Vector();

        Vector vars = new Vector();

        // If the walk or the name request throws, the previous lists stay in place.
        Vector tables = dataTable.walkAll();

        for (int j = 0; j < tables.size(); j++) {
            Vector v = (Vector) tables.get(j);

            int ifIndex = 0;
            try {
                // A row whose index suffix does not parse as an int is dropped.
                ifIndex = Integer.parseInt(dataTable.indexSuffix(v));
            } catch (Exception e) {
                // Removing the row and stepping j back keeps tables aligned with vars, one name
                // request per kept row; rows 0, 1, 2 with row 1 unparsable leave two rows and two
                // requests.
                tables.remove(j);
                j--;
                LOG.error(
                    "Failed in: loadDataFromNetwork Could not parse ifIndex to int",
                    e);
                continue;
            }

            Integer status = (Integer) ((VarBind) v.get(0)).getValue();

            // Rows with OTHER_STATUS are left out of both lists.
            if ((TrapManagerRow.OTHER_STATUS.equals(status))) {
                tables.remove(j);
                j--;
                continue;
            }

            String oid = ".1.3.6.1.2.1.31.1.1.1.1." + ifIndex;
            vars.add(new VarBind(oid));

        }

        // The names come back in request order, so result i belongs to tables row i.
        Vector templist1 = session.sendRequest(SnmpRequest.createGet(vars)).getVarBinds();

        for (int i = 0; i < tables.size(); i++) {

            Vector v = (Vector) tables.get(i);

            // Every row left here passed the parseInt check above.
            Integer ifIndex = new Integer(dataTable.indexSuffix(v));
            String name = (String) ((VarBind) templist1.get(i)).getValue();
            Integer status = (Integer) ((VarBind) v.get(0)).getValue();
            Integer level = (Integer) ((VarBind) v.get(1)).getValue();
            Integer model = (Integer) ((VarBind) v.get(2)).getValue();
            String ip = (String) ((VarBind) v.get(3)).getValue();

            IdNamePair idn = new IdNamePair(ifIndex, name, ip);
            ifaces.add(idn);

            // Every kept row joins the interface list, but only rows whose status isn't ACTIVE
            // become entries.
            if (!(TrapManagerRow.ACTIVE.equals(status))) {

                TrapManagerRow tor = new TrapManagerRow(idn, status, model,
                        level);
                entries.add(tor);

            }
        }

        cacEntries = entries;
        interfaces = ifaces;
    }

    /**
     * Replaces the first entry whose address id equals configNumber, or appends entry if none
     * does; the lock is on the list object held at call time.
     */
    public void updateEntry(Integer configNumber, TrapManagerRow entry) {
        synchronized (cacEntries) {
            for (int i = 0; i < cacEntries.size(); ++i) {
                if (((TrapManagerRow) cacEntries.get(i)).getAddressId()
                        .equals((configNumber))) {
                    cacEntries.set(i, entry);
                    return;
                }
            }
            cacEntries.add(entry);
            return;
        }
    }

    /**
     * Returns a shallow copy of the TrapManagerRow entry list.
     */
    public Vector getInterfaces() {
        return ((Vector) cacEntries.clone());
    }

    /**
     * Returns a shallow copy of the IdNamePair list from the last refresh.
     */
    public Vector getInterfaces2() {

        return ((Vector) interfaces.clone());
    }

    /**
     * Each request's key is the ifIndex, and its params are the TrapManagerRow holding the new
     * values.
     */
    public void applyChanges(ChangeRequest[] entries, Predicate p)
            throws Exception {

        Vector changes = new Vector();
        for (int i = 0; i < entries.length; i++) {
            Integer ifIndex = (Integer) entries[i].getKey();
            TrapManagerRow entry = (TrapManagerRow) entries[i].getParams();

            switch (entries[i].getType()) {
            // Types 2 and 3 set column 31 from the security level and column 32 from the timeout;
            // ifIndex 5 writes ...31.5 and ...32.5.
            case 2:
            case 3: {
                String oid = ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31." + ifIndex;
                VarBind var = new VarBind(oid);
                var.setValue(entry.getSecurityLevel());

                String oid2 = ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.32." + ifIndex;
                VarBind var2 = new VarBind(oid2);
                var2.setValue(entry.getTimeout());

                changes.add(var);
                changes.add(var2);
                break;
            }
            // Type 4 writes EMPTY_VALUE (-1) to column 31 only; other types add nothing.
            case 4:

                String oid = ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31." + ifIndex;
                VarBind var = new VarBind(oid);
                var.setValue(EMPTY_VALUE);
                changes.add(var);

                break;
            default:
                break;
            }
        }

        try {
            session.sendRequest(SnmpRequest.createSet(changes));
        } catch (SnmpException e) {
            // error 112 is passed on to the caller
            if (e.getErrorIndex() == 112) {
                throw e;
            } else {
                LOG.error("Failed in: applyChanges ", e);
                ErrorBundle errorsBundle = new ErrorBundle(e);

                errorsBundle
                        .onError(new Exception("Failed  to apply the changes"));

                p.accepts(errorsBundle);
                // Keeps only the variables the failed request attempted, so only those rows are
                // re-read below.
                changes.retainAll(e.getAttemptedVars());
            }
        }

        // Collects distinct ifIndexes from the last OID element of each change; two vars for
        // ifIndex 5 yield the single value 5.
        HashSet set = new HashSet();

        for (int j = 0; j < changes.size(); j++) {
            int[] oids = ((VarBind) changes.get(j)).getOid().toIntArray();
            int index = oids[oids.length - 1];
            set.add(new Integer(index));
        }
        // With no changes, nothing is re-read and no per-request result is sent, only "Finished".
        if (set.size() > 0)
            relearnAndUpdateEntries((Integer[]) set.toArray(new Integer[0]), p);

        for (int j = 0; j < entries.length; j++) {
            Integer configNumber = (Integer) entries[j].getKey();

            // A request whose row was re-read gets the refreshed entry attached as extra, or null
            // if no entry matches, before it goes to the predicate.
            if (set.contains(configNumber)) {
                TrapManagerRow entry = getEntry(configNumber);
                entries[j].setExtra(entry);
                p.accepts(entries[j]);
            }
        }
        // Sent last whenever no exception escapes, including after an error bundle.
        p.accepts("Finished");

    }

    /**
     * Linear search for the first entry with this address id; null if none.
     */
    public TrapManagerRow getEntry(Integer configNumber) {
        synchronized (cacEntries) {
            for (int i = 0; i < cacEntries.size(); ++i) {
                TrapManagerRow entry = (TrapManagerRow) cacEntries.get(i);
                if (entry.getAddressId().equals((configNumber))) {
                    return entry;
                }
            }
            return null;
        }
    }

    /**
     * Reads five values per config number in one get and stores a new entry for each through
     * updateEntry.
     */
    public void relearnAndUpdateEntries(Integer[] configNumbers, Predicate p)
            throws SnmpException {
        Vector vars = new Vector();
        // Order within each block is columns 33, 32, 31 and 6, then the interface name; the
        // parsing loop below depends on it.
        for (int i = 0; i < configNumbers.length; i++) {
            vars
                    .add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.33."
                            + configNumbers[i]));
            vars
                    .add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.32."
                            + configNumbers[i]));
            vars
                    .add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31."
                            + configNumbers[i]));
            vars
                    .add(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."
                            + configNumbers[i]));
            vars.add(new VarBind(".1.3.6.1.2.1.31.1.1.1.1."
                    + configNumbers[i]));

        }

        try {
            vars = session.sendRequest(SnmpRequest.createGet(vars)).getVarBinds();
        } catch (SnmpException e) {
            // error 112 is passed on to the caller
            if (e.getErrorIndex() == 112) {
                throw e;
            } else {
                // Other errors are logged and reported through the predicate, and no entry
                // changes.
                LOG
                        .error(
                                "Failed in: applyChanges->relearnAndUpdateEntries vars = "
                                        + vars, e);
                ErrorBundle errorsBundle = new ErrorBundle(e);

                errorsBundle
                        .onError(new Exception("Failed to apply the changes"));

                p.accepts(errorsBundle);
                vars.retainAll(e.getAttemptedVars());
                return;
            }
        }
        // Each config number owns a block of five results starting at i*5; for [7, 9], 9's status
        // is at index 5 and its name at 9.
        int varNum = 5;

        // Integer division drops a trailing partial block.
        for (int i = 0; i < vars.size() / varNum; i++) {
            Integer configNumber = configNumbers[i];
            Integer status = (Integer) ((VarBind) vars.get(i * varNum))
                    .getValue();
            Integer securityLevel = (Integer) ((VarBind) vars
                    .get(i * varNum + 1)).getValue();
            Integer securityModel = (Integer) ((VarBind) vars
                    .get(i * varNum + 2)).getValue();
            String id = (String) ((VarBind) vars.get(i * varNum + 3))
                    .getValue();
            String name = (String) ((VarBind) vars.get(i * varNum + 4))
                    .getValue();

            // Values 3 and 4 of the block become the pair's id and name.
            IdNamePair idn = new IdNamePair(configNumber, name, id);
            TrapManagerRow newEntry = new TrapManagerRow(idn, status,
                    securityModel, securityLevel);

            // Replaces the old entry for this number or appends a new one, whatever its status,
            // unlike refresh, which skips ACTIVE rows.
            updateEntry(configNumbers[i], newEntry);
        }
    }

}
