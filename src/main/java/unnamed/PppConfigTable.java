/*
 * Auto-negotiation status row for a port range with four outcomes: pass, fail, disabled and in
 * progress. Unlike the other rows, neither constructor takes a readWrite argument; both always
 * pass true in that position.
 */
package unnamed;

/**
 *
 * Display auto-negotiation status of a port.
 */
public class PppConfigTable extends ConfigRow {

	public static final Pair2[] columns =  {
				new Pair2( PortLabels.autoNegPass, ValueCodes.AUTO_NEG_PASS ),
				new Pair2( PortLabels.autoNegFail, ValueCodes.AUTO_NEG_FAIL ),
				new Pair2( PortLabels.autoNegStatusDisable, ValueCodes.AUTO_NEG_DISABLED ),
				new Pair2( PortLabels.autoNegInProgress, ValueCodes.AUTO_NEG_IN_PROGRESS )
			};

	public PppConfigTable( final RangeBounds rb, final Pair2[] columns )
	{
		super( PortLabels.autoNegStatus, ".1.3.6.1.4.1.81.28.2.1.1.1.31" + OidSuffixes.buildOidSuffix(rb), columns, true, true );
	}

	public PppConfigTable( final RangeBounds rb )
	{
		this( rb, columns );
	}

	}
