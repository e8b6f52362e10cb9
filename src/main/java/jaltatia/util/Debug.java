/*
 * Prints an object's text to standard output when the static debug level is at least the given
 * level; the level starts at 1, and the one-argument out uses level 1.
 */
package jaltatia.util;

/**
 * Title: Debug.java
 * Description: General Debug class
 */

public class Debug
{
    static int m_debugLevel = 1; 
    
    public static void setDebugLevel( int level )
    {
        m_debugLevel = level;
    }
    
    public static int getDebugLevel(  )
    {
        return m_debugLevel;
    }
    
    public static void out( int level, Object obj )
    {
        // obj must not be null because toString is called on it.
        if ( m_debugLevel >= level )
            System.out.println( obj.toString() );
    }
    
    public static void out( Object obj )
    {   
        out( 1, obj );
    }
}
