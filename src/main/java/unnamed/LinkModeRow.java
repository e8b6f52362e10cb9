/*
 * An encapsulation row for a serial port, keyed by board number. Its choices are PPP, frame relay
 * and non-IETF frame relay. The last of these uses the local constant 5 instead of an IntConstants
 * value.
 */
package unnamed;

public class LinkModeRow extends ConfigRow {
	// Frame-relay Non-IETF
	private static final Integer FRAME_RELAY_NON_IETF_ID = new Integer(5);
	
	public LinkModeRow(int boardNum) {
		super(SerialPortLabels.tableXtndEncapsulation,
        		".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14." + boardNum, 
				new Pair2[] {
        			new Pair2(SerialPortLabels.ppp, IntConstants.code2),
        			new Pair2(SerialPortLabels.frameRelay, IntConstants.code3),
        			new Pair2(SerialPortLabels.frameRelayNonIetf, FRAME_RELAY_NON_IETF_ID)
        		},
        		false, true);
	}		
}
