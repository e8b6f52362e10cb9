/*
 * Flow-control row addressed by a fixed OID prefix followed by the domain's ".max.min". It binds
 * five labels to codes, but only four of them are offered as legal values.
 */
package unnamed;

public class ChannelLinkRow extends ConfigRow {
	public static final ColumnSpec[] DEFAULT_BINDINGS = {
		new ColumnSpec(PortLabels.noFlowControl, ValueCodes.noFlowControlCode),
		new ColumnSpec(PortLabels.asymTx, ValueCodes.asymTxCode),
		new ColumnSpec(PortLabels.symFlow, ValueCodes.symFlowCode),
		new ColumnSpec(PortLabels.asymRx, ValueCodes.asymRxCode),
		new ColumnSpec(PortLabels.proprietaryFlow, ValueCodes.proprietaryFlowCode) 
	};

	/**
	 * Leaves out proprietaryFlow, the fifth binding.
	 */
	public static final Object[] DEFAULT_KEYS = { 
		PortLabels.noFlowControl, 
		PortLabels.asymTx, 
		PortLabels.symFlow, 
		PortLabels.asymRx 
	};

	public ChannelLinkRow(RangeBounds boundedDomain, Pair2[] columns, boolean readOnly) {
		super(PortLabels.flowControl, 
			".1.3.6.1.4.1.81.28.2.1.1.1.47" + OidSuffixes.buildOidSuffix(boundedDomain), 
				columns, readOnly, true);
	}

	public Object[] getLegalValues() {
		return DEFAULT_KEYS;
	}
}
