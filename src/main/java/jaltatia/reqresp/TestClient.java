/*
 * Sends one GetSnmpConfiguration request, with an IP parameter, to a request/response server on
 * local port 9876. It then prints the reply, or logs the failure.
 */
package jaltatia.reqresp;

import jaltatia.javalog.LogManager;

import java.util.HashMap;
import java.util.Map;

public class TestClient
{
    int port = 9876;
    public void test()
    {
        ReqRespClient client = new ReqRespClient("127.0.0.1",port);
        Map params = new HashMap();
        params.put("IP","203.0.113.10");
        
        try
        {
            Map result = client.performRequest("GetSnmpConfiguration", params);
            // Decoded reply values are byte arrays, so converting them to Strings first makes the
            // printed map show readable text.
            ReqResp.convertValuesToStrings(result);
            System.out.println(result);
        }
        catch(Exception e)
        {
            LogManager.getDefaultLog().error("Failed in: TestClient.test ", e);
        }
    }
    
    public static void main(String[] args)
    {
        new TestClient().test();
    }
}
