/*
 * Defines Integer constants in an interface, so each field is implicitly public, static and final,
 * and any implementing class can use them by simple name. The values form runs that restart at 1,
 * and one run holds powers of two.
 */
package unnamed;

/**
 * Integer code values.
 */
public interface IntCodes {
    /**
     * new Integer always makes a distinct object, so code1 and code12, both holding 1, are not
     * equal under ==; compare them with equals or intValue. This first run counts from 1 to 11,
     * and the run at code12 restarts at 1 and goes to 7.
     */
    public static final Integer code1 = new Integer(1);
    public static final Integer code2 = new Integer(2);
    public static final Integer code3 = new Integer(3);
    public static final Integer code4 = new Integer(4);
    public static final Integer code5 = new Integer(5);
    public static final Integer code6 = new Integer(6);
    public static final Integer code7 = new Integer(7);
    public static final Integer code8 = new Integer(8);
    public static final Integer code9 = new Integer(9);
    public static final Integer code10 = new Integer(10);
    public static final Integer code11 = new Integer(11);
    public static final Integer code12 = new Integer(1);
    public static final Integer code13 = new Integer(2);
    public static final Integer code14 = new Integer(3);
    public static final Integer code15 = new Integer(4);
    public static final Integer code16 = new Integer(5);
    public static final Integer code17 = new Integer(6);
    public static final Integer code18 = new Integer(7);
    /**
     * Runs restart at 1 here up to 8, then at code27 up to 6, at code33 up to 5 and at code38 up
     * to 3.
     */
    public static final Integer code19 = new Integer(1);
    public static final Integer code20 = new Integer(2);
    public static final Integer code21 = new Integer(3);
    public static final Integer code22 = new Integer(4);
    public static final Integer code23 = new Integer(5);
    public static final Integer code24 = new Integer(6);
    public static final Integer code25 = new Integer(7);
    public static final Integer code26 = new Integer(8);
    public static final Integer code27 = new Integer(1);
    public static final Integer code28 = new Integer(2);
    public static final Integer code29 = new Integer(3);
    public static final Integer code30 = new Integer(4);
    public static final Integer code31 = new Integer(5);
    public static final Integer code32 = new Integer(6);
    public static final Integer code33 = new Integer(1);
    public static final Integer code34 = new Integer(2);
    public static final Integer code35 = new Integer(3);
    public static final Integer code36 = new Integer(4);
    public static final Integer code37 = new Integer(5);
    public static final Integer code38 = new Integer(1);
    public static final Integer code39 = new Integer(2);
    public static final Integer code40 = new Integer(3);
    /**
     * This run skips values: 1, 2, 4, 6, 8.
     */
    public static final Integer code41 = new Integer(1);
    public static final Integer code42 = new Integer(2);
    public static final Integer code43 = new Integer(4);
    public static final Integer code44 = new Integer(6);
    public static final Integer code45 = new Integer(8);
    public static final Integer code46 = new Integer(1);
    public static final Integer code47 = new Integer(2);
    /**
     * Powers of two from 1 to 64, so several can be combined in one int with bitwise OR. For
     * example, code49 | code51 gives 2 | 8 = 10, and 10 & 8 is nonzero, which shows code51 is set.
     */
    public static final Integer code48 = new Integer(1);
    public static final Integer code49 = new Integer(2);
    public static final Integer code50 = new Integer(4);
    public static final Integer code51 = new Integer(8);
    public static final Integer code52 = new Integer(16);
    public static final Integer code53 = new Integer(32);
    public static final Integer code54 = new Integer(64);
    /**
     * The last three runs are short: 1 to 3, then two pairs of 1 and 2.
     */
    public static final Integer code55 = new Integer(1);
    public static final Integer code56 = new Integer(2);
    public static final Integer code57 = new Integer(3);
    public static final Integer code58 = new Integer(1);
    public static final Integer code59 = new Integer(2);
    public static final Integer code60 = new Integer(1);
    public static final Integer code61 = new Integer(2);
}
