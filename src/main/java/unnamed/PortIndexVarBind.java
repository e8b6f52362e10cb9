/*
 * Port name row in the .21 column of the table MibVarBind also binds. isLegal checks a length from
 * 1 to 16.
 */
package unnamed;

public class PortIndexVarBind extends ConfigRow {

	public PortIndexVarBind(RangeBounds rangeBounds) {
		super(PortLabels.portName, ".1.3.6.1.4.1.81.9.1.1.21" + OidSuffixes.buildOidSuffix(rangeBounds), null, false, true);
	}

	public boolean isLegal(Object value) {
		return ValueChecker.isLengthInRange(value, 1, 16);
	}

}
