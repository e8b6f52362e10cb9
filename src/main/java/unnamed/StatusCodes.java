/*
 * Holds Integer status codes in runs restarting at 1, of lengths 4, 3, 6, 2, 5 and 5, followed by
 * named spanning-tree port-state and enable values.
 */
package unnamed;

public interface StatusCodes {

	/**
	 * Every field is a distinct boxed instance; test with equals, since == fails between code1 and
	 * code5 even though both hold 1.
	 */
	Integer code1 = new Integer(1);
	Integer code2 = new Integer(2);
	Integer code3 = new Integer(3);
	Integer code4 = new Integer(4);
	Integer code5 = new Integer(1);
	Integer code6 = new Integer(2);
	Integer code7 = new Integer(3);
	Integer code8 = new Integer(1);
	Integer code9 = new Integer(2);
	Integer code10 = new Integer(3);
	Integer code11 = new Integer(4);
	Integer code12 = new Integer(5);
	Integer code13 = new Integer(6);
	Integer code14 = new Integer(1);
	Integer code15 = new Integer(2);
	Integer code16 = new Integer(1);
	Integer code17 = new Integer(2);
	Integer code18 = new Integer(3);
	Integer code19 = new Integer(4);
	Integer code20 = new Integer(5);
	Integer code21 = new Integer(1);
	Integer code22 = new Integer(2);
	Integer code23 = new Integer(3);
	Integer code24 = new Integer(4);
	Integer code25 = new Integer(5);

	// BRIDGE-MIB dot1dStpPortState (broken(6) for the other forwarding state)
	Integer PORT_STATE_DISABLED = new Integer(1);
	Integer PORT_STATE_BLOCKING = new Integer(2);
	Integer PORT_STATE_LISTENING = new Integer(3);
	Integer PORT_STATE_LEARNING = new Integer(4);
	Integer PORT_STATE_FORWARDING = new Integer(5);
	Integer PORT_STATE_OTHER_FORWARDING = new Integer(6);
	// BRIDGE-MIB dot1dStpPortEnable
	Integer STP_ENABLE = new Integer(1);
	/**
	 * STP_DISABLE and PORT_STATE_BLOCKING both hold 2, so a bare value only has meaning against
	 * the column it was read from.
	 */
	Integer STP_DISABLE = new Integer(2);
}
