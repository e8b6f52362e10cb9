package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Hashtable;

import netscape.security.PrivilegeManager;

/**
 * The request loading dock.  This class is an abstraction of a datagram 
 * socket that sends and receives PDUs.
 */
public class SnmpLoadingDock implements TimeoutListener, Runnable {
    // handles the networking
    private DatagramSocket socket;
    // stores the port number assigned when the socket was created so the
    // socket can be re-opened at that port if it needs to be recovered
    private int localPort;
    // the size of the receive buffer for the datagram socket
    private int bufferSize;
    // assigns a unique ID to each request
    private Integer requestCounter;
    // guards requestCounter
    private final Object counterLock = new Object();
    // stores client requests
    private Hashtable pendingOrders;
    // reads data from the socket
    private Thread receiverThread;
    // deletes requests that have timed out
    private Countdown t;
    // a thread that counts down pending orders
    private Thread ct;
    // indicates whether or not this module has been close()d. 
    private boolean closed = false;
    // If true, SNMPv1/v2c requests use the receive buffer size as the
    // maximum response size
    private boolean useRequestSize;
    
    /**
     * Creates a new loading dock.
     */
    public SnmpLoadingDock() throws SocketException, UnknownHostException {
        // Here we grab the netio permission to create a DatagramSocket
        if(DiscoveryState.getState() == 1) {
            // Privileges are requested before the socket is created because creating it needs
            // them. State 1 uses PrivilegeManager, state 2 uses PolicyEngine, and any other state
            // uses neither.
            PrivilegeManager.enablePrivilege("UniversalConnect");
        }
        else if(DiscoveryState.getState() == 2) {
            PolicyEngine.assertPermission(PermissionID.NETIO);
        }
        // The receive buffer size is read back after it is configured, so bufferSize matches what
        // the socket actually uses. It sizes every receive packet and the v1/v2c maximum response.
        socket = new DatagramSocket();
        // set buffer sizes to the configured values
        SnmpServiceLocator.setSocketBufferSizes(socket);
        // get the new buffer size
        bufferSize = SnmpServiceLocator.getReceiveBufferSize(socket);
        // The port is kept so recoverSocket() can try to reopen the socket on it.
        localPort = socket.getLocalPort();
        pendingOrders = new Hashtable();
        useRequestSize = JSnmpConfig.ignoreV1V2PduSizeLimit;
        receiverThread = new Thread(this, "SnmpLoadingDock");
        receiverThread.start();        
        // On ThreadDeath the countdown thread also interrupts and stops the receiver and closes
        // the socket. Each step has its own try so one failure does not skip the rest, and
        // ThreadDeath is rethrown so the thread still ends.
        t = new Countdown("SnmpLoadingDock Timeout") {
            public void run(){
                try {
                    super.run();
                }
                catch(ThreadDeath de) {
                   try{System.out.println("{{{{{{}}}}}} Countdown interrupted");}catch(Throwable t){}
                   try{SnmpLoadingDock.getReceiverThread(SnmpLoadingDock.this).interrupt();}catch(Throwable t){}
                   try{System.out.println("{{{{{{}}}}}} Countdown interrupted recvr thread");}catch(Throwable t){}
                   try{SnmpLoadingDock.getReceiverThread(SnmpLoadingDock.this).stop();}catch(Throwable t){}
                   try{System.out.println("{{{{{{}}}}}} Countdown stopped rcvr");}catch(Throwable t){}
                   try{SnmpLoadingDock.getSocket(SnmpLoadingDock.this).close();}catch(Throwable t){}
                   try{System.out.println("{{{{{{}}}}}} Countdown closed socket");}catch(Throwable t){}
                    throw de;
                }            
            }
        };
        ct = new Thread(t, "SnmpLoadingDock Timeout");
        // start this thread so the client doesn't have to
        ct.start();                
        requestCounter = new Integer(0);
    }
    
