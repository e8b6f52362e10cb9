/*
 * Runs a request/response server on port 9876 that refuses remote connections. It logs each
 * request's name and parameters and answers every request with the same two values.
 */
package jaltatia.reqresp;

import jaltatia.javalog.LogManager;

import java.util.HashMap;
import java.util.Map;

public class TestServer
{
    public static void main(String[] args)
    {
        new TestServer().test();
    }

    public void test()
    {
        ReqRespServer server = new ReqRespServer()
        {
            public Map produceResponse(String reqName, Map parameters) 
     			throws Exception
            {
                if(LogManager.getDefaultLog().isDebugEnabled())
                {
                    LogManager.getDefaultLog().debug("reqName = "+reqName);
                }
                // Parameters arrive as byte arrays, so they are converted here before being logged
                // as text.
                ReqResp.convertValuesToStrings(parameters);
                
                if(LogManager.getDefaultLog().isDebugEnabled())
                {
                    LogManager.getDefaultLog().debug("parameters = "+parameters);
                }
                
                Map result = new HashMap();
                result.put("r1","111");
                // This value contains '=', '#' and '?', the protocol's separators; because
                // encodeParameters hex-encodes values, they travel intact rather than splitting
                // the reply.
                result.put("r2", "(222=666#)888?999###");
                return result;
            
            }
        };
        
        try
        {
            // Blocks this thread in the accept loop. Remote connections are accepted anyway if the
            // reqresp.accept.remote property is "true".
            server.mainLoop(9876, true);
        }
        catch(Exception e)
        {
            LogManager.getDefaultLog().error("Failed in: TestServer.test ", e);
        }
    }
}
