/*
 * Auto-negotiation row, enable or disable, addressed by a fixed OID prefix plus the domain's
 * ".max.min". The one-argument constructor uses the default bindings and leaves the row editable.
 */
package unnamed;

public class LegacyChannelRow extends ConfigRow {
	public static final ColumnSpec [] DEFAULT_BINDINGS = { 
		new ColumnSpec(PortLabels.autoNegEnable, ValueCodes.autoNegEnableCode), 
		new ColumnSpec(PortLabels.autoNegDisable, ValueCodes.autoNegDisableCode)
	};

	public LegacyChannelRow(RangeBounds boundedDomain, Pair2[] columns, boolean readOnly) {
		super(PortLabels.autoNegotiation, 
			  ".1.3.6.1.4.1.81.28.2.1.1.1.30" + OidSuffixes.buildOidSuffix(boundedDomain), 
				columns, readOnly, true);
	}

	public LegacyChannelRow(RangeBounds boundedDomain) {
		this(boundedDomain, DEFAULT_BINDINGS, false);
	}
}
