/*
 * Holds the PAE reauthenticate command for the indexed port, with a true and a false label and
 * FALSE as its default. It is only active while the port is connecting, authenticating or
 * authenticated.
 */
package unnamed;

public class RemoteManagementVarBind extends ConfigRow {
	public static final Pair2[] columns = new Pair2[]{
			new Pair2(Dot1xLabels.paeReauthTrue, Dot1xCodes.constant7),
			new Pair2(Dot1xLabels.paeReauthFalse, Dot1xCodes.constant8)
	}; 

	public RemoteManagementVarBind(RangeBounds rb) {
		super(
			Dot1xLabels.paeReauthenticte,
			".1.0.8802.1.1.1.1.1.2.1.5" + OidSuffixes.buildIndexSuffix(rb),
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
		// An inactive paeState component disables this row before its value is even read.
		if (!getPaeState().isActive()) {
			return false;
		}
		Object state = getPaeState().getValue();
		// Any other state, including held, aborting or a null value, leaves the row inactive.
		if (Dot1xLabels.paeConnecting.equals(state) ||
			Dot1xLabels.paeAuthenticating.equals(state) ||
			Dot1xLabels.paeAuthenticated.equals(state)) {
			return true;
		}
		return false;
	}

	public SnmpProperty getPaeState() {
		return (SnmpProperty)getConfiguration().getComponent(Dot1xLabels.paeState); 
	}
}
