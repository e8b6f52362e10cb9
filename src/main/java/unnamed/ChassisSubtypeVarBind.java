/*
 * Raw value row stored under lldpPortConfigTlvsTxEnable, whose byte string BooleanOidVarBind reads
 * and rewrites.
 */
package unnamed;

public class ChassisSubtypeVarBind extends SnmpValueProperty {

	public ChassisSubtypeVarBind(RangeBounds rb) {
		super(
			LldpStrings.lldpPortConfigTlvsTxEnable,
			".1.0.8802.1.1.2.1.1.6.1.4" + OidSuffixes.buildIndexSuffix(rb),
			null,
			false,
			true
		);
	}

}