    /**
     * Sends a PDU-Request.
     *
     * @return  true on success, false on failure.
     */
    private boolean sendPdu(PduRequest pduRequest, 
            int requestId, boolean untracked) {
        // Here we grab the netio permission to send a packet
        if(DiscoveryState.getState() == 1) {
            PrivilegeManager.enablePrivilege("UniversalConnect");
        }
        else if(DiscoveryState.getState() == 2) {
            PolicyEngine.assertPermission(PermissionID.NETIO);
        }               
        Pdu requestPdu = pduRequest.toPdu();
        // This id is the key in pendingOrders and the value handlePacket() matches replies by.
        requestPdu.setRequestId(requestId);        
                      
        byte[] data = null;
        Pair result = null;
        SnmpCodec codec; 
        try {
            // An unknown peer version fails every listener of the request with 115, and nothing is
            // sent.
            codec = SnmpVersionFactory.forVersion(
                pduRequest.getPeer().getVersion());
        }
        catch(IllegalArgumentException ex) {
            String host = pduRequest.getPeer().getHost();
            Log2.getLogger().error("SNMP service unable to send PDU to " 
                    + host + ": (" + ex.getMessage() + ")");
            // drop the packet on the floor
            failRequest(pduRequest, 115);
            return false;
        }
        Object remoteId = null;
        int maxResponse = 0;
        // determine the proper tooBig value: SNMP v1 and v2c requests use the
        // receive buffer size if the user has asked for it;  all other
        // requests take the value from the peer.
        if ((pduRequest.getPeer().getVersion() == 0 ||
            pduRequest.getPeer().getVersion() == 1) && useRequestSize) {
            // For versions 0 and 1 with ignoreV1V2PduSizeLimit set, the local receive buffer size
            // is the limit. Otherwise the peer's security level value is passed as is.
            maxResponse = bufferSize;
        }
        else {
            maxResponse = pduRequest.getPeer().getAuthentication().
                getSecurityLevel();
        }
        try {
            // result is (encoded bytes, length in bytes); both are used for the datagram below.
            result = codec.encode(pduRequest.getPeer(), maxResponse, 
                requestPdu);
        }
        catch(BadPduException ex) {
            String host = pduRequest.getPeer().getHost();
            Log2.getLogger().error("SNMP service unable to send PDU to " 
                    + host + ": (" + "(" + ex.getMessage() + ")");
            // drop the packet on the floor
            failRequest(pduRequest, 119);
            return false;
        }
        catch (EncodingException ex) {
            String host = pduRequest.getPeer().getHost();
            Log2.getLogger().error("SNMP service unable to send PDU to " 
                    + host + ": (" + "(" + ex.getMessage() + ")");
            // drop the packet on the floor
            failRequest(pduRequest, 115);
            return false;
        }
        // request too big?
        catch(ArrayIndexOutOfBoundsException ex) {                       
            // the request does not fit into a packet.
            int originalSize = pduRequest.getSize();
            // if clerk size > 1, then create multiple, smaller requests from
            // this one.
            if(originalSize > 1 && pduRequest.isFixedSize()) {
                // The encoder signals an oversized packet with ArrayIndexOutOfBoundsException. A
                // fixed-size request is split in two, so size 5 becomes (0, 2) and (2, 3). Each
                // half goes through sendTracked(), so it gets a fresh id, is tracked whatever
                // untracked was, and may split again.
                try {
                    // send the first half of the list
                    if(!sendTracked(new PduRequest(pduRequest, 0, 
                        originalSize / 2))) {
                        // Every false return from sendPdu() has already notified that request's
                        // listeners, so here only the second half still needs failing.
                        String host = pduRequest.getPeer().getHost();
                        Log2.getLogger().error("SNMP service unable to send " 
                            + "PDU to " + host + " (requests too big).");                
                        // fail the last half of the list
                        failRequest(new PduRequest(pduRequest, originalSize / 2, 
                            originalSize - originalSize / 2), 
                                1);
                        return false;
                    }
                }
                catch(StackOverflowError e) {
                    String host = pduRequest.getPeer().getHost();
                    Log2.getLogger().error("SNMP service unable to send " 
                        + "PDU to " + host + " (requests too big).");                
                    // fail the whole request
                    failRequest(pduRequest, 1);
                    return false;                   
                }
                // send the last half of the list
                // the last half may be > the first half
                try {                        
                    // Returns the second half's result; true only if both halves were sent.
                    return sendTracked(new PduRequest(pduRequest, originalSize / 2, 
                        originalSize - originalSize / 2));
                }
                catch(StackOverflowError e) {
                    String host = pduRequest.getPeer().getHost();
                    Log2.getLogger().error("SNMP service unable to send " 
                        + "PDU to " + host + " (requests too big).");                
                    // fail the last half of the list
                    failRequest(new PduRequest(pduRequest, originalSize / 2, 
                        originalSize - originalSize / 2), 
                            1);
                    return false;                                      
                }
            }
            // else return a tooBig error to the listener and discard the
            // request.
            else {
                String host = pduRequest.getPeer().getHost();
                Log2.getLogger().error("SNMP service unable to send PDU to " 
                        + host + " (request too big).");
                // Requests that cannot be split fail every listener with 1.
                failRequest(pduRequest, 1);
                return false;
            }
        }        
        // finally, create a datagram packet and send it
        DatagramPacket outPacket = new DatagramPacket(
            (byte[])result.first, ((Integer)result.second).
                intValue(), pduRequest.getPeer().getAddress(), 
                    pduRequest.getPeer().getPort());
        
        // The socket is captured once so recoverSocket() can tell whether another thread has
        // already replaced it.
        DatagramSocket localSocket = socket;
        Integer uniqueId = new Integer(requestId);
        if(!untracked) {
            // The order is registered before sending, so a reply that arrives before send()
            // returns still finds it.
            pendingOrders.put(uniqueId, pduRequest);
        }
        
        try {
            localSocket.send(outPacket);
            // tell the timeout service to nanny this transaction
            if(!untracked) {
                // The third argument is the delay in milliseconds from now. Scheduling only after
                // a successful send means a failed send never times out.
                t.schedule(this, uniqueId, pduRequest.getRequestId());
            }
        }
        catch(IOException e) {
            if(!untracked) {
                // remove it!  the schedule call was never made, so it has no
                // chance of timing out.
                pendingOrders.remove(uniqueId);
            }
            // Every listener gets 114. Recovery is skipped once stop2() has closed the dock, since
            // the socket was then closed on purpose.
            failRequest(pduRequest, 114);
            if(!closed) {
                // attempt to recover
                if(Log2.getLogger().isEnabled(1)) {
                    Log2.getLogger().logMessage(e.getMessage());
                }
                recoverSocket(localSocket);
            }
            return false;
        }   
        if(JSnmpConfig.isDumpPackets() && 
            Log2.getLogger().isEnabled(4)) {
            // dump the packet to the DEBUG channel
            Log2.getLogger().debug("OUTGOING PACKET\n" + 
                AddressFormatter.hexDump(outPacket.getData()) + "\n");
        }
        return true;
    }
    
