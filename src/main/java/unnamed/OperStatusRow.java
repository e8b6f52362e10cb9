/*
 * An operational-status row for a serial port. Its OID ends with the board number. It maps up,
 * down, testing, partial-down and disabled labels to their codes, and passes true as its first
 * flag.
 */
package unnamed;

public class OperStatusRow extends ConfigRow {
	public OperStatusRow(int boardNum) {
	        super(SerialPortLabels.tableXtndOperStatus, 
	        		".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + boardNum, 
	                new Pair2[] {
	                		new Pair2(SerialPortLabels.up, IntConstants.code6),
	                		new Pair2(SerialPortLabels.down, IntConstants.code7),
	                		new Pair2(SerialPortLabels.testing, IntConstants.code8),
	                		new Pair2(SerialPortLabels.partialDown, IntConstants.code9),
	                		new Pair2(SerialPortLabels.disabled, IntConstants.code54)
	                }, 
	                true, true);
	}
}
