/*
 * Duplex-mode row, half or full, addressed by a fixed OID prefix plus the domain's ".max.min". For
 * example, max 1 and min 4 append ".1.4" to the prefix.
 */
package unnamed;

public class SerialChannelRow extends ConfigRow {
	public static final ColumnSpec[] DEFAULT_BINDINGS = {
		new ColumnSpec(PortLabels.halfDuplex, ValueCodes.halfDuplexCode), 
		new ColumnSpec(PortLabels.fullDuplex, ValueCodes.fullDuplexCode) 
	};

	public SerialChannelRow(RangeBounds boundedDomain, Pair2[] columns, boolean readOnly) {
		super(PortLabels.duplexMode, 
			  ".1.3.6.1.4.1.81.28.2.1.1.1.28" + OidSuffixes.buildOidSuffix(boundedDomain), 
				columns, readOnly, true);
	}

	public SerialChannelRow(RangeBounds boundedDomain) { 
		this(boundedDomain, DEFAULT_BINDINGS, false);
	}
}
