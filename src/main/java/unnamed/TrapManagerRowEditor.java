/*
 * Mutable variant of TrapManagerRow that adds a setter for each of its four fields and keeps the
 * same two constructors.
 */
package unnamed;

public class TrapManagerRowEditor extends TrapManagerRow {
    public TrapManagerRowEditor(IdNamePair address, Integer securityModel, Integer securityLevel, Integer timeout) {
        super(address, securityModel, securityLevel, timeout);
    }

    /**
     * Takes the field references of row through the base copy constructor.
     */
    public TrapManagerRowEditor(TrapManagerRow row) {
        super(row);
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public void setSecurityModel(Integer securityModel) {
        this.securityModel = securityModel;
    }

    public void setAddress(IdNamePair address) {
        this.address = address;
    }
}
