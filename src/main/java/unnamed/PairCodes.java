/*
 * Two on/off pairs reuse 1 and 2, so values alone don't identify the pair.
 */
package unnamed;

public interface PairCodes {
	
	public static final Integer stateOn	= new Integer(1); 
	public static final Integer stateOff  = new Integer(2);
	public static final Integer modeOn		= new Integer(1);
	public static final Integer modeOff	= new Integer(2);
	
}