    /**
     * Sends the given PDU Request without tracking it for timeouts and
     * retransmission.
     *
     * @return  true if the request was sent,
     *          false if it failed.
     */
    public boolean sendUntracked(PduRequest pduRequest, int requestId) {
        // Untracked requests are not put in pendingOrders. A reply to one is logged as having no
        // matching order and never reaches listeners.
        return sendPdu(pduRequest, requestId, true);
    }

    /**
     * requestId must be an Integer, otherwise a ClassCastException is thrown. The request is sent
     * untracked.
     */
    public boolean send(PduRequest pduRequest, Object requestId) {
        return sendUntracked(pduRequest, ((Integer) requestId).intValue());
    }

    /**
     * Sends the given PDU request and tracks it for retransmission.
     *
     * @return  true if the request was sent,
     *          false if it failed.
     */
    public boolean sendTracked(final PduRequest pduRequest) {
        int request;
        synchronized(counterLock) {
            // Ids stay positive. Incrementing past Integer.MAX_VALUE wraps to a negative value,
            // and the counter restarts at 1. After a wrap, ids repeat.
            requestCounter = new Integer(requestCounter.intValue() + 1);
            if(requestCounter.intValue() <= 0) {
                requestCounter = new Integer(1);
            }
            request = requestCounter.intValue();
        }
        return sendPdu(pduRequest, request, false);
    }

