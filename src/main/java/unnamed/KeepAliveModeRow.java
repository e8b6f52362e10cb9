/*
 * Keep-alive mode row for one port, mapping the enable and disable labels to device codes.
 */
package unnamed;

public class KeepAliveModeRow extends ConfigRow {
	
	public KeepAliveModeRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveMode, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.11." + portIndex,
				new Pair2[]{
				 new Pair2(KeepAliveMibStrings.mibEnable, IntConstants.keepAliveEnableValue),
				 new Pair2(KeepAliveMibStrings.mibDisable, IntConstants.keepAliveDisableValue)
				},	
				false, true);		
	}

	/**
	 * Passes this row's set OIDs to CompositeOids.withDependency together with a composite of the
	 * target-address and next-hop-MAC rows' set OIDs.
	 */
	public OidSet getSetOids(){
		OidSet i = ((SnmpProperty) getProperty(KeepAliveMibStrings.mibKeepAliveIpAddr)).getSetOids();
		OidSet m = ((SnmpProperty) getProperty(KeepAliveMibStrings.mibKeepAliveNextHopMac)).getSetOids();
		CompositeOids c = new CompositeOids(i, m);
		
		return CompositeOids.withDependency(super.getSetOids(), c);
	}
	
	
}
