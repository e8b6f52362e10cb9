/*
 * Bandwidth row for one sub-interface, with the index appended to its OID. isLegal rejects
 * anything outside 1 to 10000000, so 0 is refused.
 */
package unnamed;

/**
 * Configures bandwidth for a sub-Frame Relay Interface.
 */
public class SubInterfaceBandwidthRow extends ConfigRow {

	public SubInterfaceBandwidthRow( final int index )
	{
		super( SubInterfaceStrings.bandwidthKey, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.13." + index, null, false, true );
	}

	public boolean isLegal(final Object o){
		return ValueChecker.isIntInRange(o, 1, 10000000);
	}
}
