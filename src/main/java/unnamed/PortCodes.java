/*
 * Declares 37 Integer codes laid out in runs that restart at 1, of lengths 2, 5, 6, 5, 6, 2, 5 and
 * 6, with no names telling the runs apart.
 */
package unnamed;

public interface PortCodes {

	/**
	 * Each is a separate boxed Integer, so equal codes from different runs are not ==; compare
	 * with equals or intValue.
	 */
	Integer code1 = new Integer(1);
	Integer code2 = new Integer(2);
	Integer code3 = new Integer(1);
	Integer code4 = new Integer(2);
	Integer code5 = new Integer(3);
	Integer code6 = new Integer(4);
	Integer code7 = new Integer(5);
	Integer code8 = new Integer(1);
	Integer code9 = new Integer(2);
	Integer code10 = new Integer(3);
	Integer code11 = new Integer(4);
	Integer code12 = new Integer(5);
	Integer code13 = new Integer(6);
	Integer code14 = new Integer(1);
	Integer code15 = new Integer(2);
	Integer code16 = new Integer(3);
	Integer code17 = new Integer(4);
	Integer code18 = new Integer(5);
	Integer code19 = new Integer(1);
	Integer code20 = new Integer(2);
	Integer code21 = new Integer(3);
	Integer code22 = new Integer(4);
	Integer code23 = new Integer(5);
	Integer code24 = new Integer(6);
	Integer code25 = new Integer(1);
	Integer code26 = new Integer(2);
	Integer code27 = new Integer(1);
	Integer code28 = new Integer(2);
	Integer code29 = new Integer(3);
	Integer code30 = new Integer(4);
	Integer code31 = new Integer(5);
	Integer code32 = new Integer(1);
	Integer code33 = new Integer(2);
	Integer code34 = new Integer(3);
	Integer code35 = new Integer(4);
	Integer code36 = new Integer(5);
	Integer code37 = new Integer(6);
}
