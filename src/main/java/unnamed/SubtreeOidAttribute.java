package unnamed;

/**
*  Fault status read from column 10 of the module table under the given index suffix.
*/
public class SubtreeOidAttribute extends FaultStatusProperty {
	public SubtreeOidAttribute(String suffix) {
		// The suffix is appended as is, so it must start with a dot, for example ".3".
		super(new StringBuffer().append(".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.10").append(suffix).toString());
	}
}
