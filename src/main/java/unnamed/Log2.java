/*
 * Holds one StreamTraceLogger, created when the class loads and shared by all callers.
 */
package unnamed;

public class Log2
{
	private static TraceLogger m_logger=null;
   

    static {
    	m_logger=new StreamTraceLogger();
    }

    public static TraceLogger getLogger()
    {
        return m_logger;
    }
    
}
