/*
 * Mutable holder for one SNMP_Session reference, null until set; getSession returns whatever was
 * last stored.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public class SessionHolder {
    public SNMP_Session session;

    public SessionHolder() {
        session = null;
    }

    public SessionHolder(SNMP_Session theSession) {
        setSession(theSession);
    }

    public void setSession(SNMP_Session theSession) {
        session = theSession;
    }

    public SNMP_Session getSession() {
        return (session);
    }
}