    /**
     * Extracts the request ID from a response PDU and dispatches the
     * response to the matching request.
     */
    private void handlePacket(final DatagramPacket packetIn) {         
        int offset = 0;
        int remoteId;
        try{                
            AsnInputStream packetStream = new AsnInputStream(packetIn.getData());
            // Only the outer sequence header and the version are read here. The codec for that
            // version then extracts the request id from the raw bytes. Only versions 0, 1 and 3
            // are recognised.
            packetStream.readSequenceLength();

            switch(packetStream.readInteger().intValue()) { 
                case 0: 
                    remoteId = SnmpV1Codec.getInstance().getRequestId(
                        packetIn.getData());
                    break;
                case 1: 
                    remoteId = SnmpV2cCodec.getInstance().getRequestId(
                        packetIn.getData());
                    break;
                case 3: 
                    remoteId = SnmpV3Codec.getInstance().getRequestId(
                        packetIn.getData());
                    break;
                default:
                    Log2.getLogger().error("SNMP service received invalid PDU from " 
                        + AddressFormatter.formatAddress(packetIn.getAddress().
                            getAddress()) 
                            + ".  Some requests may timeout.");
                    // no reply here
                    return;            
            }                
        }            
        catch(Exception ex) {
            // An unparsable packet is dropped without touching pendingOrders, so its request, if
            // any, ends by timing out.
            Log2.getLogger().error("SNMP service received invalid PDU from " + 
                AddressFormatter.formatAddress(packetIn.getAddress().
                    getAddress()) + ".  Some requests may timeout.");
            return;
        }
        PduRequest pduRequest = null;

        try {
            // Removing the order claims it. Whichever of this reply and onTimeout() removes it
            // first handles it, and the other finds null. Hashtable makes the remove atomic.
            pduRequest = (PduRequest)(pendingOrders.remove(
                new Integer(remoteId)));
            if(pduRequest != null) {
                // Decoded with the codec of the request's peer version, not the version read from
                // the packet.
                Pdu incomingPdu = SnmpVersionFactory.forVersion(
                    pduRequest.getPeer().getVersion()).decode(
                        pduRequest.getPeer(), packetIn);
                // if this is a good reply, notify listeners.  otherwise,
                // handle errors.
                if(incomingPdu.getErrorStatus() == 0) { 
                    applyResponse(pduRequest, incomingPdu);
                }
                else {
                    handleErrorStatus(pduRequest, incomingPdu);
                }
            }
            else {
                Log2.getLogger().warn("SNMP service received PDU without matching "
                    + "order from " 
                    + AddressFormatter.formatAddress(packetIn.getAddress().
                        getAddress()) 
                        + ";  consider increasing SnmpOrderInfo timeout "
                        + "value.");
            }
        }
        catch(BadPduException ex) {
            // A claimed order can no longer time out, so each failure after the claim fails all
            // its listeners with 134 rather than leaving them waiting.
            Log2.getLogger().error("SNMP service received invalid PDU from " + 
                AddressFormatter.formatAddress(packetIn.getAddress().
                    getAddress()) + "(" + ex.getMessage() 
                    + ").  Some requests may timeout.");
            failRequest(pduRequest, 134);
        }
        catch(IllegalArgumentException ex) {
            failRequest(pduRequest, 134);
            Log2.getLogger().error("SNMP service received invalid PDU from " + 
                AddressFormatter.formatAddress(packetIn.getAddress().
                    getAddress()) + "(" + ex.getMessage() 
                    + ").  Some requests may timeout.");
        }
        catch(AsnException ex) {
            Log2.getLogger().error("SNMP service received invalid PDU from " + 
                AddressFormatter.formatAddress(packetIn.getAddress().
                    getAddress()) + "(" + ex.getMessage() 
                    + ").  Some requests may timeout.");
            failRequest(pduRequest, 134);
        }
        // incomplete reply
        catch(IOException ex) {
            Log2.getLogger().error("SNMP service received incomplete PDU from " + 
                AddressFormatter.formatAddress(packetIn.getAddress().
                    getAddress()) + "(" + ex.getMessage() 
                    + ").  Some requests may timeout.");
            failRequest(pduRequest, 134);
        }
        catch(Exception e) {      
            Log2.getLogger().error("SNMP service received invalid PDU from " + 
                AddressFormatter.formatAddress(packetIn.getAddress().
                    getAddress()) + ".  Some requests may timeout.");
            failRequest(pduRequest, 134);          
        }
    }

