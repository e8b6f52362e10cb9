package unnamed;

/**
 * Receives the result of an SnmpRequest sent with SNMP_Session.sendAsync.
 */
public interface ResponseListener {
    public void onResponse(ResponseEvent event);
}
