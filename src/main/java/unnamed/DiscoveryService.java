package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DiscoveryService {

  // the following are used for doing discovery on agents configured
  //   for USM; the UDP socket we send messages over
  public static DatagramSocket socket;

  // pendingRequests maps the request id to the request object for
  //   requests for which we have not processed a complete response
  // activeRequests keeps an ordered list of requests in the order
  //   with which they were initiated (used for timeout)
  public static HashMap          pendingRequests;
  public static Vector           activeRequests;

  public static int requestCounter;

  // the discovery notifier is a background thread for processing
  //   datagram packets as they arrive
  public static EventDispatcher discoveryNotifier;

  // this bit sets up the discovery request objects
  static {
    requestCounter = 1;
    pendingRequests = new HashMap();
    activeRequests = new Vector();

    // create the discovery notifier
    discoveryNotifier = new EventDispatcher("discovery notifier") {
      public void dispatch(Object data) {
        // this only gets called when the UDP socket receives a message
        DatagramPacket packet = (DatagramPacket)data;
        // we discard the packet if it is obviously bad
        try {
          // decode the packet and break out the request id
          byte[] ber_msg = DiscoveryPacketCodec.decode(packet);          
         
          Integer request_id = parseRequestId(ber_msg);           
          // now we attempt to get the matching request
          DiscoveryRequest request;
          synchronized (activeRequests) {
            request = (DiscoveryRequest)pendingRequests.get(request_id);
          }
          // if there was no such, we discard the packet
          if (request == null) {
            return;
          }            
          // we pass the result on for processing
          request.handleResponse(ber_msg);           
        }
        catch (Exception e) { e.printStackTrace(); }
      }
    };

    // we use a single UDP socket for all discovery requests
    try {
      socket = new DatagramSocket();
      // we use a read timeout of 5 seconds
      socket.setSoTimeout(5000);
      // start the discovery notifier
      discoveryNotifier.start();
    }
    catch (Exception e) {
      // not much we can do at this point
    	e.printStackTrace();
    }
    // now we start the response monitor
    Thread response_monitor = new Thread() {

		public void run() {
			receiveLoop();
		}
    	
    };
    response_monitor.start();
  }

  // sendRequest initiates a discovery process for the target engine
  public static void sendRequest(InetAddress address, int port, int sequence_num, 
                        ProtocolHeader options, SessionCallback callback) {
    DiscoveryRequest request = new DiscoveryRequest(callback, nextRequestId());
    request.timestamp = System.currentTimeMillis();

    // now we register the pending request
    synchronized (activeRequests) {
      pendingRequests.put(request.requestId, request);
      activeRequests.add(request);
      activeRequests.notify();
    }

    request.start(address, port, sequence_num, options, socket);
  }

  public static void receiveLoop() {
    while (true) {
      // first we expire all the requests that are too old
      expireRequests();

      // now we wait for something to expire or arrive
      synchronized (activeRequests) {
        // if there are no active requests, we wait until the
        //   next request arrives
      	if (activeRequests.isEmpty()) {
      		try {
      			activeRequests.wait();
      		} catch (Exception e) {
				e.printStackTrace();
			}
      	}
      }

      byte[] buffer = new byte[1400];
        // process next pkt
      DatagramPacket pkt = new DatagramPacket(buffer, buffer.length);
      try {
        socket.receive(pkt);        
      } catch (Exception e) {
        // nothing arrived (or the read failed), so we go around again
    	continue;        
      }
	  // hand the packet to the discovery notifier
      discoveryNotifier.enqueue(pkt);
      
    }
  }

  // expireRequests time out any requests on the activeRequests
  //   queue that is too old
  public static void expireRequests() {
    long now = System.currentTimeMillis();
    synchronized (activeRequests) {
      Iterator iter = activeRequests.iterator();
      Vector tbd = new Vector();
      while (iter.hasNext()) {
        // we check this request for expiration
        DiscoveryRequest request = (DiscoveryRequest)iter.next();
        // this (and all subsequent requests) is too recent
        if (request.timestamp+10000L > now) {
          break;
        }
        // we add this one to the tbd set
        tbd.add(request);
      }
      // now we process the tbd requests
      Exception e = new ConnectionFailedException("USM Discovery Request Timeout");
      for (int i = 0; i < tbd.size(); i++) {
        ((DiscoveryRequest)tbd.elementAt(i)).fail(e);
      }
    }
  }

  // nextRequestId returns a unique discovery request id
  public static Integer nextRequestId() {
    synchronized (activeRequests) {
      requestCounter++;
      return new Integer(requestCounter);
    }
  }

  // parseRequestId hands back the request id from the packet
  //   used to figure out where things go
  public static Integer parseRequestId(byte[] data) throws Exception {
    AsnInputStream ber = new AsnInputStream(data);
    // we skip the message header up to the global data
    ber.readSequenceLength();
    ber.readInteger(); // and don't care about version number
    ber.readSequenceLength();
    return new Integer(ber.readInteger().intValue());
  }

/**
 * extracts the engine key from the security model
 * @param securityData USM security model
 * @return engine key
 */	 
  public static byte[] extractPayload(SecurityModel securityData) {
	  return ((UsmSecurityModel)securityData).getEngineInfo().getKey();
  }
  

   public static UsmSecurityModel buildProbeMessage() throws Exception{
	   byte[] dummy = new byte[0];	   
	   
	   ProtocolHeader header = new ProtocolHeader(dummy,dummy,dummy,5,8, (byte)0x00);
	   KeyedTimeStamp keyed_time = new KeyedTimeStamp(new byte[0],
               							new PermissiveAccessPolicy());
	   UsmSecurityModel usm = new UsmSecurityModel(header,keyed_time);
	   return usm;
   }
 
}
