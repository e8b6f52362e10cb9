/*
 * VLAN mode row for a port range. It maps the clear and 802.1Q labels to codes, on an OID built
 * with buildOidSuffix. The one-argument constructor passes false for readWrite.
 */
package unnamed;

/**
 * Display vlan mode of a port.
 */
public class WanPortTable extends ConfigRow {

	public static final Pair2[] columns = {
		new Pair2( PortLabels.vlanClear, IntConstants.VLAN_MODE_CLEAR ),
		new Pair2( PortLabels.ieee8021q, IntConstants.VLAN_MODE_DOT1Q )
		};

	public WanPortTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( PortLabels.vlanMode, ".1.3.6.1.4.1.81.9.1.1.19" + OidSuffixes.buildOidSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public WanPortTable( final RangeBounds rb )
	{
		this( rb, columns, false );
	}
}
