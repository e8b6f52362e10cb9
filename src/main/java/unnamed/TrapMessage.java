/*
 * Validates a decoded PDU as a trap or inform and flattens it into enterprise, generic type,
 * specific type and uptime, keeping the remaining bindings. The constructor throws
 * EncodingException for any PDU type other than -92, -89 or -90, for fewer than two bindings, or
 * when the first two bindings lack the expected fixed OIDs and type codes. getTrapId reports the
 * specific type for generic type 6 and the generic type otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.Vector;

/**
 * A class that represents a common structure between SNMP traps
 * and SNMP v2 informs.
 */

public class TrapMessage implements Serializable {

    private Connection session;
    private byte[] agentAddress;
    private int port;
    private String enterprise;
    private Integer genericType;
    private Integer specificType;
    private Long uptime;
    private java.util.Vector varBinds;
    private byte pduType;
    public byte[] rawPayload = null;

    /**
     * Constructor that takes a <code>Pdu</code> being presented and
     * converts the <code>Pdu</code> to a TrapMessage.
     *
     * @param pdu <code>Pdu</code> being turned into a <code>TrapMessage</code>.
     */

    public TrapMessage(Pdu pdu, int port, byte[] agentAddress,
                       Connection session) throws EncodingException {
        this.pduType = pdu.getType();

        if (this.pduType != -92 &&
                this.pduType != -89 &&
                this.pduType != -90) {
            throw new EncodingException();
        }

        int pCount = pdu.getVarBindCount();
        if (pCount < 2) {
            throw new EncodingException();
        }

        this.port = port;
        this.agentAddress = agentAddress;
        this.session = session;

        if (pdu.getVarBind(0).getOid().
                compareTo("1.3.6.1.2.1.1.3.0") != 0) {
            throw new EncodingException();
        }
        if (pdu.getVarBind(0).getType() !=
                67) {
            throw new EncodingException();
        }
        Long timeTicks =
                (Long) pdu.getVarBind(0).getValue();
        // Binding 0's value must be a Long; any other class fails the cast with ClassCastException
        // rather than EncodingException.
        this.uptime = new Long(timeTicks.longValue());

        if (pdu.getVarBind(1).getOid().
                compareTo("1.3.6.1.6.3.1.1.4.1.0") != 0) {
            throw new EncodingException();
        }
        if (pdu.getVarBind(1).getType() !=
                6) {
            throw new EncodingException();
        }
        String snmpTrapOid =
                (String) pdu.getVarBind(1).getValue();
        String prefixTrapOid = "1.3.6.1.6.3.1.1.5.";

        // A trap OID under the fixed prefix has its last arc decremented: "1.3.6.1.6.3.1.1.5.3"
        // gives generic type 2, specific type 0, and the prefix without its trailing dot as the
        // enterprise. A non-numeric tail throws NumberFormatException.
        if (snmpTrapOid.startsWith(prefixTrapOid)) {
            String generic = snmpTrapOid.substring(prefixTrapOid.length());
            this.genericType = new Integer(generic);
            this.genericType =
                    new Integer(this.genericType.intValue() - 1);
            this.specificType = new Integer("0");
            this.enterprise = "1.3.6.1.6.3.1.1.5";
        } else {
            this.genericType = new Integer("6");
            // Otherwise the generic type is 6. For "1.3.6.1.4.1.9.0.5" the ".0." sits just before
            // the last dot, so the specific type is 5 and the enterprise is "1.3.6.1.4.1.9". For
            // "1.3.6.1.4.1.9.7" the last arc gives specific type 7 with the same enterprise.
            int pos = snmpTrapOid.lastIndexOf(".0.");
            if (pos > 0 &&
                    (pos + 2) ==
                            snmpTrapOid.lastIndexOf(".")) {
                this.specificType = new Integer(snmpTrapOid.substring(pos + 3));
            } else {
                pos = snmpTrapOid.lastIndexOf(".");
                this.specificType =
                        new Integer(snmpTrapOid.substring(pos + 1));
            }
            this.enterprise = snmpTrapOid.substring(0, pos);
        }

        this.varBinds = new Vector();
        // Bindings from index 2 onward are kept in order; the first two are consumed by the checks
        // above.
        for (int i = 2; i < pCount; i++) {
            this.varBinds.addElement(pdu.getVarBind(i));
        }
    }

    public String getEnterprise() {
        return this.enterprise;
    }

    public Integer getGenericType() {
        return this.genericType;
    }

    public Integer getSpecificType() {
        return this.specificType;
    }

    public Integer getTrapId() {
        if (this.genericType.intValue() == 6) {
            return this.specificType;
        } else {
            return this.genericType;
        }
    }
}