    /**
     * Handles a good response.
     *
     */
    private void applyResponse(final PduRequest pduRequest, 
            final Pdu incomingPdu) {
        // check for an error report PDU
        if(incomingPdu.getPduType() == -88) {           
            // A report PDU never reaches listeners as data. A single-varbind report whose OID is
            // one of the six listed maps to 125 through 130; any other report fails with 134.
            int error = 134;            
            if(incomingPdu.getVarBindCount() == 1) {                
                String v = incomingPdu.getVarBind(0).getOid();
                if(v.equals("1.3.6.1.6.3.15.1.1.1.0")) {
                    error = 125;
                }
                else if(v.equals("1.3.6.1.6.3.15.1.1.2.0")) {
                    error = 126;
                }   
                else if(v.equals("1.3.6.1.6.3.15.1.1.3.0")) {
                    error = 127;
                }   
                else if(v.equals("1.3.6.1.6.3.15.1.1.4.0")) {
                    error = 128;
                }   
                else if(v.equals("1.3.6.1.6.3.15.1.1.5.0")) {
                    error = 129;
                }   
                else if(v.equals("1.3.6.1.6.3.15.1.1.6.0")) {
                    error = 130;
                }   
            }
            failRequest(pduRequest, error);                     
            return;
        }
        // this PDU is a complete request/response transaction...
        Pdu requestPdu = pduRequest.toPdu(); 
        PduResponseListener[] occupants = 
            pduRequest.getHandlers();
        // how many varBinds were in the outgoing packet?
        int offset = pduRequest.getSize();
        // how many varBinds in the incoming packet?
        int inBindCount = incomingPdu.getVarBindCount();
        // a special case:  the request had no varbinds to begin with.
        if(requestPdu.getVarBindCount() == 0) {
            // A request with no varbinds still notifies the first handler, with null, so at least
            // one handler must exist.
            occupants[0].onVarBind(null); 
        }
        // in the normal case:  
        else {
            // if the first varbind is sysUpTime, supply its timeTicks to
            // the varbinds.
            long timeTicks = 0; 
            // With retrieveTimeStamps on and sysUpTime as the first returned varbind, its value is
            // stamped on every varbind of this response, including itself. Otherwise each varbind
            // gets 0. The value must be a Long.
            if(inBindCount > 0 && JSnmpConfig.retrieveTimeStamps) { 
                PduVarBind first = incomingPdu.getVarBind(0);
                if(first.getOid().equals("1.3.6.1.2.1.1.3.0")) { 
                    timeTicks = ((Long)first.getValue()).longValue(); 
                }
            }                                  
            // Bounded by both counts: extra varbinds in the response are ignored, and missing ones
            // are handled below.
            for (int x = 0; x < inBindCount && x < offset; x++) {
                PduVarBind varBind = incomingPdu.getVarBind(x);
                varBind.setTimeTicks(timeTicks);
                // notify the listener of the error
                byte valueType = varBind.getValueType();
                // These three value types reach the listener as errors 122, 123 and 124 instead of
                // as values.
                if(valueType == -128) {
                    occupants[x].onError(122); 
                }
                else if(valueType == -127) {
                    occupants[x].onError(123);
                }
                else if(valueType == -126) {
                    occupants[x].onError(124);
                }
                // notify the listener of the success
                else {
                    occupants[x].onVarBind(varBind);
                }
            }
            // fewer varbinds came back than were requested
            if(inBindCount < offset) {
                // For example, with 5 varbinds requested and 3 returned, listeners 3 and 4 get
                // 131.
                Log2.getLogger().warn("SNMP service received PDU with less " 
                    + "varBinds (" + inBindCount + ") than clerks (" + offset 
                    + ") from " + AddressFormatter.formatAddress(incomingPdu.
                        getSourceAddress()) 
                        + ".");
                // notify listeners that the rest are erred
                for(int j = inBindCount; j < offset; j++) {
                    occupants[j].onError(131);
                }
            }
        }
    }


    /**
     * Handles an error message.
     *
     */
    private void failRequest(final PduRequest pduRequest, 
            final int errorCode){
        // Each of the request's getSize() handlers gets the same code, so the handler array must
        // be at least that long.
        PduResponseListener[] occupants = pduRequest.getHandlers();
        // how many varBinds were in the outgoing packet?
        int offset = pduRequest.getSize();
        // notify listeners that the rest are erred
        for(int j = 0; j < offset; j++) {
            occupants[j].onError(errorCode);
        }
    }
    
