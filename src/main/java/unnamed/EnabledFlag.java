/*
 * Holds one mutable global switch, true until code assigns otherwise.
 */
package unnamed;

public class EnabledFlag {
	
	public static boolean enabled = true;
	
}
