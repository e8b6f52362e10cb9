/*
 * Two shared boxed Integers, zero and one, read as constants.
 */
package unnamed;

public class ToggleValues {
	
	public static final Integer zeroValue	= new Integer(0);
	public static final Integer oneValue	= new Integer(1);

}
