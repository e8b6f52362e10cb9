/*
 * Scalar row under manIpAddr at a .0 instance. It turns any raw value into its string form and
 * keeps null as null.
 */
package unnamed;

public class SysNameVarBind extends ConfigRow {
	public SysNameVarBind() {
		super(LldpStrings.manIpAddr, ".1.3.6.1.4.1.81.31.1.1.4.0", true);
	}

	public Object mapFromRaw(Object raw) {
		if (raw == null) {
			return null;
		}
		return raw.toString();
	}
}
