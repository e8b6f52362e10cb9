package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * The outcome of an SnmpRequest: one answer VarBind per requested VarBind or
 * Oid (each chained to the VarBind it answers, filled in by
 * SnmpRequestBatch), and the error if the request failed.
 */
public class ResponseEvent {
    public SnmpRequest request;
    public SNMP_Session session;
    public Vector variables;
    public Vector varBinds;
    public SnmpException exception = null;

    public ResponseEvent(SnmpRequest request, SNMP_Session session) {
        this.request = request;
        this.session = session;
        variables = new Vector(request.variables.size());
        for (int i = 0; i < request.variables.size(); i++) {
            VarBind answer = new VarBind();
            Object asked = request.variables.elementAt(i);
            answer.chained = (asked instanceof Oid) ? new VarBind((Oid) asked) : (VarBind) asked;
            variables.add(answer);
        }
        varBinds = variables;
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public SnmpException getError() {
        return exception;
    }

    public Vector getVarBinds() {
        return variables;
    }

    public Vector getVariables() {
        return variables;
    }

    public Vector getResults() {
        return variables;
    }

    public Vector getResult() {
        return variables;
    }

    /** the VarBinds requested */
    public Vector getBindings() {
        return request.variables;
    }
}
