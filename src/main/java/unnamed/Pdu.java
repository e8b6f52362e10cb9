package unnamed;

import java.util.Vector;

/**
 * An SNMP PDU as the codecs encode and decode it: its type tag (-96 = 0xA0
 * GetRequest ... -88 = 0xA8 Report), request id, error status and index, the
 * PduVarBind list, and for v1 traps the agent address (the sender's address
 * on decoded PDUs).
 */
public class Pdu {
    private byte type;
    private int requestId;
    private int errorStatus;
    private int errorIndex;
    private Vector varBinds;
    private byte[] agentAddress;

    public Pdu(byte type, int requestId, int errorStatus, int errorIndex, Vector varBinds, byte[] agentAddress) {
        this.type = type;
        this.requestId = requestId;
        this.errorStatus = errorStatus;
        this.errorIndex = errorIndex;
        this.varBinds = varBinds;
        this.agentAddress = agentAddress;
    }

    public byte getType() {
        return type;
    }

    public byte getPduType() {
        return type;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /** The codecs read the v3 msgID into the request id. */
    public int getMessageId() {
        return requestId;
    }

    /** The request id an answer to this PDU carries. */
    public Object getSource() {
        return new Integer(requestId);
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public int getVarBindCount() {
        return varBinds.size();
    }

    public PduVarBind getVarBind(int index) {
        return (PduVarBind) varBinds.elementAt(index);
    }

    public byte[] getAgentAddress() {
        return agentAddress;
    }

    public byte[] getSourceAddress() {
        return agentAddress;
    }
}
