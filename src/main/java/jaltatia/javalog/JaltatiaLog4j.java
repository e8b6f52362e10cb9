package jaltatia.javalog;

import java.io.PrintStream;

/**
 * LogManager's own logger, used when log4j is not on the classpath. It writes to System.err
 * the messages its level lets through: 0 none, 1 errors only (ERROR, FATAL), 2 all (DEBUG,
 * INFO, WARN), and of a Throwable its first traceDepth stack lines.
 */
public class JaltatiaLog4j implements Log
{
    public static final int NONE = 0;

    public static final int ERRORS = 1;

    public static final int ALL = 2;

    protected int m_level;

    protected int m_traceDepth;

    protected String m_name;

    public JaltatiaLog4j(int level, int traceDepth, String name)
    {
        m_level = level;
        m_traceDepth = traceDepth;
        m_name = name == null ? "" : name;
    }

    public boolean isDebugEnabled()
    {
        return m_level >= ALL;
    }

    public void debug(Object message)
    {
        debug(message, null);
    }

    public void debug(Object message, Throwable t)
    {
        log(ALL, "DEBUG", message, t);
    }

    public void info(Object message)
    {
        info(message, null);
    }

    public void info(Object message, Throwable t)
    {
        log(ALL, "INFO", message, t);
    }

    public void warn(Object message)
    {
        warn(message, null);
    }

    public void warn(Object message, Throwable t)
    {
        log(ALL, "WARN", message, t);
    }

    public void error(Object message)
    {
        error(message, null);
    }

    public void error(Object message, Throwable t)
    {
        log(ERRORS, "ERROR", message, t);
    }

    protected void log(int level, String levelName, Object message, Throwable t)
    {
        if (m_level < level)
        {
            return;
        }//if

        PrintStream out = System.err;
        out.println(new StringBuffer().append(levelName).append(' ').append(m_name).append(message).toString());

        if (t != null)
        {
            out.println("\t" + t);
            StackTraceElement[] trace = t.getStackTrace();

            for (int i = 0; i < trace.length && i < m_traceDepth; i++)
            {
                out.println("\t\tat " + trace[i]);
            }//for
        }//if
    }//()
}//JaltatiaLog4j
