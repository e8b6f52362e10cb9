/*
 * Derives a read-only value by decoding the raw bytes of the faultMask property through the
 * subclass's decodeBytes. It has no default, no set oids and no legal values, and it counts as
 * active only while decoding yields a non-null result.
 */
package unnamed;

/**
 * Presents the value as a bit-mapped SNMP value.
 *
 */
public abstract class BinaryValue extends SnmpProperty {
		
	public abstract Object decodeBytes(byte[] bytes);
	
	public Object getActualValue() {
		// Any exception yields null, and isActive then reports false: a missing property, a value
		// that is not a byte array, or a failure inside decodeBytes.
		try {
			byte[] bytes = (byte[])getProperty(StatusConstants.faultMask).getActualValue();
			return decodeBytes(bytes);
		}
		catch (Exception e) {
			return null;
		}
	}
	
	public Object computeDefault() {
		return null;
	}
	
	public String getId() {
		return StatusConstants.operationalStatus;
	}
		
	public boolean isReadOnly() {
		return true;
	}
	
	public OidSet getGetOids() {
		// Include the oids of the underlying attribute
		return getSnmpProperty(StatusConstants.faultMask).getGetOids();
	}
	
	public OidSet getSetOids() {
		return null;
	}
	
	public boolean isActive() {
		return getActualValue() != null;
	}
	
	public Object[] getLegalValues() {
		return null;
	}
}