    /**
     * Handles the return of a PDU with an error status.  In the case of 
     * tooBig, the request is re-partitioned until the size of the original 
     * request is small enough to fit the response.  Other errors are
     * returned to the listener which was waiting for that specific clerk.
     *
     */
    private void handleErrorStatus(final PduRequest pduRequest, 
            final Pdu incomingPdu){
        // if we are here, the PDU has the wrong status:  
        // do conversions and/or recursion.
        PduResponseListener[] occupants = pduRequest.getHandlers();
        // how many varBinds were in the outgoing packet?
        int outBindCount = pduRequest.getSize();
        int errorStatus = incomingPdu.getErrorStatus();
        // get the error index;  the response pdu is one-based and we need
        // zero-based.
        int errorIndex = incomingPdu.getErrorIndex() - 1;
        // we don't know which request caused the error.
        if(incomingPdu.getErrorIndex() == 0) {
            // An error index of 0 names no varbind. A tooBig (1) on a fixed-size request of
            // several varbinds resends each varbind as its own request. Anything else goes to all
            // listeners as the raw status.
            if(errorStatus == 1 &&
                pduRequest.isFixedSize() &&
                    outBindCount > 1) {
                for(int i = 0; i < outBindCount; i++) {
                    // recursively handle the small requests.
                    sendTracked(new PduRequest((PduRequest)pduRequest, 
                        i, 1));
                }
            }
            // if not a tooBig error, then do what the PDU tells us
            else {
                for(int i = 0; i < outBindCount; i++) {
                    occupants[i].onError(errorStatus);
                }
            }
            return;
        }        
        // The status is negated only on this path; the unknown-index path above has already
        // returned with it unchanged.
        if(JSnmpConfig.enabled) {
            errorStatus *= -1;
        }        
        // if it's one discrete request, then fail it.
        if(outBindCount == 1 || !pduRequest.isFixedSize()) {            
            // For an error index of 3 (errorIndex 2) in 5 varbinds: listeners 0 and 1 get 120,
            // listener 2 gets the status, and listeners 3 and 4 get 121.
            if(outBindCount > 1) {
                // the error index tells us which VarBind failed.
                for(int i = 0; i < errorIndex; i++) {
                    occupants[i].onError(120);
                }
                // notify listener of failure
                occupants[errorIndex].onError(errorStatus);
                // fail the remaining VarBinds.
                for(int i = errorIndex + 1; i < outBindCount; i++) {
                    occupants[i].onError(121);
                }
            }
            else if(outBindCount == 1) {
                occupants[0].onError(errorStatus);
            }
        }
        // retransmit the part of the original array before the error index,
        // then handle the erred element and the rest of the array.
        else {
            // recursively handle the retry of the good elements 
            // by building a new PDU.
            if(errorIndex > 0) {
                // The varbinds before the erred one are resent together, for example (0, 2) for
                // errorIndex 2.
                sendTracked(new PduRequest((PduRequest)pduRequest, 
                    0, errorIndex));
            }
            // on tooBig, break the rest of the array into discrete requests.
            if(incomingPdu.getErrorStatus() == 1) {
                // The tooBig test above reads the PDU's own status, because errorStatus may be
                // negated. From errorIndex on, each varbind is resent alone.
                for(int i = errorIndex; i < outBindCount; i++) {
                    sendTracked(new PduRequest((PduRequest)pduRequest, 
                        i, 1));
                }
            }
            // notify the listener of the error
            else {
                // Only the erred varbind's listener gets the status. The varbinds after it are
                // resent as one request, for example (3, 2) for errorIndex 2 of 5.
                occupants[errorIndex].onError(errorStatus);                                               
                // retransmit the remaining values.
                if(errorIndex + 1 < outBindCount) {    
                    sendTracked(new PduRequest((PduRequest)pduRequest, 
                        errorIndex + 1, outBindCount - (errorIndex + 1)));
                }
            }
        }
    }


