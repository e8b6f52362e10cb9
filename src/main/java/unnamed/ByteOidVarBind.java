/*
 * Presents one port's bit inside the byte string of the lldpConfigManAddrPortsTxEnable component
 * (the id StringOidVarBind reports) as a Boolean. The bit position comes from the range bounds,
 * and reads test that bit. A set flips the bit and sends the whole string under the prefix plus
 * the current manIpAddr value.
 */
package unnamed;

import jaltatia.config.Configuration;

/**
 * Simulates boolean field, represented by a bit in a byte string
 */
public class ByteOidVarBind extends SnmpProperty {

	public VarBind oid = null;
	public RangeBounds context;
	/**
	 * This is the same prefix StringOidVarBind uses, so both address the same per-address
	 * instance.
	 */
	public String oidPrefix = ".1.0.8802.1.1.2.1.1.7.1.1.1.";

	public ByteOidVarBind(RangeBounds rangeBounds) {
		context = rangeBounds;
	}


	public String getId() {
		return LldpStrings.tlvTxManagementAddr;
	}

	public OidSet getGetOids() {
		return getDelegate().getGetOids();
	}

	/**
	 * getValue must be a non-null Boolean. Only bit getIndex(context) changes, and every other bit
	 * goes out as read.
	 */
	public OidSet getSetOids() {
		Boolean newState = (Boolean)getValue();
		byte[] bytes = getBytes();
		int bitIdx = getIndex(context);
		if (newState.booleanValue()) {
			BitString.setBit(bytes, bitIdx, true);
		} else {
			BitString.setBit(bytes, bitIdx, false);
		} // end of else
		

		oid = new VarBind(oidPrefix + getSuffix());
		oid.setValue((Object)bytes);
		return OidSet.ofOid(oid, (OidSet)null);

	}

	public Object computeDefault() {
		byte[] bytes = getBytes();
		int bitIdx = getIndex(context);
		// A delegate with no value yet reads as FALSE.
		if (bytes == null) {
			return Boolean.FALSE;
		} // end of if
		if (BitString.getBit(bytes, bitIdx)) {
			return Boolean.TRUE;
		} // end of if
		return Boolean.FALSE;
	}

	public void applyValue(Object value) {
	}

	public boolean isActive() {
		return getDelegate().isActive();
	}

	public boolean isReadOnly() {
		return false;
	}

	public Object[] getLegalValues() {
		return null;
	}

	public SnmpProperty getDelegate() {
		Configuration cfg = getConfiguration();
		return (SnmpProperty)cfg.getComponent(LldpStrings.lldpConfigManAddrPortsTxEnable);
	}
	
	public byte[] getBytes() {
		return (byte[])getDelegate().getActualValue();
	}

	private String getSuffix() {
		String manIpAddr = (String)getProperty(LldpStrings.manIpAddr).getActualValue();
		return manIpAddr;
	}

	/**
	 * Allows 128 bit positions per step of max. For example, max 2 and min 5 give (2 - 1) * 128 +
	 * 5 = 133, and max 1 and min 0 give bit 0.
	 */
	private int getIndex(RangeBounds context) {
		return (context.getMax() - 1) * 128 + context.getMin();
	}
}
