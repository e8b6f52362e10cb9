/*
 * VLAN number row in buildOidSuffix form. isLegal checks an int from 0 to 3071.
 */
package unnamed;

public class SlotVarBind extends ConfigRow {

	public SlotVarBind(RangeBounds rangeBounds) {
		super(AdminSecurityLabels.vlanNumber, ".1.3.6.1.4.1.81.28.1.4.1.1.3" + OidSuffixes.buildOidSuffix(rangeBounds), null, false, true);
	}

	public boolean isLegal(Object value) {
		return ValueChecker.isIntInRange(value, 0, 3071);
	}

}
