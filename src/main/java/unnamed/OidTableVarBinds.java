/*
 * Binds the port functionality column of the table whose .4 column MibVarBind binds and whose .21
 * column PortIndexVarBind binds. The port is picked by the range bounds, and values are shown
 * through label-to-code pairs. Like those rows, it builds its suffix with buildOidSuffix rather
 * than the buildIndexSuffix used by the dot1x and LLDP rows.
 */
package unnamed;

public class OidTableVarBinds extends ConfigRow {
	/**
	 * Holds 52 pairs, each joining a PortLabels entry to the SnmpConstants entry of the same name.
	 * They run from media types to entries such as gbicNotPresent, noTransceiver and
	 * transceiverNotSupported. The one-argument constructor uses this list. Pass a different array
	 * to the two-argument form to offer fewer or other choices. A new type needs a label and a
	 * code added together.
	 */
	public static final Pair2[] columns = new Pair2[]{
	new Pair2(PortLabels.privateType, SnmpConstants.privateType),
	new Pair2(PortLabels.repeaterAui, SnmpConstants.repeaterAui),
	new Pair2(PortLabels.repeaterThin, SnmpConstants.repeaterThin),
	new Pair2(PortLabels.repeater10BaseT, SnmpConstants.repeater10BaseT),
	new Pair2(PortLabels.tenBaseFSyncAct, SnmpConstants.tenBaseFSyncAct),
	new Pair2(PortLabels.foirl, SnmpConstants.foirl),
	new Pair2(PortLabels.xcvr, SnmpConstants.xcvr),
	new Pair2(PortLabels.lobe, SnmpConstants.lobe),
	new Pair2(PortLabels.ri, SnmpConstants.ri),
	new Pair2(PortLabels.ro, SnmpConstants.ro),
	new Pair2(PortLabels.serial, SnmpConstants.serial),
	new Pair2(PortLabels.localTalk, SnmpConstants.localTalk),
	new Pair2(PortLabels.fddi, SnmpConstants.fddi),
	new Pair2(PortLabels.clock, SnmpConstants.clock),
	new Pair2(PortLabels.genTokenRing, SnmpConstants.genTokenRing),
	new Pair2(PortLabels.dte, SnmpConstants.dte),
	new Pair2(PortLabels.activeLobe, SnmpConstants.activeLobe),
	new Pair2(PortLabels.genActiveTokenRing, SnmpConstants.genActiveTokenRing),
	new Pair2(PortLabels.tenBaseFB, SnmpConstants.tenBaseFB),
	new Pair2(PortLabels.tenHundredBaseTx, SnmpConstants.tenHundredBaseTx),
	new Pair2(PortLabels.fiber, SnmpConstants.fiber),
	new Pair2(PortLabels.wan, SnmpConstants.wan),
	new Pair2(PortLabels.star, SnmpConstants.star),
	new Pair2(PortLabels.activeRi, SnmpConstants.activeRi),
	new Pair2(PortLabels.activeRo, SnmpConstants.activeRo),
	new Pair2(PortLabels.fl, SnmpConstants.fl),
	new Pair2(PortLabels.sonetOc3, SnmpConstants.sonetOc3),
	new Pair2(PortLabels.tenHundredBaseT, SnmpConstants.tenHundredBaseT),
	new Pair2(PortLabels.tenHundredBaseF, SnmpConstants.tenHundredBaseF),
	new Pair2(PortLabels.oc3, SnmpConstants.oc3),
	new Pair2(PortLabels.anAtmMain, SnmpConstants.anAtmMain),
	new Pair2(PortLabels.anAtmSecondary, SnmpConstants.anAtmSecondary),
	new Pair2(PortLabels.thousandBaseFx, SnmpConstants.thousandBaseFx),
	new Pair2(PortLabels.sonet, SnmpConstants.sonet),
	new Pair2(PortLabels.fimVoice, SnmpConstants.fimVoice),
	new Pair2(PortLabels.sdhStm1, SnmpConstants.sdhStm1),
	new Pair2(PortLabels.thousandBaseSx, SnmpConstants.thousandBaseSx),
	new Pair2(PortLabels.thousandBaseLx, SnmpConstants.thousandBaseLx),
	new Pair2(PortLabels.tenBaseFx, SnmpConstants.tenBaseFx),
	new Pair2(PortLabels.lag, SnmpConstants.lag),
	new Pair2(PortLabels.lagOf10100, SnmpConstants.lagOf10100),
	new Pair2(PortLabels.lagOf1000x, SnmpConstants.lagOf1000x),
	new Pair2(PortLabels.thousandBaseT, SnmpConstants.thousandBaseT),
	new Pair2(PortLabels.thousandBaseC, SnmpConstants.thousandBaseC),
	new Pair2(PortLabels.gbicNotPresent, SnmpConstants.gbicNotPresent),
	new Pair2(PortLabels.gbicNotSupported, SnmpConstants.gbicNotSupported),
	new Pair2(PortLabels.eth1000BaseXProprietary, SnmpConstants.eth1000BaseXProprietary),
	new Pair2(PortLabels.oc12, SnmpConstants.oc12),
	new Pair2(PortLabels.noTransceiver, SnmpConstants.noTransceiver),
	new Pair2(PortLabels.transceiverNotSupported, SnmpConstants.transceiverNotSupported),
	new Pair2(PortLabels.tenWithInlinePower, SnmpConstants.tenWithInlinePower),
	new Pair2(PortLabels.tenHundredWithInlinePower, SnmpConstants.tenHundredWithInlinePower),
	}; 

	/**
	 * Passes true for both flags, as MibVarBind does. The pairs are used as given.
	 */
	public OidTableVarBinds(RangeBounds rangeBounds, Pair2[] pairs) {
		super(PortLabels.portFunctionality, ".1.3.6.1.4.1.81.9.1.1.3" + OidSuffixes.buildOidSuffix(rangeBounds), pairs, true, true);
	}

	/**
	 * The usual entry point, which attaches the full 52-entry list.
	 */
	public OidTableVarBinds(RangeBounds rangeBounds) {
		this(rangeBounds, columns);
	}

}
