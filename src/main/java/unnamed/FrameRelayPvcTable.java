/*
 * Priority-level row for a port range. It maps eight user-priority labels, 0 through 7, to their
 * value codes. Unlike the bridge rows, it appends buildOidSuffix rather than buildIndexSuffix to
 * its base OID. The one-argument constructor passes false for readWrite.
 */
package unnamed;

/**
 * Display priority level of a port.
 */
public class FrameRelayPvcTable extends ConfigRow {

	public static final Pair2[] columns = {

		new Pair2( PortLabels.userPriority0, ValueCodes.USER_PRIORITY_0 ),
		new Pair2( PortLabels.userPriority1, ValueCodes.USER_PRIORITY_1 ),
		new Pair2( PortLabels.userPriority2, ValueCodes.USER_PRIORITY_2 ),
		new Pair2( PortLabels.userPriority3, ValueCodes.USER_PRIORITY_3 ),
		new Pair2( PortLabels.userPriority4, ValueCodes.USER_PRIORITY_4 ),
		new Pair2( PortLabels.userPriority5, ValueCodes.USER_PRIORITY_5 ),
		new Pair2( PortLabels.userPriority6, ValueCodes.USER_PRIORITY_6 ),
		new Pair2( PortLabels.userPriority7, ValueCodes.USER_PRIORITY_7 ),
	};

	public FrameRelayPvcTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		// The caller may pass its own columns to narrow or relabel the choices.
		super( PortLabels.priorityLevel, ".1.3.6.1.4.1.81.28.1.4.1.1.4" + OidSuffixes.buildOidSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public FrameRelayPvcTable( final RangeBounds rb )
	{
		this( rb, columns, false );
	}
}
