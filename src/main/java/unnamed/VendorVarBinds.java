/*
 * Binds the flow control capabilities of the port picked by the range bounds. It offers four
 * labels, from no flow control to symmetric with asymmetric receive.
 */
package unnamed;

public class VendorVarBinds extends ConfigRow {
		public static final Pair2[] columns = new Pair2[]{
			new Pair2(PortLabels.noFlowControlCapability, ValueCodes.noFlowControlCapability),
			new Pair2(PortLabels.asymTxOnly, ValueCodes.asymTxOnly),
			new Pair2(PortLabels.symOnly, ValueCodes.symOnly),
			new Pair2(PortLabels.symAsymRx, ValueCodes.symAsymRx),
		};

	/**
	 * The caller chooses both the pairs and whether the row is settable.
	 */
	public VendorVarBinds(RangeBounds rangeBounds, Pair2[] pairs, boolean settable) {
		super(PortLabels.flowControlCapabilities, ".1.3.6.1.4.1.81.28.2.1.1.1.44" + OidSuffixes.buildOidSuffix(rangeBounds), pairs, settable, true);
	}

	/**
	 * Uses the four shared pairs and passes settable as false.
	 */
	public VendorVarBinds(RangeBounds rangeBounds) {
		this(rangeBounds, columns, false);
	}

}
