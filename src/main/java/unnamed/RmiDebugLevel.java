package unnamed;

public class RmiDebugLevel
{
    public static int level;
    
    static {
        level = 0;
        // A missing or non-numeric property leaves the level at 0.
        try {
            level = Integer.parseInt(System.getProperty("secure.rmi.debug.level"));
        }
        catch (Exception e) {
        }
    } // try to detect rmi level debugging via system property "secure.rmi.debug.level"
    public static int getLevel() {
        return level;
    }
}
