package unnamed;

public class Log2
{
	private static Visitor m_logger=null;
   

    static {
    	m_logger=new StreamTraceLogger();
    }

    public static Visitor getLogger()
    {
        return m_logger;
    }
    
}
