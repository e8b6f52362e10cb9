/*
 * An idle-characters row for a serial port. The board number is appended to its OID, and it offers
 * two labelled choices with their codes.
 */
package unnamed;

public class IdleCharsRow extends ConfigRow {
	public IdleCharsRow(int boardNum) {
		super(SerialPortSettings.idleCharsProperty,
		        ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.12." + boardNum,
				new Pair2[] {
					new Pair2(SerialPortSettings.idleFlags, IntConstants.code51),
					new Pair2(SerialPortSettings.idleMark,  IntConstants.code52)
				},
				false, true);		
	}
}
