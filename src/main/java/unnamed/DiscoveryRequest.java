package unnamed;

import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class DiscoveryRequest {

  // population information is sent to us by the sendRequest() method
  // requestId is sent to us by the DiscoveryService class
  public SessionCallback callback;
  public Integer          requestId = null;
  public InetAddress      address;
  public int              port;
  public int              seed;
  public ProtocolHeader options;
  public DatagramSocket socket;

  // the token is handed back by the 1st stage probe
  public byte[]    token = null;

  // the remoteX, remoteY are handed back by the 2nd stage probe
  public BigInteger remoteX = new BigInteger("0");
  public BigInteger remoteY = new BigInteger("0");

  // maxLength is the maximum message length one can transmit
  public int maxLength = 484;

  // time at which the request was started
  public long timestamp = -1;

  public DiscoveryRequest(SessionCallback callback, Integer requestId) {
    this.callback = callback;
    this.requestId = requestId;
  }

  // Discovery State Machine
  // start() method and handleResponse() method drive
  //   the discovery process
   public void start(InetAddress address,int port,int seed, ProtocolHeader options,DatagramSocket socket) {
    // first, we set up the population
    this.address = address;
    this.port = port;
    this.seed = seed;
    this.options = options;

    try {
      this.socket = socket;
      // we move into the 1st probe state
      sendFirstProbe();
    }
    catch (Throwable t) {
      // we fail the request since we couldn't send stage 1
      fail(t);
    }
  }

  // handleResponse processes response packets
  public void handleResponse(byte[] pkt) {
    try {
      // we first extract the information
      AsnInputStream ber = new AsnInputStream(pkt);
      ber.readSequenceLength();

      // we have stage 1 or stage 2
      ber.readInteger(); // and don't care about version
      ber.readSequenceLength();
      ber.readInteger();

      // we raise the max message length if the remote one is larger
      BigInteger rmt_max_len = ber.readInteger().min(BigInteger.valueOf(65535));
      if (maxLength < rmt_max_len.intValue()) {
        maxLength = rmt_max_len.intValue();
      }

      // we skip the flags and the security model
      ber.readOctetString();
      ber.readInteger();
      // now we extract the data
      ber.readByte(); // skip tag
      ber.readLength(); // skip length
      ber.readSequenceLength(); // skip length
      // now we have the authoritative engine information
      byte[] engine_id = ber.readOctetString();

      if (this.token == null) {
        // we set the token and proceed to the second stage probe
        this.token = engine_id;
        if (options.getSecurityLevel() == 0) {
          complete();
        } 
        else {
          sendSecondProbe();
        }
      } 
      else {
        // we read the remote x and y values
        this.remoteX = ber.readInteger();
        this.remoteY = ber.readInteger();
        // we complete this request
        complete();
      }
    }
    catch (Throwable t) {
      // we fail the request
      fail(t);
    }
  }

  // fail() fails the request with the given error
  public void fail(Throwable err) {
    // if the request failure isn't an Exception but an Error,
    //   we pull an Exception from the message
    unregister();
    Exception e = ((err instanceof Exception) ? 
                   ((Exception)err) : 
                   new Exception(err.getMessage()));
    callback.onSessionComplete(null,e);
  }

  public void unregister() { 
    synchronized (DiscoveryService.activeRequests) {
      DiscoveryService.pendingRequests.remove(requestId);
      DiscoveryService.activeRequests.remove(this);
    }
  }

  // now we invoke the callback with the established session object
  public void complete() {
    unregister();
    TimedCounter prunings = new TimedCounter(remoteX.intValue(),
                                           remoteY.intValue());
    // we erect the entry for the agent's user table
    KeyedTimeStamp user_entry = new KeyedTimeStamp(token,prunings);
    try {
      // we formalize the outcome now
      UsmSecurityModel usm = new UsmSecurityModel(options,
                                                 user_entry);
      // we inform this object of the max message length so that
      //   it can safely construct a PDU given a variable binding list
      usm.setMaxMessageSize(maxLength);
      // we pass the completed USM model back to the session object
      callback.onSessionComplete(usm,null);
    }
    catch (Throwable t) {
      // here we fail it
      fail(t);
    }
  }

  // PROBE 1

  // sendFirstProbe() sends the 1st stage probe
  // note there are a number of magical numbers inside this
  public void sendFirstProbe() throws Exception {
	int maxlen = 1400;
	
    int max_len = 484;

    // magical number which gets selectively overwritten
    int newPtr;
    int reqId = requestId.intValue();
    byte[] engineKey = new byte[0];

    // we need several byte buffers
    byte[] buf         = new byte[maxlen];
    byte[] snmp_msg = new byte[maxlen];
    byte[] payloadBuf = new byte[maxlen];
    byte[] octetBuf = new byte[1];
    
    // the logic here is a bit inverted although with a nice rhythm
    //   we start at the inside and work our way out; principally,
    //   this is because we're encoding at an offset, and so the
    //   size of the elements determines where things go in the
    //   buffer

    // The Stage 1 Probe PDU looks like this:
    //  SNMPv3Message ::=
    //  SEQUENCE {
    //   -- identifies the version of the SNMP
    //   version        Integer32 (0 .. 2147483647),
    //   -- administrative 'parameters' for this message
    //   msgGlobalData  SNMPv3MessageGlobalData,
    //   -- security model-dependent parameters, PDU follows
    //   msgSecurityParameters OCTET STRING,
    //   msgData        SNMPv3MessageData -- ScopedPDU
    // }
    //
    //
    //  SNMPv3MessageGlobalData ::=
    //   SEQUENCE {
    //   msgID           MessageID,
    //   msgMaxSize      Integer32 (484 .. 2147483647),
    //   msgFlags        OCTET STRING (SIZE(1)),
    //   msgSecurityModel SnmpSecurityModel
    //  }
    //
    //
    //
    //  SnmpSecurityModel ::= INTEGER (0..2147483647)
    //  SnmpSecurityLevel ::= INTEGER { noAuthNoPriv (1),
    //   authNoPriv  (2), authPriv (3) }
    //
    //
    //  SNMPv3MessageSecurityParameters ::= OCTET STRING
    //
    //
    //  SNMPv3MessageData ::=
    //  CHOICE {
    //   plaintext     ScopedPDU,
    //   encryptedPDU  OCTET STRING -- encrypted ScopedPDU value
    //  }
    //
    //
    //  ScopedPDU ::=
    //  SEQUENCE {
    //   contextEngineID OCTET STRING,
    //   contextName     OCTET STRING,
    //   data            ANY -- e.g., PDUs as defined in [RFC1905]
    //  }

    // first the message header with the global data
    int msgPtr = BerEncoder.encodeSequence(snmp_msg,0,0);
    msgPtr = BerEncoder.encodeInteger(snmp_msg,msgPtr,BigInteger.valueOf(seed));
    msgPtr = BerEncoder.encodeSequence(snmp_msg,msgPtr,0);
    msgPtr = BerEncoder.encodeInteger32(snmp_msg,msgPtr,reqId);
    msgPtr = BerEncoder.encodeInteger(snmp_msg,msgPtr,BigInteger.valueOf(maxlen));
    // msgFlags: reportable
    octetBuf[0] = 4;
    msgPtr = BerEncoder.encodeOctetString(snmp_msg,msgPtr,octetBuf);
    // msgSecurityModel: USM
    BerEncoder.encodeInteger(snmp_msg,msgPtr,BigInteger.valueOf(3));

    // looks like we have to do scoped-pdu by hand as the builtin
    // one will be encoded within the 0x30
    int tag = BerEncoder.encodeSequence(payloadBuf,0,0);
    
    // context engine id
    tag = BerEncoder.encodeOctetString(payloadBuf,tag,engineKey);

    // now encode a null for context name

    tag = BerEncoder.encodeOctetString(payloadBuf,tag,engineKey);


    // now encode an 0xa0 for the data and set newPtr for the
    //   len16 later on on the encode algorithm
    tag = BerEncoder.encodeTag(payloadBuf,tag,(byte)0xa0);
    newPtr = tag;
    tag = BerEncoder.encodeLength16(payloadBuf,tag,0);

    // now we encode a request id
    tag = BerEncoder.encodeInteger32(payloadBuf,tag,reqId);

    
    //  now we encode 2 0x00s for error_index and error status

    tag = BerEncoder.encodeInteger(payloadBuf,tag,BigInteger.valueOf(0));

    
    tag = BerEncoder.encodeInteger(payloadBuf,tag,BigInteger.valueOf(0));
    
    //  now we do the 0x30 for the variable binding list
    int bindTag = tag;
    tag = BerEncoder.encodeSequence(payloadBuf,tag,0);

    //  now we backpatch the encode of the ScopedPDU
    BerEncoder.encodeSequence(payloadBuf,0,tag-4);
    BerEncoder.encodeLength16(payloadBuf,newPtr,tag-newPtr-3);
    //  now we backpatch the sequence encode around the variable binding
    //   list
    BerEncoder.encodeSequence(payloadBuf,bindTag,tag-bindTag-4);

    byte[] customEngineKey = new byte[0];
    ProtocolHeader options = new ProtocolHeader(customEngineKey,customEngineKey,customEngineKey,5,8,(byte)0x00);
    
    UsmSecurityModel usmModel = new UsmSecurityModel(options,new KeyedTimeStamp(new byte[0],new PermissiveAccessPolicy()));
    
    // now we can encode the thing back	
    Pair result = DiscoveryPacketCodec.encodeMessage(usmModel,maxlen,snmp_msg,payloadBuf);
    
    if (result == null) {
        throw new EncodingException(SnmpErrors.getMessage(119));
      }
    DatagramPacket pkt = new DatagramPacket((byte[])result.first,((Integer)result.second).intValue(),address,port);
    socket.send(pkt);
    
    if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isEnabled(4)) {
      Log2.getLogger().debug("OUTGOING DISCOVERY1 PACKET\n" +
                             AddressFormatter.format(pkt.getData()) + "\n");
    }
  }

  // PROBE 2

  // sendSecondProbe() sends the 2nd stage probe
  public void sendSecondProbe() throws Exception {
	byte[] engineKey = new byte[0];
    byte[] reportable_discovery_buff = new byte[1];
 
    // the logic here is a bit inverted although with a nice rhythm
    //   we start at the inside and work our way out; principally,
    //   this is because we're encoding at an offset, and so the
    //   size of the elements determines where things go in the
    //   buffer

    // The Stage 2 Probe PDU is very similar to the stage 1
    //   probe, the info sent in the msgGlobalData is a bit different

    // magic number which gets selectively overwritten
    int newPtr;
    int reqId = requestId.intValue();

    // we need several byte buffers
    int maxlen = this.maxLength;
    byte[] buf = new byte[maxlen];
    byte[] snmp_msg = new byte[maxlen];
    byte[] payloadBuf = new byte[maxlen];

    // first the message header with the global data
    int msgPtr = BerEncoder.encodeSequence(snmp_msg,0,0);
    msgPtr = BerEncoder.encodeInteger(snmp_msg,msgPtr,BigInteger.valueOf(seed));
    msgPtr = BerEncoder.encodeSequence(snmp_msg,msgPtr,0);
    msgPtr = BerEncoder.encodeInteger32(snmp_msg,msgPtr,reqId);
    msgPtr = BerEncoder.encodeInteger(snmp_msg,msgPtr,BigInteger.valueOf(maxlen));
    // msgFlags: authenticated and reportable
    reportable_discovery_buff[0] = 5;
    msgPtr = BerEncoder.encodeOctetString(snmp_msg,msgPtr,reportable_discovery_buff);
    // msgSecurityModel: USM
    BerEncoder.encodeInteger(snmp_msg,msgPtr,BigInteger.valueOf(3));
    
    // looks like we have to do scoped-pdu by hand as the builtin
    // one will be encoded within the 0x30
    int tag = BerEncoder.encodeSequence(payloadBuf,0,0);
            
    // context engine id
    tag = BerEncoder.encodeOctetString(payloadBuf,tag,token);

    // now encode a null for context name

    tag = BerEncoder.encodeOctetString(payloadBuf,tag,engineKey);

    tag = BerEncoder.encodeTag(payloadBuf,tag,(byte)0xa0);
    newPtr = tag;
    tag = BerEncoder.encodeLength16(payloadBuf,tag,0);
    // now we encode a request id
    tag = BerEncoder.encodeInteger32(payloadBuf,tag,reqId);
    tag = BerEncoder.encodeInteger(payloadBuf,tag,BigInteger.valueOf(0));
    // now we encode an 0x00 for the error_status
    tag = BerEncoder.encodeInteger(payloadBuf,tag,BigInteger.valueOf(0));
    // now we do the 0x30 for the variable binding list
    int bindTag = tag;
    tag = BerEncoder.encodeSequence(payloadBuf,tag,0);

    // now we backpatch the encode of the ScopedPDU
    BerEncoder.encodeSequence(payloadBuf,0,tag-4);
    BerEncoder.encodeLength16(payloadBuf,newPtr,tag-newPtr-3);
    // now we backpatch the sequence encode around the variable binding
    //   list
    BerEncoder.encodeSequence(payloadBuf,bindTag,tag-bindTag-4);

   
    byte[] customEngineKey = new byte[0];

    ProtocolHeader options = new ProtocolHeader(this.options.getUserName(),this.options.getAuthKey(),customEngineKey,this.options.getAuthProtocol(),this.options.getPrivProtocol(),(byte)1);
    
    UsmSecurityModel usmModel = new UsmSecurityModel(options,new KeyedTimeStamp(token,new PermissiveAccessPolicy()));
    
    // now we can encode the thing back	
    Pair result = DiscoveryPacketCodec.encodeMessage(usmModel,maxlen,snmp_msg,payloadBuf);
    
    if (result == null) {
        throw new EncodingException(SnmpErrors.getMessage(119));
      }

    DatagramPacket pkt = new DatagramPacket((byte[])result.first,((Integer)result.second).intValue(),address,port);
    socket.send(pkt);
    
    if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isEnabled(4)) {
        Log2.getLogger().debug("OUTGOING DISCOVERY2 PACKET\n" +
                               AddressFormatter.format(pkt.getData()) + "\n");
      }
    
  }
}
