package unnamed;

/**
 * Configures description for a sub-Frame Relay Interface.
 */
public class SubInterfaceDescriptionRow extends ConfigRow {

	public SubInterfaceDescriptionRow( final int index )
	{
		// The index is appended as the last OID element of the description column.
		super( SubInterfaceStrings.descriptionKey, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + index, null, false, true );
	}
}
