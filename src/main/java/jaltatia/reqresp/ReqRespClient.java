package jaltatia.reqresp;

import java.net.Socket;
import java.util.Map;

public class ReqRespClient
{
    /** The port to send requests to */
    protected int m_port = 0;
    /** The host to send requests to */
    protected String m_host = "127.0.0.1";
    
    /**
     * Constructor
     * @param serviceId The port to send requests to
     */
    public ReqRespClient(int serviceId)
    {
        m_port = serviceId;
    }
    
    /**
     * Constructor
     * @param host The host to send requests to
     * @param serviceId The port to send requests to
     */
    public ReqRespClient(String host, int serviceId)
    {
        m_host = host;
        m_port = serviceId;
    }
    
    /**
     * Sends a request name & parameters
     * to the configured host & port
     * and returns the decoded response
     * @throws Exception
     */
    public Map performRequest(String reqName, Map params) 
        throws Exception
        {
            //format the request as a string
            String message = ReqResp.encodeRequest(reqName, params);
            // One connection per request; the server closes it after writing its single reply.
            Socket socket = new Socket(m_host, m_port);
            
            //issue the request
            ReqResp.writeMessage(socket.getOutputStream(), message);
            
            //try to get a response
            byte[] response = null;
            try 
            {
                message = ReqResp.readMessage(socket.getInputStream());
            } 
            catch (Exception e) 
            {
                throw new Exception("Could Not Read Server's Response", e);
            }
            
            socket.close();
            
            //parse the response
            Map responseMap = ReqResp.decodeParamString(message);
            
            return responseMap;
        }
    
}
