/*
 * Holds status and label strings obtained through a StringLoader, together with the combiner that
 * merges operational statuses. The combiner keeps whichever of two values ranks higher: Fatal
 * above Warning above OK, with anything else ranked lowest.
 */
package unnamed;

import lucent.util.StringLoader;

public class StatusConstants
{
    /* Configurator constants */
    private static final StringLoader loader = StringLoader.a();
    public static final String operationalStatus = loader.c ("Operational Status");
    public static final String okStatus = loader.c ("OK");
    public static final String warningStatus = loader.c ("Warning");
    public static final String fatalStatus = loader.c ("Fatal");
    
    /* Operational status combiner */
    public static final String propagateStatus = loader.c ("Propagate Status");
    public static StatusCombiner propagateCombiner = new StatusCombiner()
    {
        public Object combine (Object o1, Object o2)
        {
            // Ties go to o2. Combining Warning with OK returns Warning, OK with an unrecognised
            // value returns OK, and two unrecognised values return the second.
            return rank (o1) > rank (o2) ? o1 : o2;
        }
        
        /**
         * Given a status, returns its rank in this combiner.
         */
        public int rank (Object o)
        {
            // Matching uses equals against the loaded strings, so null and any other text rank 0.
            if (okStatus.equals (o)) return 1;
            if (warningStatus.equals (o)) return 2;
            if (fatalStatus.equals (o)) return 3;
            return 0;
        }
    };
    
    /* Fault messages labels */
    public static final String faultMessages = loader.c ("Fault Messages");
    public static final String faultMask = loader.c ("Fault Mask");
    
    public static StatusCombiner getCombiner()
    {
        return propagateCombiner;
    }
}
