/*
 * Config row at an index-suffixed OID that maps two states, not opened and opened, to toggle
 * codes.
 */
package unnamed;

public class ClockRefRow extends ConfigRow {
	public ClockRefRow(final int index) {
		super(PppSessionStrings.ipcpStatusKey, new StringBuffer()
				.append(".1.3.6.1.2.1.10.23.3.1.1.1.").append(index).toString(), new Pair2[] {
				new Pair2(PppSessionStrings.ipcpNotOpened, ToggleCodes.notOpened),
				new Pair2(PppSessionStrings.ipcpOpened, ToggleCodes.opened) }, true, true);
	}
}
