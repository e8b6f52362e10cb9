/*
 * Holds Integer constants code1 to code11 with values 1 to 11.
 */
package unnamed;

/**
 * This class is used to store Integer constants.
 */
public class IntegerCodes {

	public final static Integer code1 = new Integer(1);
	public final static Integer code2 = new Integer(2);
	public final static Integer code3 = new Integer(3);
	public final static Integer code4 = new Integer(4);
	public final static Integer code5 = new Integer(5);
	public final static Integer code6 = new Integer(6);
	public final static Integer code7 = new Integer(7);
	public final static Integer code8 = new Integer(8);
	public final static Integer code9 = new Integer(9);
	public final static Integer code10 = new Integer(10);
	public final static Integer code11 = new Integer(11);
	/**
	 * code12 and code13 restart at 1 and 2, so they equal code1 and code2 by equals. Being
	 * separate new Integer objects, == between them is false.
	 */
	public final static Integer code12 = new Integer(1);
	public final static Integer code13 = new Integer(2);
	
}
