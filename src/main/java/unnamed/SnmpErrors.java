package unnamed;

/**
 * Generic SNMP errors and mappings.  The actual errors can differ on each
 * device, but these are the likeliest candidates.
 */
public class SnmpErrors {

    /**
     * These codes equal their index in errorMessagesV1.
     */
    public final static Integer errNone = new Integer(0);
    public final static Integer errTooBig = new Integer(1);
    public final static Integer errNoSuchName = new Integer(2);
    public final static Integer errBadValue = new Integer(3);
    public final static Integer errReadOnly = new Integer(4);
    public final static Integer errGeneral = new Integer(5);
    public final static Integer errNoAccess = new Integer(6);

    /**
     * The 1.3.6.1.4.1 prefix is the SNMP private enterprises subtree.
     */
    public final static String enterpriseOid = new String("1.3.6.1.4.1.1851");

    // Look-up table of error messages.
    private final static String[] errorMessagesV1 = new String[19];
    static {

        // SNMP V1 error messages.
        errorMessagesV1[0] = "None";
        // Index equals the error-status value. Entries 7 to 18 are the SNMPv2 error-status codes,
        // kept in the same table.
        errorMessagesV1[1] = "Too Big";
        errorMessagesV1[2] = "No Such Name";
        errorMessagesV1[3] = "Bad Value";
        errorMessagesV1[4] = "Read-only";
        errorMessagesV1[5] = "General Error";
        errorMessagesV1[6] = "No Access";
        errorMessagesV1[7] = "Wrong Type";
        errorMessagesV1[8] = "Wrong Length";
        errorMessagesV1[9] = "Wrong Encoding";
        errorMessagesV1[10] = "Wrong Value";
        errorMessagesV1[11] = "No Creation";
        errorMessagesV1[12] = "Inconsistent Value";
        errorMessagesV1[13] = "Resource Unavailable";
        errorMessagesV1[14] = "Commit Failed";
        errorMessagesV1[15] = "Undo Failed";
        errorMessagesV1[16] = "Authorization Error";
        errorMessagesV1[17] = "Not Writeable";
        errorMessagesV1[18] = "Inconsistent Name";
    }

    /**
     * Indexes are offsets from 112. getErrorMessage maps code 112 to entry 0 and code 134 to entry
     * 22.
     */
    private final static String[] errorMessagesV2 = new String[23];
    static {

        // Returned from from within the current module.

        // The maximum time that the current module has to wait before it
        // gives up.
        errorMessagesV2[0] = "Timeout";
        // The PDU returned from the agent is larger than the supported size.
        errorMessagesV2[1] = "Resonse Size Mismatch";
        // I/O problems communicating with the agent.
        errorMessagesV2[2] = "Communications Problem";
        // The PDU returned from the agent contains an ASN type that is not
        // supported.
        errorMessagesV2[3] = "Unsupported Type";
        // A bad IP address was given.
        errorMessagesV2[4] = "Unknown host";
        // A function was called with invalid argument values.
        errorMessagesV2[5] = "Invalid Argument";
        // The SNMP Service was not started.
        errorMessagesV2[6] = "Service Not Started";
        // Security Exception
        errorMessagesV2[7] = "Security Exception";
        // Atomic Success
        errorMessagesV2[8] = "Atomic Success";
        // Atomic Unknown
        errorMessagesV2[9] = "Atomic Unknown";

        // SNMP V2 error messages (effectively).
        errorMessagesV2[10] = "No Such Object";
        // Entries 10 to 12 are the SNMPv2 exception values rather than error-status codes.
        errorMessagesV2[11] = "No Such Instance";
        errorMessagesV2[12] = "End Of MIB View";

        // V3 error messages.
        // The message did not contain adequate levels of
        // security.
        errorMessagesV2[13] = "Unknown Security Level";
        // The change that this message was not generated
        // during an acceptable message timeliness window.
        errorMessagesV2[14] = "Not in Time Window";
        // The user ID was not recognized by the service agent.
        errorMessagesV2[15] = "Unknown User Name";
        // The device Engine ID was not recognized by the
        // target device.
        errorMessagesV2[16] = "Unknown Engine ID";
        // The target device has cleared out your digest.
        errorMessagesV2[17] = "Wrong Digest";
        // The target device encountered an error trying
        // to decode the message.
        errorMessagesV2[18] = "Decryption Error";
        // The target device did no generate a response
        // for your request.
        errorMessagesV2[19] = "Response Not Generated";
        // The target cannot process an authenticated request
        // since privacy (encryption) is already on.
        errorMessagesV2[20] = "Authentication Cleared/Privacy Set";
        // The target device cannot process an encrypted
        // request since privacy is already off.
        errorMessagesV2[21] = "Providing Authentication/Privacy";
        // The security model that the target device uses
        // threw an exception into your request.
        errorMessagesV2[22] = "Security Model Message Processing Error";
    }

    /**
     * Get the error message for the specified error value.
     * 
     * @param lVal
     *            The error value from the Error-status field.
     * @return The corresponding error message from the RFC.
     */
    public final static String getErrorMessage(int lVal) {
        // Codes below 112 index the V1 table, so only 0 to 18 return a message. Codes 19 to 111
        // and negative codes are unknown. Codes 112 to 134 map to the V2 table: 126 gives entry
        // 14, "Not in Time Window".
        try {
            if (lVal < 112) {
                return (errorMessagesV1[lVal]);
            }
            else {
                return (errorMessagesV2[lVal - 112]);
            }
        } catch (ArrayIndexOutOfBoundsException iInvalid) {
            return ("Unknown Error");
        }
    }

    public static String getMessage(int lVal) {
        return getErrorMessage(lVal);
    }
}
