package unnamed;

import lucent.util.StringLoader;

/** 
 * This class holds and provides convenient public access to 
 * objects pulled in from a strings loader object. This is 
 * part of the strings loader process.
 *
 * @see StringLoader
 */

public class StatusStrings  {

    /**
     * The loader must stay declared above the fields. Static initialization runs in textual order
     * and calls it from each field.
     */
    private static final StringLoader loader = StringLoader.a();

    /**
     * status, rbblKbps and lastUpdateSec pass the same keys as the matching fields in
     * StatusUnitStrings.
     */
    public static final String status = loader.c("Status");
    public static final String active = loader.c("Active");
    public static final String notSupported = loader.c("Not Supported");
    public static final String notConfigured = loader.c("Not Configured");
    public static final String notArmed = loader.c("Not Armed");
    public static final String armedNotConfigured = loader.c("Armed Not Configured");
    /**
     * There is no space before "(kbps)", and it is part of the key.
     */
    public static final String rbblKbps = loader.c("RBBL(kbps)");
    public static final String lastUpdateSec = loader.c("Last Update(sec)");

} /*--- End Class StatusStrings. ---*/
