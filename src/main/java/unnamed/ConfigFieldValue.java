package unnamed;

/**
 * Read-only status property with the id propagateStatus. It has no set OIDs, and applyValue
 * ignores its argument.
 */
public class ConfigFieldValue extends SnmpProperty {

    /**
     * the view providing the status manager, may be null
     */
    private DmControllerView source = null;

    public NamedElement defaultValue2 = null;

    /**
     * Create the property for the specified view and element.
     * 
     * @param source
     *            the view providing the status manager, may be null
     * @param defaultValue
     *            the element whose status is shown, must not be null
     */
    public ConfigFieldValue(DmControllerView source, NamedElement defaultValue) {

        // defaultValue2 is later passed to getCachedStatus, so a null element is rejected here.
        if (defaultValue == null)
            throw new NullPointerException();

        this.defaultValue2 = defaultValue;
        this.source = source;
    }

    public String getId() {
        return StatusConstants.propagateStatus;
    }

    public DmControllerView getValueSource() {
    	return this.source;
    }

    public Object getActualValue() {
        DmControllerView source = getValueSource();

        // without a status manager fall back to the operational status
        return source == null ? 
                getProperty(StatusConstants.operationalStatus).getActualValue() : 
                    source.getCachedStatus(this.defaultValue2);
    }

    /**
     * Borrows the get OIDs of the operational status property; returns null when that property is
     * absent.
     */
    public OidSet getGetOids() {
        SnmpProperty vp = getSnmpProperty(StatusConstants.operationalStatus);
        return vp == null ? null : vp.getGetOids();
    }

    public OidSet getSetOids() {
        return null;
    }

    public Object computeDefault() {
        return null;
    }

    public boolean isReadOnly() {
        return true;
    }

    public void applyValue(Object value) {
    }

    public Object[] getLegalValues() {
        return null;
    }

    /**
     * Active only while getActualValue yields a non-null status.
     */
    public boolean isActive() {
        return (getActualValue() != null);
    }

}
