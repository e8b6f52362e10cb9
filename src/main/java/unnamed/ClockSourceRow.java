/*
 * Config row for one port index whose OID is a fixed prefix plus the index. It maps six
 * operational states, from up to standby, between display strings and integer codes.
 */
package unnamed;

public class ClockSourceRow extends ConfigRow {
	public ClockSourceRow(final int index) {
		super(PppSessionStrings.operStatusKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15.").append(
				index).toString(), new Pair2[] { new Pair2(PppSessionStrings.operUp, IntConstants.operUp),
				new Pair2(PppSessionStrings.operDown, IntConstants.operDown),
				new Pair2(PppSessionStrings.operTesting, IntConstants.operTesting),
				new Pair2(PppSessionStrings.operPartialDownFault, IntConstants.operPartialDown),
				new Pair2(PppSessionStrings.operDisabled, IntConstants.operDisabled),
				new Pair2(PppSessionStrings.operStandby, IntConstants.operStandby) }, true, true);
	}
}
