/*
 * A VoIP queue row for a serial port. Its OID ends with the board number, and it offers on, off
 * and fair-queue choices with their codes.
 */
package unnamed;

public class VoipQueueRow extends ConfigRow {
	public VoipQueueRow(int boardNum) {
		super(SerialPortLabels.ifTableXtndVoipQueue, 
				".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.3." + boardNum, 
				new Pair2[] {
		        	new Pair2(SerialPortLabels.on, IntConstants.code25),
		            new Pair2(SerialPortLabels.off, IntConstants.code26),
		            new Pair2(SerialPortLabels.fairVoipQueue, IntConstants.code27)
		        }, 
		        false, true);		
	}
}
