package unnamed;

/**
 * Display the VLAN binding mode of a range of ports.
 */
public class WanLinkTable extends ConfigRow {

	public static final Pair2[] columns = {
		new Pair2( PortLabels.vlanStatic, IntConstants.VLAN_BINDING_STATIC ),
		new Pair2( PortLabels.bindToReceive, IntConstants.VLAN_BINDING_RECEIVE ),
		new Pair2( PortLabels.bindToAll, IntConstants.VLAN_BINDING_ALL ),
		new Pair2( PortLabels.gvrp, IntConstants.VLAN_BINDING_GVRP )
		};

	public WanLinkTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( PortLabels.vlanBindingMode, ".1.3.6.1.4.1.81.9.1.1.23" + OidSuffixes.buildOidSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public WanLinkTable( final RangeBounds rb )
	{
		this( rb, columns, false );
	}
	}
