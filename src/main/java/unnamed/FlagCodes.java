package unnamed;

/**
 * This interface is used to store Integer constants.
 */
public interface FlagCodes {

	public final static Integer code1 = new Integer(0);
	public final static Integer code2 = new Integer(2);
	public final static Integer code3 = new Integer(1);
	public final static Integer code4 = new Integer(2);
	public final static Integer code5 = new Integer(1);
	public final static Integer code6 = new Integer(2);
	public final static Integer code7 = new Integer(1);
	public final static Integer code8 = new Integer(2);
	public final static Integer code9 = new Integer(1);
	public final static Integer code10 = new Integer(2);
	public final static Integer code11 = new Integer(0);
	public final static Integer code12 = new Integer(1);
	public final static Integer code13 = new Integer(2);
	public final static Integer code14 = new Integer(1);
	public final static Integer code15 = new Integer(2);

}
