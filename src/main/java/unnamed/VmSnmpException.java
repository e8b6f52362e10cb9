package unnamed;

/**
 * An SNMP error of the VLAN tool: the device address and the error code of the request that failed.
 */
public class VmSnmpException extends Exception {
    public String sourceAddress;
    public int status;

    public VmSnmpException(String sourceAddress, int status, String message) {
        super(message);
        this.sourceAddress = sourceAddress;
        this.status = status;
    }

    /** Whether a request status is an error (0 is success). */
    public static boolean isErrorCode(int status) {
        return status != 0;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    /** The device did not answer (timeout): its data is not known. */
    public boolean hasErrorStatus() {
        return hasSpecificError();
    }

    /** A timeout rather than an error the device reported. */
    public boolean hasSpecificError() {
        return status == 112 || status == 114;
    }

    /** The device answered with an error, whose message is shown. */
    public boolean isFailed() {
        return isErrorCode(status) && !hasSpecificError();
    }
}
