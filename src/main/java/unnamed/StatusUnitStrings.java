package unnamed;

import lucent.util.StringLoader;

/** 
 * This class holds and provides convenient public access to 
 * objects pulled in from a strings loader object. This is 
 * part of the strings loader process.
 *
 * @see StringLoader
 */

public class StatusUnitStrings  {

    /**
     * The loader must stay declared first, since the fields below call it during class
     * initialization. All three keys match fields in StatusStrings.
     */
    private static final StringLoader loader = StringLoader.a();

    public static final String status = loader.c("Status");
    public static final String rbblKbps = loader.c("RBBL(kbps)");
    public static final String lastUpdateSec = loader.c("Last Update(sec)");

} /*--- End Class StatusUnitStrings. ---*/
