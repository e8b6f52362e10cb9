/*
 * Admin status row for one sub-interface, with the index appended to its OID. It maps enable and
 * disable to the admin up and down codes.
 */
package unnamed;

/**
 * Configures admin status for a sub-Frame Relay Interface.
 */
public class SubInterfaceAdminStatusRow extends ConfigRow {

	public SubInterfaceAdminStatusRow( final int index )
	{
		super( SubInterfaceStrings.adminStatusKey, ".1.3.6.1.2.1.2.2.1.7." + index, new Pair2[] {
			new Pair2( SubInterfaceStrings.enable, LinkOptionCodes.adminUp ),
			new Pair2( SubInterfaceStrings.disable, LinkOptionCodes.adminDown )
		}, false, true );
	}
}
