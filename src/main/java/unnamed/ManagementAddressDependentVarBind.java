/*
 * PAE initialize row that can only be edited while the ieee8021xMode component holds
 * ieee8021xEnable. It fetches the mode and PAE state with itself, so both checks have data.
 */
package unnamed;

public class ManagementAddressDependentVarBind extends ManagementAddressVarBind {
	public ManagementAddressDependentVarBind(RangeBounds rb) {
		super(rb);
	}

	public OidSet getGetOids() {
		CompositeOids oids = new CompositeOids();
		oids.add(super.getGetOids());
		oids.add(getIeee8021xMode().getGetOids());
		oids.add(getPaeState().getGetOids());
		return oids;
	}

	/**
	 * A pending change to the mode is chained to this set, so both are sent together.
	 */
	public OidSet getSetOids() {
		OidSet setOids = super.getSetOids();
		if (getIeee8021xMode().isModified()) {
			setOids = CompositeOids.withDependency(setOids, getIeee8021xMode().getSetOids());
		}
		return setOids;
	}

	public boolean isReadOnly() {
		// A null or any other mode value makes the row read-only.
		return !Dot1xLabels.ieee8021xEnable.equals(getIeee8021xMode().getValue());
	}

	public SnmpProperty getIeee8021xMode() {
		return (SnmpProperty)getConfiguration().getComponent(Dot1xLabels.ieee8021xMode);
	}

}
