/*
 * Value holder for one trap manager: an address pair, security model and level, and a timeout,
 * with read-only accessors and fixed Integer status codes.
 */
package unnamed;

public class TrapManagerRow {
    public IdNamePair address;
    public Integer securityLevel;
    public Integer securityModel;
    public static final Integer ACTIVE = new Integer(1);
    public static final Integer NOT_IN_SERVICE = new Integer(2);
    public static final Integer NOT_READY = new Integer(3);
    public static final Integer CREATE_AND_GO = new Integer(4);
    public static final Integer OTHER_STATUS = new Integer(255);
    public Integer timeout;

    /**
     * Takes the same field objects as the original through its getters; a null original throws
     * NullPointerException.
     */
    public TrapManagerRow(TrapManagerRow originalRow) {
        address = originalRow.getAddress();
        securityLevel = originalRow.getSecurityLevel();
        securityModel = originalRow.getSecurityModel();
        timeout = originalRow.getTimeout();
    }

    /**
     * Parameter order is model before level, the reverse of the field order, so callers must match
     * it.
     */
    public TrapManagerRow(IdNamePair address, Integer securityModel, Integer securityLevel, Integer timeout) {
        this.address = address;
        this.securityLevel = securityLevel;
        this.securityModel = securityModel;
        this.timeout = timeout;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Falls back to 0 when no address is set.
     */
    public Integer getAddressId() {
        if(address != null)
            return address.getId();
        else
            return new Integer(0);
    }

    public IdNamePair getAddress() {
        return address;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public Integer getSecurityModel() {
        return securityModel;
    }
}
