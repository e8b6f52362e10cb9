package unnamed;

import lucent.util.StringLoader;

/** 
 * This class holds and provides convenient public access to 
 * objects pulled in from a strings loader object. This is 
 * part of the strings loader process.
 *
 * @see StringLoader
 */

public class RedundancyStrings  {

    /**
     * The loader must stay declared above the fields. Static fields initialize in textual order
     * and call it.
     */
    private static final StringLoader loader = StringLoader.a();

  public static final String switchOver = loader.c("SwitchOver");
  public static final String switchBack = loader.c("SwitchBack");
  public static final String none = loader.c("None");
  /**
   * The literal is passed exactly as written. Altering its spelling passes a different key.
   */
  public static final String immediately = loader.c("Immediatly");
  public static final String redundancyMode = loader.c("Redundancy Mode");
  /**
   * These pass the same "Enable" and "Disable" keys as LldpStrings.
   */
  public static final String enable = loader.c("Enable");
  public static final String disable = loader.c("Disable");

} /*--- End Class RedundancyStrings. ---*/