    /**
     * Handles a retryable failure due to a non-response from a remote agent.
     *
     */
    private void retryRequest(PduRequest pduRequest) {
        // there were no answers in this session.  For multiple varBinds,
        // resend each one as a single request if configured so.
        if(JSnmpConfig.retryPackedTimeouts && 
                pduRequest.getSize() > 1 && pduRequest.isFixedSize()) {
            // With retryPackedTimeouts, a packed request that timed out is resent as
            // single-varbind requests, and its own retry count is not decremented.
            int start = 0;
            // skip resending system uptime if it is first
            if(JSnmpConfig.retrieveTimeStamps && 
                pduRequest.getVarBind(0).getOid().
                equals("1.3.6.1.2.1.1.3.0")) {
                // Index 0 is not resent when it is the sysUpTime timestamp varbind.
                start = 1;
            }
            int size = pduRequest.getSize();
            for(int i = start; i < size; i++) {
                this.sendTracked(new PduRequest(pduRequest, i, 1));
            }
        }
        // retransmit if there are retries remaining
        else if(pduRequest.getRetryCount() > 0) {
            // Each retransmission goes through sendTracked() and gets a new request id, so a late
            // reply to the earlier id finds no order.
            pduRequest.decrementRetry();
            sendTracked(pduRequest);
        }
        // none remaining:  notify the listeners that there were no responses
        else {
            PduResponseListener[] occupants = pduRequest.getHandlers();
            // how many varBinds were in the outgoing packet?
            int offset = pduRequest.getSize();
            // notify listeners that the rest are erred
            for(int j = 0; j < offset; j++) {
                // With retries exhausted, each listener gets 112.
                occupants[j].onError(112);
            }   
        }
    }

    /**
     * Handles a packet time out by sending a retry packet to the agent
     * or generating a time out error to the user
     *
     */
    public void onTimeout(Object timeoutID) {
        // if the packet was received, ignore the timeout -- it was already
        // removed.
        PduRequest pduRequest = (PduRequest)pendingOrders.remove(timeoutID);
        // Runs on the countdown thread, so retries and their sends also happen on that thread.
        if(pduRequest != null) {
            retryRequest(pduRequest);
        }
    }

    /**
     * Stops receiver thread and closes this loading dock.
     */
    public synchronized void stop2(){
        if(Log2.getLogger().isEnabled(4)) {
            Log2.getLogger().info("Stopping the SnmpLoadingDock");
        }
        // closed is set before the socket is closed, so the receiver treats the resulting receive
        // error as shutdown and does not recover the socket.
        closed = true;
        // setting this to null will cause the receiverThread to exit.
        receiverThread = null;
        // close the datagram socket.
        socket.close();
        // kill the timeout service
        t.stop();
    }

