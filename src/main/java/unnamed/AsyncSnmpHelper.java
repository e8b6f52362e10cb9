package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * Sends the VLAN tool's requests on a session: kind 1 gets, 2 walks (get-next row after row while
 * the filter accepts the row), 3 sets. Gets and sets go in PDUs of at most batchSize bindings,
 * delay milliseconds apart. Each answer (or error status) goes to the row filter; errors go to the
 * blocker's handler.
 */
public class AsyncSnmpHelper {
    // dot1qVlanStaticRowStatus values: createAndGo, destroy
    public static final Integer TYPE_TRAP = new Integer(4);
    public static final Integer TYPE_REPORT = new Integer(6);

    public SNMP_Session session;

    public AsyncSnmpHelper(Object session) {
        this.session = (SNMP_Session) session;
    }

    public void sendRequest(int kind, Vector vars, String community, AsyncSnmpBlocker blocker, VlanRowFilter filter) {
        sendRequest(kind, vars, community, blocker, filter, -1, -1);
    }

    public void sendRequest(int kind, Vector vars, String community, AsyncSnmpBlocker blocker, VlanRowFilter filter,
            int batchSize, int delay) {
        if (vars.isEmpty()) {
            return;
        }
        blocker.block();
        try {
            if (kind == 2) {
                walk(vars, blocker, filter);
                return;
            }
            int size = batchSize > 0 ? batchSize : vars.size();
            for (int i = 0; i < vars.size(); i += size) {
                if (i > 0 && delay > 0) {
                    Thread.sleep(delay);
                }
                Vector batch = new Vector(vars.subList(i, Math.min(i + size, vars.size())));
                Vector answer = batch;
                int status = 0;
                try {
                    answer = kind == 3 ? session.set(batch) : session.sendRequest(new SnmpRequest("Get", batch)).getVarBinds();
                } catch (SnmpException e) {
                    status = e.getErrorIndex();
                    blocker.onError(new VmSnmpException(AddressUtil.sessionAddress(session), status, e.getMessage()));
                }
                if (filter != null) {
                    filter.isRowAccepted(status, answer);
                }
            }
        } catch (InterruptedException e) {
        } finally {
            blocker.unblock();
        }
    }

    public void walk(Vector vars, AsyncSnmpBlocker blocker, VlanRowFilter filter) {
        Vector row = vars;
        boolean more = true;
        while (more) {
            try {
                Vector query = new Vector();
                for (int i = 0; i < row.size(); i++) {
                    query.add(new VarBind(((VarBind) row.elementAt(i)).getOid()));
                }
                row = session.sendRequest(new SnmpRequest("Get Next", query)).getVarBinds();
                more = filter != null && filter.isRowAccepted(0, row);
            } catch (SnmpException e) {
                // running off the end of the MIB ends the walk; other errors are reported
                if (!SnmpException.isRecoverable(e.getErrorIndex()) && !SnmpException.isFatalError(e.getErrorIndex())) {
                    blocker.onError(new VmSnmpException(AddressUtil.sessionAddress(session), e.getErrorIndex(), e.getMessage()));
                }
                if (filter != null) {
                    filter.isRowAccepted(e.getErrorIndex(), row);
                }
                more = false;
            }
        }
    }
}
