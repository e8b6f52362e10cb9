package unnamed;

/**
 * Display port classification for a range of ports.
 */
public class WanChannelTable extends ConfigRow {

	/**
	 * This maps the regular and valuable classes to their codes.
	 */
	public static final Pair2[] columns = {
			new Pair2( PortLabels.portClassRegular, IntConstants.PORT_CLASS_REGULAR ),
			new Pair2( PortLabels.portClassValuable, IntConstants.PORT_CLASS_VALUABLE )
			};

	public WanChannelTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( PortLabels.portClassification, ".1.3.6.1.4.1.81.9.1.1.22" + OidSuffixes.buildOidSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public WanChannelTable( final RangeBounds rb )
	{
		// The default is read-only.
		this( rb, columns, false );
	}
}
