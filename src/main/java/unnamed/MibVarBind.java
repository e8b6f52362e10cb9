/*
 * Port type row whose OID suffix comes from buildOidSuffix, with the label pairs supplied by the
 * caller.
 */
package unnamed;

public class MibVarBind extends ConfigRow {

	public MibVarBind(RangeBounds rangeBounds, Pair2[] pairs) {
		super(PortLabels.portType, ".1.3.6.1.4.1.81.9.1.1.4" + OidSuffixes.buildOidSuffix(rangeBounds), pairs, true, true);
	}

}
