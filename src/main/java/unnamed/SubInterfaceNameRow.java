package unnamed;

/**
 * Configures name for a sub-Frame Relay Interface.
 */
public class SubInterfaceNameRow extends ConfigRow {

	public SubInterfaceNameRow( final int index )
	{
		// The index is appended as the last OID element of the name column.
		super( SubInterfaceStrings.nameKey, ".1.3.6.1.2.1.31.1.1.1.1." + index, null, true, true );
	}
}
