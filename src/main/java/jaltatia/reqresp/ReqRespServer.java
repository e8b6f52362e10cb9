package jaltatia.reqresp;

import jaltatia.javalog.LogManager;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

public abstract class ReqRespServer 
{
    /**
     * Holds the server socket being listened on.
     * Can be closed when forcing shutdown of the 
     * server.
     */
    protected ServerSocket m_socket = null;
    
    
// Main (async) Server Method    
    /** 
     * Main loop of the server interface, refusing remote connections.
     * You shouldn't need to override this method. 
     * Create a class extending {@link ReqRespServer}
     * and implement the {@link ReqRespServer#produceResponse} method.
     * @param port The port to be used
     * @throws Exception
     */
    public void mainLoop(int port) throws Exception
    {
    	mainLoop(port, true);
    }
    
    /** 
     * Main loop of the server interface.
     * You shouldn't need to override this method. 
     * Create a class extending {@link ReqRespServer}
     * and implement the {@link ReqRespServer#produceResponse} method.
     * @param port
     * @param denyRemoteConnections Whether connection from remote hosts are dropped
     * @throws Exception
     */
    public void mainLoop(int port, boolean denyRemoteConnections) 
    	throws Exception
	{
    	// The system property overrides the argument and can only switch remote connections on,
    	// never off.
    	if ("true".equalsIgnoreCase(System.getProperty("reqresp.accept.remote"))) {
    		denyRemoteConnections = false;
    	}
    	
        // Kept in a field so another thread can close it; closing is the only way the loop below
        // ends.
        m_socket = new ServerSocket(port);
        
        while(true)
        {
            Socket sock = null;
            try
            {   
                //wait for requests on the port
                sock = m_socket.accept();
                
                if (denyRemoteConnections) {
                	// Only peers whose address equals the address they connected to are served.
                	// The throw lands in the catch below, which closes the socket and keeps
                	// listening.
                	if (!sock.getInetAddress().equals(sock.getLocalAddress())) {
                		throw new Exception("Remote Connection Attempt");
                	}
                }
                
                // Applies to later reads on this socket, so a client that stalls while sending its
                // request fails after 10 seconds instead of blocking the loop.
                sock.setSoTimeout(10 * 1000);
                
                //extract the request string from the socket
                String requestString = ReqResp.readMessage(sock.getInputStream());
                
                if(LogManager.getDefaultLog().isDebugEnabled())
                {
                    LogManager.getDefaultLog().debug("ReqRespServer.mainLoop Server got Request : "+requestString);
                }
                // The request is read and decoded on the accepting thread, even when it is later
                // handled on a separate thread.
                final Request req = ReqResp.decodeRequestString(requestString);
                
                final Socket finalSock = sock;
                Runnable r = new Runnable()
                {
                    public void run()
                    {
                        // From here on handleRequest owns the socket and closes it on every path.
                        handleRequest(req,finalSock);
                    }
                };
                
                //Run the request in a separate thread if concurrency is enabled for it
                if (concurrencyEnabled(req.m_requestName)) 
                {
                    (new Thread(r)).start();
                }
                else
                {
                    //it all waits to run in serial
                    r.run();
                }
            }
            catch(Exception e)
            {
                LogManager.getDefaultLog().error("Failed in: ReqRespServer.mainLoop ", e);
                //always close the socket in case
                if(sock != null)
                {
                    try{sock.close();}catch(Exception ignore){}
                }
                //stop listening once the server socket has been closed
                if(m_socket.isClosed())
                {
                    break;
                }
            }
        }
    }
    
    protected void handleRequest(Request req,Socket sock)
    {
        try
        {
            //create the reply
            String messageToSend = ReqResp.encodeParameters(produceResponse(req.m_requestName, req.m_parameters));
            
            //send it
            ReqResp.writeMessage(sock.getOutputStream(), messageToSend);
            
            //close the socket
            sock.close();
        }
        catch(Exception e)
        {
            LogManager.getDefaultLog().error("Failed in: ReqRespServer.mainLoop ", e);
            //always close the socket in case
            if(sock != null)
            {
                try{sock.close();}catch(Exception ignore){}
            }
        }
    }
    
/** 
 * Returns true if concurrency is allowed for a specific request.
 * Default is false, but you can override to enable for specific cases.
 */
protected boolean concurrencyEnabled(String requestName)
{
	return false;
}
    
// Sub-classes
    
/**
 * Template method - to be implemented by servers that want to
 * serve requests
 * @param reqName The name of the method to be called
 * @param parameters The parameters used for this call
 * @return A Map containing the data 
 * returned by the request.
 */
public abstract Map produceResponse(String reqName, Map parameters) 
	throws Exception;

/**
 * Runs mainLoop on a new thread and returns at once. A failure such as the port already being in
 * use is only logged and never reaches the caller.
 */
public void start( final int port , final boolean denyRemoteConnections )
{
    Thread t = new Thread()
    {
        
        public void run() 
        {
            try
            {
                mainLoop(port, denyRemoteConnections);
            }
            catch(Exception e)
            {
                LogManager.getDefaultLog().error("Failed in: ReqRespServer.start ", e);
            }
        }
    };
    
    t.start();
}

}
