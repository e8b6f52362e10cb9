/*
 * Port-speed row limited to the ethernet and fast ethernet codes, created with readOnly false.
 */
package unnamed;

public class BasicWanChannelRow extends WanChannelRow { 
	public static final ColumnSpec[] DEFAULT_BINDINGS = {
		new ColumnSpec(PortLabels.ethernet, ValueCodes.ethernetCode), 
		new ColumnSpec(PortLabels.fastEthernet, ValueCodes.fastEthernetCode) 
	};

	public BasicWanChannelRow(RangeBounds boundedDomain) {
		super(boundedDomain, DEFAULT_BINDINGS, false);
	}
}