    /**
     * Notifies listeners of incoming PDU responses and errors.
     */
    public void run() {
        if(Log2.getLogger().isEnabled(4)) {
            Log2.getLogger().debug("SnmpLoadingDock.run(): thread is starting");
        }
        try
        {
            // Here we grab the netio permission to receive a packet
            if(DiscoveryState.getState() == 1) {
                PrivilegeManager.enablePrivilege("UniversalConnect");
            }
            else if(DiscoveryState.getState() == 2) {
                PolicyEngine.assertPermission(PermissionID.NETIO);
            }        
            // One packet is reused for every receive.
            DatagramPacket inPacket = new DatagramPacket(
                new byte[bufferSize], bufferSize);
            while (receiverThread == Thread.currentThread()) {
                try{
                    // The socket is reread on each pass, so after recoverSocket() the next receive
                    // uses the new socket. The local copy is what recoverSocket() compares
                    // against. The length is reset before each receive because receive() shrinks
                    // it to the size of the datagram received.
                    DatagramSocket localSocket = socket;
                    try {                    
                        // remove length issue
                        inPacket.setLength(bufferSize);
                        localSocket.receive(inPacket);
                        if (JSnmpConfig.isDumpPackets() && 
                            Log2.getLogger().isEnabled(4)) {
                            // write this to the log
                            Log2.getLogger().debug("INCOMING PACKET\n" + 
                                AddressFormatter.hexDump(inPacket.getData()) + 
                                    "\n");
                        }
                        handlePacket(inPacket);
                    }
                    catch(IOException e) {
                        // the socket was closed by stop2()
                        if (closed) {
                            if(Log2.getLogger().isEnabled(4)) {
                                Log2.getLogger().info("The SnmpLoadingDock socket has closed.");
                            }
                            // continue rechecks the loop condition, which stop2() has already made
                            // false.
                            continue;
                        }
                        // retry the receive once before recovering the socket
                        if(DiscoveryState.getState() == 1) {
                            // In state 1 a failed receive is retried once on the same socket, and
                            // the socket is recovered only if that also fails. The retry is
                            // skipped once receiverThread is null.
                            if (receiverThread != null) {
                                try {                    
                                    // remove length issue
                                    inPacket.setLength(bufferSize);
                                    localSocket.receive(inPacket);
                                    if (JSnmpConfig.isDumpPackets() && 
                                        Log2.getLogger().isEnabled(4)) {
                                        // write this to the log
                                        Log2.getLogger().debug("INCOMING PACKET\n" + 
                                            AddressFormatter.hexDump(inPacket.getData()) + 
                                                "\n");
                                    }
                                    handlePacket(inPacket);
                                }
                                catch(IOException ie) {
                                    // attempt to recover
                                    if(Log2.getLogger().isEnabled(1)) {
                                        Log2.getLogger().logMessage(ie.getMessage());
                                    }
                                    recoverSocket(localSocket);
                                }
                            }
                        }                        
                        else {
                            // attempt to recover
                            if(Log2.getLogger().isEnabled(1)) {
                                Log2.getLogger().logMessage(e.getMessage());
                            }
                            recoverSocket(localSocket);
                        }
                    }
                }
                catch(OutOfMemoryError oome) {
                    // not much we can do here, we can't even log the message
                    // since we pass around strings, which will require memory.
                    System.gc();
                    // An OutOfMemoryError does not end the receiver; it tries to free memory and
                    // receives again.
                    System.runFinalization();
                }
                catch(ThreadDeath tde) {
                    if(Log2.getLogger().isEnabled(4)) {
                        Log2.getLogger().debug(
                                "SnmpLoadingDock.run(): thread is exiting");
                    }
                    // ThreadDeath is rethrown so a stopped thread actually ends.
                    throw tde;
                }                
            }
        }
        finally {
            if(Log2.getLogger().isEnabled(4)) {
                Log2.getLogger().debug("SnmpLoadingDock.run(): thread is exiting");
            }
        }
    }

    /**
     * Called when the datagram socket produces an I/O error.
     *
     */
    private synchronized void recoverSocket(DatagramSocket culprit) {
        // is this error from the current socket?  Only the first thread to
        // get here replaces the socket;  later ones see a different socket
        // and do nothing.
        if(culprit == socket) {
            // close the socket and reopen it.
            try {
                Log2.getLogger().error("SNMP service communication layer encountered "
                    + "socket failure."); 
                if(Log2.getLogger().isEnabled(1)) {
                    Thread.currentThread();
                    // Prints the current stack to standard error.
                    Thread.dumpStack();
                }
                socket.close();
                try {
                    // The old port is tried first so the local port stays the same where possible.
                    // Otherwise the socket moves to any free port, and localPort follows it.
                    socket = new DatagramSocket(localPort);
                }
                // if we can't re-open at this port, then allow it to migrate
                // to a random port.
                catch(SocketException ex) {
                    socket = new DatagramSocket();
                }
                catch(SecurityException ex) {
                    socket = new DatagramSocket();
                }
                // set buffer sizes to the configured values
                SnmpServiceLocator.setSocketBufferSizes(socket);
                localPort = socket.getLocalPort();
                Log2.getLogger().error("SNMP service communication layer "
                    + "restarted successfully.");
            }
            catch(SocketException e) {
                // A failure opening the fallback socket or setting its buffer sizes becomes a
                // plain Error, which nothing in this class catches, so the calling thread ends.
                throw new Error("SNMP service communication layer cannot "
                    + "re-establish communication; SNMP service is inactive.");
            }
            catch(SecurityException e) {
                throw new Error("SNMP service communication layer cannot "
                    + "re-establish communication; SNMP service is inactive.");
            }
        }
    }

    /**
     * Used by the anonymous Countdown in the constructor to reach the receiver thread and the
     * socket.
     */
    public static Thread getReceiverThread(SnmpLoadingDock dock) {
        return dock.receiverThread;
    }

    public static DatagramSocket getSocket(SnmpLoadingDock dock) {
        return dock.socket;
    }

}
