/*
 * An interface of Integer constants, where every field is implicitly public static final. Each is
 * a separate object made with new Integer, so two fields with equal values, such as code2 and
 * code4, are equal by equals but not by ==.
 */
package unnamed;

/**
 * This interface is used to store Integer constants.
 */
public interface FlagCodes {

	/**
	 * Values repeat and take only 0, 1 and 2, so a number read back cannot be mapped to a single
	 * codeN.
	 */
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


	// RSTP-MIB: dot1dStpVersion rstp(2)
	public final static Integer rootBridge = new Integer(2);
	// RSTP-MIB dot1dStpPortExtensionTable TruthValues: true(1), false(2)
	public final static Integer forceMigrationTrue = new Integer(1);
	public final static Integer forceMigrationFalse = new Integer(2);
	public final static Integer adminEdgeTrue = new Integer(1);
	public final static Integer adminEdgeFalse = new Integer(2);
	public final static Integer operEdgeTrue = new Integer(1);
	public final static Integer operEdgeFalse = new Integer(2);
	public final static Integer operP2pTrue = new Integer(1);
	public final static Integer operP2pFalse = new Integer(2);
	// RSTP-MIB dot1dStpPortAdminPointToPoint
	public final static Integer adminP2pForceTrue = new Integer(0);
	public final static Integer adminP2pForceFalse = new Integer(1);
	public final static Integer adminP2pAuto = new Integer(2);
}
