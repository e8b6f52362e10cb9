package unnamed;

/**
 * Decodes a bit-string value with the help of a syntax attribute.
 */
public abstract class EncodedValueType extends BinaryValue {

	/**
	 * Subclasses implement to provide appropriate decoding.
	 */
	public abstract Object decodeWith(byte[] bytes, Object syntax);
	
	/**
	 * Decodes the bytes using the value of the syntax attribute.
	 */
	public Object decodeBytes(byte[] bytes) {
		// Reads the syntax value at call time, so the result follows the current syntax.
		return decodeWith(bytes, getSyntax().getValue());
	}
	
	/**
	 * Returns the syntax attribute.
	 */
	public SnmpProperty getSyntax() {
		return getSnmpProperty(PortLabels.portClassification);
	}
	
	/**
	 * Returns the get oids combined with those of the syntax.
	 */
	public OidSet getGetOids() {
		// Decoding needs the syntax value, so it is fetched together with the bit string.
		return CompositeOids.combine(super.getGetOids(), getSyntax().getGetOids());
	}
	
	/**
	 * Returns the set oids with those of the syntax added as dependencies.
	 */
	public OidSet getSetOids() {
		return CompositeOids.withDependency(super.getSetOids(), getSyntax().getSetOids());
	}
}
