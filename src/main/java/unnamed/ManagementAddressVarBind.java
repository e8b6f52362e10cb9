/*
 * Holds the PAE initialize command for the indexed port, with a true and a false label and FALSE
 * as its default.
 */
package unnamed;

public class ManagementAddressVarBind extends ConfigRow {
	public static final Pair2[] columns = new Pair2[]{
			new Pair2(Dot1xLabels.paeInitializeTrue, Dot1xCodes.constant5),
			new Pair2(Dot1xLabels.paeInitializeFalse, Dot1xCodes.constant6)
	}; 
	public ManagementAddressVarBind(RangeBounds rb) {
		super(
			Dot1xLabels.paeInitialize,
			".1.0.8802.1.1.1.1.1.2.1.4" + OidSuffixes.buildIndexSuffix(rb),
			columns,
			false,
			true
		);
	}

	public Object computeDefault() {
		return Boolean.FALSE;
	}
	
	public void setValue(Object value) {
		super.setValue(value);
		// Drops this OID from the session cache after each set, so a later read asks the device
		// again.
		getSession().getValueCache().invalidate((Object)getOid());
	}

	public boolean isActive() {
		// The row is active exactly when the paeState component is.
		SnmpProperty paeState = getPaeState();
		return paeState.isActive();
	}

	public SnmpProperty getPaeState() {
		return (SnmpProperty)getConfiguration().getComponent(Dot1xLabels.paeState); 
	}
}
