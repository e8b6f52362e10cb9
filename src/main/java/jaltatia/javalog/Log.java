package jaltatia.javalog;

/**
 * The logger LogManager hands out: log4j's Logger calls, so that code logs the same way
 * whether log4j or LogManager's own JaltatiaLog4j does the writing.
 */
public interface Log
{
    public boolean isDebugEnabled();

    public void debug(Object message);

    public void debug(Object message, Throwable t);

    public void info(Object message);

    public void info(Object message, Throwable t);

    public void warn(Object message);

    public void warn(Object message, Throwable t);

    public void error(Object message);

    public void error(Object message, Throwable t);
}//Log
