/*
 * Operational status row for one sub-interface, with the index appended to its OID. It turns six
 * status codes into labels: up, down, testing, partially down, state down and standby. It passes
 * true where the other rows pass readWrite.
 */
package unnamed;

/**
 * Configures operational status for a sub-Frame Relay Interface.
 */
public class SubInterfaceOperStatusRow extends ConfigRow {

	public SubInterfaceOperStatusRow( final int index )
	{
		super( SubInterfaceStrings.operStatusKey, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + index, new Pair2[] {
			new Pair2( SubInterfaceStrings.up, InterfaceCodes.OPER_UP ),
			new Pair2( SubInterfaceStrings.down, InterfaceCodes.OPER_DOWN ),
			new Pair2( SubInterfaceStrings.testing, InterfaceCodes.OPER_TESTING ),
			new Pair2( SubInterfaceStrings.partiallyDownFault, InterfaceCodes.OPER_PARTIALLY_DOWN ),
			new Pair2( SubInterfaceStrings.stateDown, InterfaceCodes.OPER_STATE_DOWN ),
			new Pair2( SubInterfaceStrings.standby, InterfaceCodes.OPER_STANDBY )
		}, true, true );
	}
}
