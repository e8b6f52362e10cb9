/*
 * Keeps a trace level from 0 (NONE) to 5 (TRACE), with 2 as the default. Named calls such as
 * error, warn, info, debug and trace, together with their alias and Visitor forms, are routed to
 * the abstract log at levels 1 to 5. The constructor may override the default from a system
 * property. Subclasses decide how enabled messages are written.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Date;
import java.util.Hashtable;

/**
 * Base class for trace handlers. The trace level can be set with the
 * outback.trace system property, by number, initial letter or name.
 */
public abstract class TraceLogger implements Visitor
{
    public static String[] levelNames = new String[6];
    static
    {
        levelNames[0] = "NONE";
        levelNames[1] = "ERROR";
        levelNames[2] = "WARNING";
        levelNames[3] = "INFO";
        levelNames[4] = "DEBUG";
        levelNames[5] = "TRACE";
    }

    /**
     * Static and shared by every logger; subclasses number their events with it.
     */
    public static long eventCount = 0;

    public static Date startTime = new Date();

    public int minimumLevel;
    public int traceLevel;

    public PrintStream out;

    public Hashtable levelsByName;

    public TraceLogger()
    {
        minimumLevel = 0;
        traceLevel = 2;
        out = System.out;
        String property;
        String[] numbers =
        { "0", "1", "2", "3", "4", "5" };
        String[] mixedCase =
        { "n", "e", "w", "i", "d", "t" };
        String[] lowerCase =
        { "none", "error", "warn", "info", "debug", "trace" };
        // Holds eighteen case-sensitive keys: the digits 0 to 5, single lowercase letters and
        // lowercase names, with warn rather than warning.
        levelsByName = new Hashtable(24);
        for (int i = 0; i < 6; i++)
        {
            Integer intEl = new Integer(i);
            levelsByName.put(numbers[i], intEl);
            levelsByName.put(mixedCase[i], intEl);
            levelsByName.put(lowerCase[i], intEl);
        }
        // When PlatformType.isRestricted() returns true, the property is never read and the level
        // stays 2.
        if (!PlatformType.isRestricted())
        {
            property = System.getProperty("outback.trace");
            if (property != null)
            {
                try
                {
                    // An unknown value such as WARN or 9 gets null from the table, and the
                    // resulting exception is caught, leaving the level at 2. The value d gives 4
                    // and prints DEBUG.
                    traceLevel = ((Integer) levelsByName.get(property)).intValue();
                    System.out.println("Trace level set to " + levelNames[traceLevel]);
                }
                catch (Exception e)
                {
                    System.out.println("Invalid trace level '" + property
                            + "' - Setting to default (WARNING)");
                }
            }
        }
    }

    public final synchronized boolean isEnabled(int level )
    {
        // With the default level 2, levels 1 and 2 pass and levels 3 to 5 fail.
        return level <= traceLevel;
    }

    public final void error( Object o )
    {
        log( 1, o );
    }

    public final void warn( Object o )
    {
        log( 2, o );
    }

    public final void debug( Object o )
    {
        log( 4, o );
    }

    public final void info( Object o )
    {
        log( 3, o );
    }

    public final void trace( Object o )
    {
        log( 5, o );
    }

    public abstract void log( int level, Object msg );

    // the names the SNMP classes call
    public final boolean isLoggable( int level )
    {
        return isEnabled( level );
    }

    public final boolean isLevelEnabled( int level )
    {
        return isEnabled( level );
    }

    public final void notice( Object o )
    {
        // notice logs at info (level 3), and logMessage logs at error (level 1).
        info( o );
    }

    public final void logMessage( Object o )
    {
        error( o );
    }

    // Visitor: the logger interface under other names
    public final boolean accepts( int level )
    {
        return isEnabled( level );
    }

    public final void visitFirst( Object o )
    {
        // visitFirst to visitFifth map in order to levels 1 to 5: error, warn, info, debug and
        // trace.
        error( o );
    }

    public final void visitSecond( Object o )
    {
        warn( o );
    }

    public final void visitThird( Object o )
    {
        info( o );
    }

    public final void visitFourth( Object o )
    {
        debug( o );
    }

    public final void visitFifth( Object o )
    {
        trace( o );
    }

}
