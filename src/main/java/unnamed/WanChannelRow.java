/*
 * Port-speed row with ethernet, fast and gigabit codes, addressed by a fixed OID prefix plus the
 * domain's ".max.min". Subclasses narrow the bindings and add read-only rules.
 */
package unnamed;

public class WanChannelRow extends ConfigRow {
	public static final ColumnSpec[] DEFAULT_BINDINGS = {
		new ColumnSpec(PortLabels.ethernet, ValueCodes.ethernetCode), 
		new ColumnSpec(PortLabels.fastEthernet, ValueCodes.fastEthernetCode),
		new ColumnSpec(PortLabels.gigaEthernet, ValueCodes.gigaEthernetCode) 
	};

	public WanChannelRow(RangeBounds boundedDomain, Pair2[] columns, boolean readOnly) {
		super(PortLabels.portSpeed,
			  ".1.3.6.1.4.1.81.28.2.1.1.1.29" + OidSuffixes.buildOidSuffix(boundedDomain), 
			    columns, readOnly, true);
	}

	public WanChannelRow(RangeBounds boundedDomain) {
		this(boundedDomain, DEFAULT_BINDINGS, false);
	}
}
