package unnamed;

import java.io.Serializable;
import java.util.Vector;

/**
 * An SNMP request as the program builds it: its type and the VarBinds to get
 * or set, with options for SnmpRequestRunner, which runs it.  The type is one of
 * the literals "Get", "Get Next", "Set", "Send Inform" (compared with ==).
 */
public class SnmpRequest implements Serializable {
    public String type;
    /** the VarBinds of the request */
    public Vector variables;
    /** true while SnmpRequestRunner runs it */
    public boolean engaged = false;
    /** true: no completion callback this time */
    public boolean silent = false;
    /** VarBinds per PDU: -1 = the session's, 0 = all in one PDU */
    public int maxVariables = -1;
    /** milliseconds and retries; 0 = the session's */
    public int timeout = 0;
    public int retries = 0;
    /** store the results in the session's ValueCache; null = the session's choice */
    public Boolean recordResult = null;
    /** on a tooBig error send each half again; null = the session's choice */
    public Boolean splitOnFailure = null;
    /** report each failed VarBind to the error handler and go on */
    public boolean continueOnError = false;
    /** Send Inform: the trap type OID and the specific trap number */
    public String informUptime = null;
    public int informTrapOid = 0;
    /** row limit of a table walk; -1 = none */
    public int maxRows = -1;
    public Boolean flagOne = null;
    public Boolean flagTwo = null;
    /** the security (community or user) to use; null = the session's */
    public Executable security = null;

    public SnmpRequest(String type) {
        this(type, new Vector());
    }

    public SnmpRequest(String type, VarBind variable) {
        this(type, new Vector());
        variables.add(variable);
    }

    public SnmpRequest(String type, Vector variables) {
        this.type = type;
        this.variables = variables;
    }

    public static SnmpRequest create(Vector variables) {
        return new SnmpRequest("Get", variables);
    }

    public static SnmpRequest createGet(Vector variables) {
        return create(variables);
    }

    public static SnmpRequest createGetRequest(Vector variables) {
        return create(variables);
    }

    public static SnmpRequest forGet(Vector variables) {
        return create(variables);
    }

    public static SnmpRequest forOids(Vector variables) {
        return create(variables);
    }

    public static SnmpRequest createSet(Vector variables) {
        return new SnmpRequest("Set", variables);
    }

    public static SnmpRequest createSetRequest(Vector variables) {
        return createSet(variables);
    }

    public static SnmpRequest forSet(Vector variables) {
        return createSet(variables);
    }

    public static SnmpRequest ofVarBinds(Vector variables) {
        return createSet(variables);
    }

    public static SnmpRequest fromVector(Vector variables) {
        return createSet(variables);
    }

    public Executable getSecurity() {
        return security;
    }

    public Vector getVarBinds() {
        return variables;
    }

    public void setVarBinds(Vector variables) {
        this.variables = variables;
    }

    public void setVariables(Vector variables) {
        this.variables = variables;
    }

    /** VarBinds per PDU (0 = all in one) */
    public void setMode(int maxVariables) {
        this.maxVariables = maxVariables;
    }

    public void setPduType(int maxVariables) {
        setMode(maxVariables);
    }

    public void setFlag(Boolean splitOnFailure) {
        this.splitOnFailure = splitOnFailure;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWriteSnmp(boolean continueOnError) {
        this.continueOnError = continueOnError;
    }
}
