/*
 * Exposes one flag of a shared bit string as a Boolean property. The bytes, activity and get OIDs
 * all come from the configuration component stored under lldpPortConfigTlvsTxEnable. Reads test
 * the first bit, and a set writes the whole byte array back under the same table OID that
 * ChassisSubtypeVarBind uses.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.HashSet;

/**
 * Simulates boolean field, represented by several bits of byte
 */
public class BooleanOidVarBind extends SnmpProperty {

	/**
	 * Only the top bit of the first byte is set here (-128 is 0x80), so computeDefault reports
	 * TRUE only when the current bytes share that bit.
	 */
	private final byte[] trueBytes = { -128 };
	public VarBind oid = null;
	public HashSet listeners = new HashSet();
	public RangeBounds context;

	public BooleanOidVarBind(RangeBounds rangeBounds) {
		context = rangeBounds;
	}

	public String getId() {
		return LldpStrings.tlvTxPortDescription;
	}

	public OidSet getGetOids() {
		return getDelegate().getGetOids();
	}

	/**
	 * getValue must be a non-null Boolean. Only bit 0 of the delegate's array is changed before
	 * the whole array is sent.
	 */
	public OidSet getSetOids() {
		Boolean newState = (Boolean)getValue();
		byte[] bytes = getBytes();
		if (newState.booleanValue()) {
			BitString.setBit(bytes, 0, true);
		} else {
			BitString.setBit(bytes, 0, false);
		} // end of else
		oid = new VarBind(".1.0.8802.1.1.2.1.1.6.1.4" + OidSuffixes.buildIndexSuffix(context));
		oid.setValue((Object)bytes);
		return OidSet.ofOid(oid, (OidSet)null);
	}

	public Object computeDefault() {
		byte[] bytes = getBytes();
		// A delegate with no bytes yet reads as FALSE instead of failing in bytesIntersect.
		if (bytes == null) {
			return Boolean.FALSE;
		} // end of if
		if (BitString.bytesIntersect(trueBytes, bytes)) {
			return Boolean.TRUE;
		} // end of if
		return Boolean.FALSE;
	}

	public void applyValue(Object value) {
	}

	public boolean isActive() {
		SnmpValueProperty delegate = (SnmpValueProperty)getDelegate();
		return delegate.isActive();
	}

	public boolean isReadOnly() {
		return false;
	}

	public Object[] getLegalValues() {
		return null;
	}

	public SnmpProperty getDelegate() {
		Configuration cfg = getConfiguration();
		return (SnmpProperty)cfg.getComponent(LldpStrings.lldpPortConfigTlvsTxEnable);
	}

	
	public byte[] getBytes() {
		SnmpValueProperty delegate = (SnmpValueProperty)getDelegate();
		return (byte[])delegate.getBytes();
	}

}
