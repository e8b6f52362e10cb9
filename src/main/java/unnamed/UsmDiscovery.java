package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Date;

/**
 *  Performs USM (User-based Security Model) engine discovery for SNMPv3 connections.
 *  Sends discovery requests to obtain remote engine identification and timing information,
 *  then creates the appropriate security model for authenticated or unauthenticated communication.
 */
public class UsmDiscovery implements UsmDiscoverer {

  private static int seedSalt = 3;
  private KeyedTimeStamp localEngine;
  /**
   * The error counters are static, so all instances share them. They change only when
   * parseResponse runs with silent false.
   */
  private static int notInTimeWindowCount = 0;
 /** Report OID for "notInTimeWindow" condition (time window failure) */
  private static String timeWindowReportOid = "1.3.6.1.6.3.15.1.1.2.0";
  private static int wrongDigestCount = 0;
 /** Report OID for unknown engine ID condition */
  private static String unknownEngineIdReportOid = "1.3.6.1.6.3.15.1.1.4.0";
  private static int unknownEngineIdCount = 0;  
  private static int decryptionErrorCount = 0;

 /**
  *  Sends a SNMPv3 report message to the requesting node.
  *  The report is either an unknown engine ID report or a not-in-time-window report.
  *
  *  @param packet  The received packet containing the request from the remote node
  *  @param requestId  The request ID from the original message
  *  @param securityKey  User name to echo in the report
  *  @param senderEngineUnknown  true if sender's engine ID is unknown to us, indicates which report type to send
  */
  private void sendReport(DatagramPacket packet, Integer requestId, byte[] securityKey, boolean senderEngineUnknown) {
    // Any failure is swallowed, including a report that outgrows the 484-byte buffer. The report
    // is best effort, and parseResponse still returns null.
    try {
      int bytesProcessed = 0;
      int maxBufferSize = 484;
      byte[] dataBuffer = new byte[maxBufferSize];
      
      // Encode SNMPv3 message header
      bytesProcessed = BerEncoder.encodeInteger(dataBuffer, BerEncoder.encodeSequence(dataBuffer, bytesProcessed, 0), BigInteger.valueOf(3));

      int headerStartPos = bytesProcessed;
      // Encode message ID and maximum message size
      bytesProcessed = BerEncoder.encodeInteger(dataBuffer, BerEncoder.encodeInteger32(dataBuffer, BerEncoder.encodeSequence(dataBuffer, bytesProcessed, 0), requestId.intValue()), BigInteger.valueOf(maxBufferSize));

      byte[] emptyFlags = new byte[1];
      emptyFlags[0] = (byte) 0x00;
      bytesProcessed = BerEncoder.encodeInteger(dataBuffer, BerEncoder.encodeOctetString(dataBuffer, bytesProcessed, emptyFlags), BigInteger.valueOf(3));

      // Sequence headers are written first with length 0 and patched once their end is known. The
      // subtracted 4 is the header's own size, so it must keep that width when rewritten. A header
      // at 5 whose content ends at 30 gets length 21.
      BerEncoder.encodeSequence(dataBuffer, headerStartPos, bytesProcessed - headerStartPos - 4);

      // Encode security parameters section
      bytesProcessed = BerEncoder.encodeTag(dataBuffer, bytesProcessed, (byte) 0x04);
      int securityParamsPos = bytesProcessed;
      // This 16-bit length field takes 3 bytes, which is why 3 is subtracted when it is patched.
      bytesProcessed = BerEncoder.encodeLength16(dataBuffer, bytesProcessed, 0);
      int seqStartPos = bytesProcessed;

      // Encode authoritative engine ID from security parameters
      bytesProcessed = BerEncoder.encodeOctetString(dataBuffer, BerEncoder.encodeSequence(dataBuffer, bytesProcessed, 0), localEngine.getKey());

      Pair engineInfo = localEngine.getElapsed();
      Integer engineBootCount = (Integer) engineInfo.first;
      Integer engineTime = (Integer) engineInfo.second;

      // Encode boot count and engine time
      bytesProcessed = BerEncoder.encodeInteger(dataBuffer, BerEncoder.encodeInteger(dataBuffer, bytesProcessed, BigInteger.valueOf(engineBootCount.intValue())), BigInteger.valueOf(engineTime.intValue()));

      // Encode user name
      bytesProcessed = BerEncoder.encodeOctetString(dataBuffer, bytesProcessed, securityKey);

      // The authentication and privacy parameters are empty octet strings, and the flags are 0x00,
      // so the report carries no digest and no encryption.
      bytesProcessed = BerEncoder.encodeTag(dataBuffer, bytesProcessed, (byte) 0x04);
      bytesProcessed = BerEncoder.encodeLength(dataBuffer, bytesProcessed, 0);
      bytesProcessed = BerEncoder.encodeTag(dataBuffer, bytesProcessed, (byte) 0x04);
      bytesProcessed = BerEncoder.encodeLength(dataBuffer, bytesProcessed, 0);

      // Calculate and encode lengths
      BerEncoder.encodeLength16(dataBuffer, securityParamsPos, bytesProcessed - securityParamsPos - 3);

      BerEncoder.encodeSequence(dataBuffer, seqStartPos, bytesProcessed - seqStartPos - 4);

      // Encode scoped PDU section
      int scopedPduPos = bytesProcessed;
      bytesProcessed = BerEncoder.encodeOctetString(dataBuffer, BerEncoder.encodeSequence(dataBuffer, bytesProcessed, 0), localEngine.getKey());
      bytesProcessed = BerEncoder.encodeTag(dataBuffer, bytesProcessed, (byte) 0x04);
      bytesProcessed = BerEncoder.encodeLength(dataBuffer, bytesProcessed, 0);
      bytesProcessed = BerEncoder.encodeTag(dataBuffer, bytesProcessed, (byte) 0xA8);
      int encryptedScopePos = bytesProcessed;
      bytesProcessed = BerEncoder.encodeLength16(dataBuffer, bytesProcessed, 0);

      // Encode request ID, error status, error index
      bytesProcessed = BerEncoder.encodeInteger32(dataBuffer, bytesProcessed, requestId.intValue());
      bytesProcessed = BerEncoder.encodeInteger(dataBuffer, bytesProcessed, BigInteger.valueOf(0));
      bytesProcessed = BerEncoder.encodeInteger(dataBuffer, bytesProcessed, BigInteger.valueOf(0));

      int varBindPos = bytesProcessed;
      bytesProcessed = BerEncoder.encodeSequence(dataBuffer, bytesProcessed, 0);
      // Send appropriate report type based on error condition

      if (senderEngineUnknown) {
        Integer reportCount = new Integer(unknownEngineIdCount);
        bytesProcessed = BerEncoder.encodeVarBind(dataBuffer, bytesProcessed, unknownEngineIdReportOid, (byte) 0x41, reportCount);
      }
      else {
        Integer reportCount = new Integer(notInTimeWindowCount);
        bytesProcessed = BerEncoder.encodeVarBind(dataBuffer, bytesProcessed, timeWindowReportOid, (byte) 0x41, reportCount);
      }

      // Patches the outer message length at offset 0. All headers use fixed widths, so these
      // patches can run in any order.
      BerEncoder.encodeSequence(dataBuffer, 0, bytesProcessed - 4);

      BerEncoder.encodeSequence(dataBuffer, varBindPos, bytesProcessed - varBindPos - 4);

      BerEncoder.encodeLength16(dataBuffer, encryptedScopePos, bytesProcessed - encryptedScopePos - 3);

      BerEncoder.encodeSequence(dataBuffer, scopedPduPos, bytesProcessed - scopedPduPos - 4);

      // Send report packet

      InetAddress destAddr = packet.getAddress();
      int destPort = packet.getPort();
      DatagramSocket socket = new DatagramSocket();
      DatagramPacket outPkt = new DatagramPacket(dataBuffer, bytesProcessed, destAddr, destPort);
      try {
        socket.send(outPkt);
      }
      finally {
        socket.close();
      }
      if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
        Log2.getLogger().debug("OUTGOING PACKET\n" + AddressFormatter.dump(outPkt.getData()) + "\n");
      }
    }
    catch (Exception e) {
      // errors are ignored
    }
  }

 /**
  *  Performs two-step USM discovery process:
  *  1. Send empty discovery message to learn engine ID, boots, and time
  *  2. Send authenticated discovery message to trigger a report with proper identification
  *  The server reports counters for error conditions, giving us engine information.
  *
  *  @param remoteAddr     Remote host address
  *  @param remotePort     Remote port
  *  @param timeout        Value encoded in the message version field
  *  @param connection  Connection template with credentials
  *  @return  Created and initialized security model
  *  @exception BadPduException  If discovery fails or times out
  */
  private UsmSecurityModel performDiscovery(InetAddress remoteAddr, int remotePort, int timeout, ProtocolHeader connection) throws BadPduException {
    DatagramSocket socket = null;
    try {
      int bytesProcessed = 0;
      int bufferSize = 1400;
      int packetSize = 484;
      int requestId = 0;
      byte[] emptyBytes = new byte[0];
      int pos = 0;
      int version = 0;
      byte[] buffer = new byte[bufferSize];
      byte[] packet = new byte[bufferSize];
      byte[] oid = new byte[bufferSize];

      byte[] flags = new byte[1];

      // == Use two-step process to get engine ID, engine boots, and engine time ==
      // Send first discovery packet (empty)
      
      // Encode message header

      bytesProcessed = BerEncoder.encodeInteger(buffer, BerEncoder.encodeInteger32(buffer, BerEncoder.encodeSequence(buffer, BerEncoder.encodeInteger(buffer, BerEncoder.encodeSequence(buffer, pos, 0), BigInteger.valueOf(timeout)), 0), requestId), BigInteger.valueOf(bufferSize));
      // 0x04 is one of the two values isDiscoveryMessage accepts.
      flags[0] = (byte) 0x04;
      BerEncoder.encodeInteger(buffer, BerEncoder.encodeOctetString(buffer, bytesProcessed, flags), BigInteger.valueOf(3));

      // Encode empty scoped PDU

      int scopeLengthPos = BerEncoder.encodeTag(oid, BerEncoder.encodeOctetString(oid, BerEncoder.encodeOctetString(oid, BerEncoder.encodeSequence(oid, version, 0), emptyBytes), emptyBytes), (byte) 0xA0);
      int length = BerEncoder.encodeInteger(oid, BerEncoder.encodeInteger(oid, BerEncoder.encodeInteger32(oid, BerEncoder.encodeLength16(oid, scopeLengthPos, 0), requestId), BigInteger.valueOf(0)), BigInteger.valueOf(0));
      int startPos = BerEncoder.encodeSequence(oid, length, 0);

      // Calculate lengths
      BerEncoder.encodeSequence(oid, 0, startPos - 4);
      BerEncoder.encodeLength16(oid, scopeLengthPos, startPos - scopeLengthPos - 3);
      BerEncoder.encodeSequence(oid, length, startPos - length - 4);

      // Create temporary security model
      byte[] nullBytes = new byte[0];
      // This temporary model has an empty user, empty keys, level 0 and an empty engine key, so
      // the first request carries no digest.
      ProtocolHeader conn = new ProtocolHeader(nullBytes, nullBytes, nullBytes, 5, 8, (byte) 0x00);
      UsmSecurityModel tempSm = new UsmSecurityModel(conn, new KeyedTimeStamp(new byte[0], new PermissiveAccessPolicy()));

      // Encode secured message
      Pair result = encodeSecured(tempSm, bufferSize, buffer, oid);
      if (result == null) {
        throw (new EncodingException(SnmpErrors.getErrorMessage(119)));
      }
      DatagramPacket responsePkt = new DatagramPacket((byte[]) result.first, ((Integer) result.second).intValue(), remoteAddr, remotePort);

      // Send packet and receive response (receiving once more on timeout on one platform type)
      socket = new DatagramSocket();
      socket.send(responsePkt);
      if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
        Log2.getLogger().debug("OUTGOING DISCOVERY1 PACKET\n" + AddressFormatter.dump(responsePkt.getData()) + "\n");
      }
      DatagramPacket discoveryPkt;
      try {
        discoveryPkt = new DatagramPacket(packet, bufferSize);
        try {
          socket.setSoTimeout(5000); // 5 seconds
        }
        catch (SocketException e) {
          throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(131)));
        }
        socket.receive(discoveryPkt);
        if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
          Log2.getLogger().debug("INCOMING DISCOVERY1 PACKET\n" + AddressFormatter.dump(discoveryPkt.getData()) + "\n");
        }
      }
      catch (IOException e) {
        // A failed receive, including the 5-second timeout, is retried once only when
        // PlatformType.getType() is 1. On every other platform it fails discovery at once.
        if (PlatformType.getType() != 1) {
          throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(131)));
        }
        // Retry receiving once
        discoveryPkt = new DatagramPacket(packet, bufferSize);
        try {
          socket.setSoTimeout(5000); // 5 seconds
        }
        catch (SocketException e1) {
          throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(131)));
        }
        socket.receive(discoveryPkt);
        if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
          Log2.getLogger().debug("INCOMING DISCOVERY1 PACKET\n" + AddressFormatter.dump(discoveryPkt.getData()) + "\n");
        }
      }
      // reverse and silent are both true here, so a digest mismatch in the reply is tolerated and
      // no error counters change.
      byte[] rawData = parseResponse(tempSm, true, true, discoveryPkt);

      // Extract engine information from response
      AsnInputStream encodedParams = new AsnInputStream(rawData);
      encodedParams.readSequenceLength();
      encodedParams.readInteger();
      encodedParams.readSequenceLength();
      encodedParams.readInteger();
      // The peer's maximum message size is capped at 65535 and can only raise packetSize above
      // 484. The second-stage buffers are therefore never smaller than 484 bytes.
      BigInteger maxSize = encodedParams.readInteger().min(BigInteger.valueOf(65535));
      if (packetSize < maxSize.intValue()) {
        packetSize = maxSize.intValue();
      }
      encodedParams.readOctetString();
      encodedParams.readInteger();
      encodedParams.readByte();
      encodedParams.readLength();
      encodedParams.readSequenceLength();
      byte[] engineId = encodedParams.readOctetString();
      BigInteger engineBoots = new BigInteger("0");
      BigInteger vLong = new BigInteger("0");

      // With security level 0 the second exchange is skipped, and boots and time stay 0.
      if (connection.getSecurityLevel() != 0) {
        // Second stage: authenticated request to learn engine boots and time
        requestId++;
        pos = 0;
        version = 0;
        int bufw = packetSize;
        buffer = new byte[bufw];
        packet = new byte[bufw];
        oid = new byte[bufw];

        // Encode message header
        bytesProcessed = BerEncoder.encodeInteger(buffer, BerEncoder.encodeInteger32(buffer, BerEncoder.encodeSequence(buffer, BerEncoder.encodeInteger(buffer, BerEncoder.encodeSequence(buffer, pos, 0), BigInteger.valueOf(timeout)), 0), requestId), BigInteger.valueOf(bufw));
        // 0x05 is the other discovery value. The model below gets an empty privacy key and level
        // byte 1, so the request is authenticated but not encrypted, and the scoped PDU carries
        // the discovered engine ID.
        flags[0] = (byte) 0x05;
        BerEncoder.encodeInteger(buffer, BerEncoder.encodeOctetString(buffer, bytesProcessed, flags), BigInteger.valueOf(3));

        // Encode empty scoped PDU
        scopeLengthPos = BerEncoder.encodeTag(oid, BerEncoder.encodeOctetString(oid, BerEncoder.encodeOctetString(oid, BerEncoder.encodeSequence(oid, version, 0), engineId), emptyBytes), (byte) 0xA0);
        length = BerEncoder.encodeInteger(oid, BerEncoder.encodeInteger(oid, BerEncoder.encodeInteger32(oid, BerEncoder.encodeLength16(oid, scopeLengthPos, 0), requestId), BigInteger.valueOf(0)), BigInteger.valueOf(0));
        startPos = BerEncoder.encodeSequence(oid, length, 0);

        // Calculate lengths
        BerEncoder.encodeSequence(oid, 0, startPos - 4);
        BerEncoder.encodeLength16(oid, scopeLengthPos, startPos - scopeLengthPos - 3);
        BerEncoder.encodeSequence(oid, length, startPos - length - 4);

        // Create authenticated security model
        conn = new ProtocolHeader(connection.getUserName(), connection.getAuthKey(), nullBytes, connection.getAuthProtocol(), connection.getPrivProtocol(), (byte) 1);
        UsmSecurityModel sp = new UsmSecurityModel(conn, new KeyedTimeStamp(engineId, new PermissiveAccessPolicy()));
        result = encodeSecured(sp, bufw, buffer, oid);
        if (result == null) {
          throw (new EncodingException(SnmpErrors.getErrorMessage(119)));
        }

        responsePkt = new DatagramPacket((byte[]) result.first, ((Integer) result.second).intValue(), remoteAddr, remotePort);

        // Send second discovery packet

        socket.send(responsePkt);
        if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
          Log2.getLogger().debug("OUTGOING DISCOVERY2 PACKET\n" + AddressFormatter.dump(responsePkt.getData()) + "\n");
        }

        try {
          discoveryPkt = new DatagramPacket(packet, bufw);
          try {
            socket.setSoTimeout(5000); // 5 seconds
          }
          catch (SocketException e) {
            throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(131)));
          }
          socket.receive(discoveryPkt);
          if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
            Log2.getLogger().debug("INCOMING DISCOVERY2 PACKET\n" + AddressFormatter.dump(discoveryPkt.getData()) + "\n");
          }
        }
        catch (IOException e) {
          if (PlatformType.getType() != 1) {
            throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(131)));
          }
          // Retry receiving once
          discoveryPkt = new DatagramPacket(packet, bufw);
          try {
            socket.setSoTimeout(5000); // 5 seconds
          }
          catch (SocketException e1) {
            throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(131)));
          }
          socket.receive(discoveryPkt);
          if (JSnmpConfig.isDumpPackets() && Log2.getLogger().isLevelEnabled(4)) {
            Log2.getLogger().debug("INCOMING DISCOVERY2 PACKET\n" + AddressFormatter.dump(discoveryPkt.getData()) + "\n");
          }
        }
        rawData = parseResponse(sp, true, true, discoveryPkt);

        // Extract engine time and boots
        encodedParams = new AsnInputStream(rawData);
        encodedParams.readSequenceLength();
        encodedParams.readInteger();
        encodedParams.readSequenceLength();
        encodedParams.readInteger();
        maxSize = encodedParams.readInteger();
        if (packetSize < maxSize.intValue()) {
          packetSize = maxSize.intValue();
        }
        encodedParams.readOctetString();
        encodedParams.readInteger();
        encodedParams.readByte();
        encodedParams.readLength();
        encodedParams.readSequenceLength();
        encodedParams.readOctetString();
        engineBoots = encodedParams.readInteger();
        vLong = encodedParams.readInteger();
      }

      // Create the security model with discovered parameters
      TimedCounter engine = new TimedCounter(engineBoots.intValue(), vLong.intValue());
      KeyedTimeStamp ke = new KeyedTimeStamp(engineId, engine);
      UsmSecurityModel sp = new UsmSecurityModel(connection, ke);
      // packetSize, the larger of 484 and the peer's reported maximum, is passed to
      // setSecurityLevel.
      sp.setSecurityLevel(packetSize);
      return sp;
    }
    catch (IllegalArgumentException e) {
      throw (new BadPduException("USM Discovery: " + e.getMessage()));
    }
    catch (Exception e) {
      // Timeouts, socket errors and parse failures all end here with error 134. Only
      // IllegalArgumentException keeps its own message.
      throw (new BadPduException("USM Discovery: " + SnmpErrors.getErrorMessage(134)));
    }
    finally {
      // The socket is closed on every path, including the retry and error paths.
      if (socket != null) {
        socket.close();
      }
    }
  }

 /**
  *  Constructs a new discovery helper and initializes security parameters
  *  with a default engine ID based on local host information.
  */
  public UsmDiscovery() {
    String uniqueId = null;
    try {
      uniqueId = AddressFormatter.format(InetAddress.getLocalHost().getAddress());
    }
    catch (Exception e) {
      uniqueId = Long.toHexString(new Date().getTime());
    }
    try {
      // The engine key joins the local address (or the current time in hex if the lookup fails),
      // the Runtime object's string and seedSalt. Runtime.toString() is the default Object form,
      // so within one JVM every instance builds the same key from the same address.
      localEngine = new KeyedTimeStamp(new String(uniqueId + ":" + Runtime.getRuntime().toString() + ":" + seedSalt).getBytes("ASCII"), new TimeStampValue());
    }
    catch (UnsupportedEncodingException e) {
      // Falls back to the platform charset if ASCII is unavailable.
      localEngine = new KeyedTimeStamp(new String(uniqueId + ":" + Runtime.getRuntime().toString() + ":" + seedSalt).getBytes(), new TimeStampValue());
    }
  }
  

  public int getSeedSalt() {
    return seedSalt;
  }
  

  public static boolean isKnownMessageType(int t) {
    return (t == 0) || (t == 1) || (t == 3);
  }

 /**
  *  Checks if a message type indicates a discovery message
  *
  *  @param t  Message type from security parameters
  *  @return  true if this is a discovery message type
  */
  public static boolean isDiscoveryMessage(int t) {
    return (t == 4) || (t == 5);
  }

 /**
  *  Checks if message type indicates a report message
  *  @param t  Message type
  *  @return  true if this is a report message
  */
  public static boolean isReportType(int t) {
    return (t == 8);
  }

 /**
  *  Encodes and secures a message with the given security model.
  *  Returns the encoded buffer together with the encoded length.
  */
  private Pair encodeSecured(SecurityModel sp, int dataSize, byte[] securityKey, byte[] scopedPdu) throws BadPduException {
    try {
      byte[] data = new byte[dataSize];
      boolean encryptionPrivFlag = (((UsmSecurityModel) sp).getSecurityInfo().getSecurityLevel() == 3);
      boolean authFlag = (((UsmSecurityModel) sp).getSecurityInfo().getSecurityLevel() != 0);
      // Twelve zero bytes reserve the digest slot, and parseResponse requires exactly 12 bytes
      // there.
      byte[] authCode = new byte[12];
      for (int i = 0; i < 12; i++) {
        authCode[i] = (byte) (0);
      }

      // Extract the header

      System.arraycopy(securityKey, 0, data, 0, securityKey.length);
      AsnInputStream parser = new AsnInputStream(data);
      parser.readSequenceLength();
      parser.readInteger();
      int scopedPdu1 = parser.getPosition();
      parser.readSequenceLength();
      parser.readInteger();
      parser.readInteger();
      parser.readOctetString();
      parser.readInteger();
      int size = parser.getPosition();
      // The header arrives with its own sequence length unset, and it is patched here once the
      // parser has found where the header ends.
      BerEncoder.encodeSequence(data, scopedPdu1, size - scopedPdu1 - 4);

      // Keep track of position of the message security parameters
      int offset = BerEncoder.encodeTag(data, size, (byte) 0x04);
      int paramsLengthPos = offset;
      offset = BerEncoder.encodeLength16(data, offset, 0);
      int dtaptr = offset;

      // Encode engine ID etc. then position before authCode octets
      offset = BerEncoder.encodeOctetString(data, BerEncoder.encodeSequence(data, offset, 0), ((UsmSecurityModel) sp).getEngineInfo().getKey());
      Pair t = ((UsmSecurityModel) sp).getEngineInfo().getElapsed();
      Integer engineBoots = (Integer) t.first;
      Integer engineTime = (Integer) t.second;
      offset = BerEncoder.encodeOctetString(data, BerEncoder.encodeInteger(data, BerEncoder.encodeInteger(data, offset, BigInteger.valueOf(engineBoots.intValue())), BigInteger.valueOf(engineTime.intValue())), ((UsmSecurityModel) sp).getSecurityInfo().getUserName());
      int authCodePos = offset;

      // Encode the authCode and reserve for the salt

      int privLengthPos = 0;
      if (authFlag) {
        offset = BerEncoder.encodeOctetString(data, offset, authCode);
      }
      else {
        offset = BerEncoder.encodeTag(data, offset, (byte) 0x04);
        offset = BerEncoder.encodeLength(data, offset, 0);
      }
      byte[] encSalt = null;
      // The same salt is written into the privacy parameters and later passed to encrypt.
      if (encryptionPrivFlag) {
        encSalt = ((UsmSecurityModel) sp).nextSalt();
        offset = BerEncoder.encodeOctetString(data, offset, encSalt);
      }
      else {
        offset = BerEncoder.encodeTag(data, offset, (byte) 0x04);
        offset = BerEncoder.encodeLength(data, offset, 0);
      }

      // Patch up sequence lengths
      if (encryptionPrivFlag) {
        privLengthPos = BerEncoder.encodeTag(data, offset, (byte) 0x04);
        offset = BerEncoder.encodeLength16(data, privLengthPos, 0);
        // Here offset also covers the 4-byte header of the encrypted octet string (tag plus 3-byte
        // length). That header comes after the security parameters, so it is subtracted again from
        // both lengths.
        BerEncoder.encodeLength16(data, paramsLengthPos, offset - paramsLengthPos - 3 - 4);
        BerEncoder.encodeSequence(data, dtaptr, offset - dtaptr - 4 - 4);
      }
      else {
        BerEncoder.encodeLength16(data, paramsLengthPos, offset - paramsLengthPos - 3);
        BerEncoder.encodeSequence(data, dtaptr, offset - dtaptr - 4);
      }

      // insert the engine ID into the scoped PDU when its context engine ID is empty
      parser = new AsnInputStream(scopedPdu);
      int outerLen = parser.readSequenceLength(); 
      int innerPos = parser.getPosition();
      parser.readByte();
      int innerLen = parser.readLength();
      // An empty context engine ID is replaced by the model's engine key, and the outer length
      // grows by exactly the key length. This holds while the new octet string header is the same
      // size as the empty one it replaces. scopedPdu must be at least dataSize bytes long for the
      // copy back.
      if (innerLen == 0) {
        byte[] tmp2 = new byte[dataSize];
        int tmp4 = BerEncoder.encodeOctetString(tmp2, BerEncoder.encodeSequence(tmp2, 0, outerLen + ((UsmSecurityModel) sp).getEngineInfo().getKey().length), ((UsmSecurityModel) sp).getEngineInfo().getKey());
        System.arraycopy(scopedPdu, parser.getPosition(), tmp2, tmp4, outerLen + innerPos - parser.getPosition()); 
        System.arraycopy(tmp2, 0, scopedPdu, 0, dataSize);
        outerLen += ((UsmSecurityModel) sp).getEngineInfo().getKey().length;
      }
      int length = outerLen + innerPos; 

      if (encryptionPrivFlag) {
        int tmplen = length;

        // pad by hand to a multiple of 8
        if ((length % 8) != 0) { // we need to pad the data to multiple of 8

          byte[] tmpbuf = null;
          // Pads to the next multiple of 8, and each pad byte holds the pad count. For length 45
          // the padding is 3, giving 48 bytes that end 3,3,3.
          int padding = 8 - (length % 8);
          int tmplen2 = length + padding; // extended data
          tmpbuf = new byte[length + padding];
          System.arraycopy(scopedPdu, 0, tmpbuf, 0, length);
          for (int i = tmplen2 - padding; i < tmplen2; i++)     {
            tmpbuf[i] = (byte) padding;
          }
          scopedPdu = tmpbuf;
          length = tmplen2;
        }
        else {
          byte[] tmpbuf = null;

          tmpbuf = new byte[length];
          System.arraycopy(scopedPdu, 0, tmpbuf, 0, length);
          scopedPdu = tmpbuf;
        }

        // fix up sequence lengths.
        BerEncoder.encodeSequence(scopedPdu, 0, tmplen - 4);
        scopedPdu = ((UsmSecurityModel) sp).encrypt(scopedPdu, encSalt);
      }
      System.arraycopy(scopedPdu, 0, data, offset, length);
      // When privacy is off privLengthPos is still 0, so this writes into the outer message
      // header. The encodeSequence call on the next line overwrites those same bytes, so the two
      // calls must stay in this order.
      BerEncoder.encodeLength16(data, privLengthPos, length);
      BerEncoder.encodeSequence(data, 0, length + offset - 4);
      // The digest is computed last, over the whole message with the 12 zero bytes still in its
      // slot. Every length must already be patched here, and changing any byte afterwards
      // invalidates it.
      if (authFlag) {
        BerEncoder.encodeOctetString(data, authCodePos, ((UsmSecurityModel) sp).computeAuthCode(data, offset + length));
      }
      Integer size2 = new Integer(offset + length);
      return new Pair(data, size2);
    }
    catch (BadPduException e) {
      throw (new BadPduException(e.getMessage()));
    }
    catch (Exception e) {
      throw (new BadPduException(SnmpErrors.getErrorMessage(134)));
    }
  }
  

  public Pair encodeForTarget(Connection connection, int dataSize, byte[] securityKey, byte[] scopedPdu) throws BadPduException {
    SecurityModel sp = SnmpServiceLocator.getFactory().getHandler(connection);
    return encodeSecured(sp, dataSize, securityKey, scopedPdu);
  }
  

  /**
   * Compares bytes as signed values, then by length, and returns 0 only when both content and
   * length match.
   */
  private int compareBytes(byte[] a1, byte[] a2) {
    int a1len = a1.length;
    int a2len = a2.length;
    int lenCnt = Math.min(a1len, a2len);
    int index = 0;

    while (lenCnt-- != 0) {
      if (a1[index] != a2[index]) {
        return a1[index] - a2[index];
      }
      index++;
    }
    return a1len - a2len;
  }

 /**
  *  Parses incoming USM message, validates it, decrypts if needed, and returns raw data.
  *  Handles discovery fallback for unknown engines and sends reports for discovery requests.
  *
  *  @param sp  Security model to use for validation
  *  @param reverse  if true, an authentication digest mismatch is tolerated
  *  @param silent  Suppress counter incrementing on errors
  *  @param inMsg  Incoming datagram packet
  *  @return  Raw decrypted message data
  *  @exception BadPduException  If message validation or decryption fails
  */
  private byte[] parseResponse(SecurityModel sp, boolean reverse, boolean silent, DatagramPacket inMsg) throws BadPduException {
    byte[] data = inMsg.getData();
    AsnInputStream AIS = new AsnInputStream(data);
    try {
      // This is the total message size including the outer header, and the digest check spans
      // exactly these bytes.
      int messageSizeAvail = AIS.readSequenceLength() + AIS.getPosition();
      
      int vType = AIS.readInteger().intValue();
      if (vType != 3) {
        throw (new BadPduException(SnmpErrors.getErrorMessage(133)));
      }
      AIS.readSequenceLength();
      Integer requestId = new Integer(AIS.readInteger().intValue());
      AIS.readInteger();
      byte[] type = AIS.readOctetString();
      if (type.length != 1) {
        throw (new BadPduException(SnmpErrors.getErrorMessage(125)));
      }
      vType = AIS.readInteger().intValue();
      if (vType != 3) {
        throw (new BadPduException(SnmpErrors.getErrorMessage(133)));
      }
      AIS.readByte();
      AIS.readLength();
      AIS.readSequenceLength();
      byte[] authoritativeEngineID = AIS.readOctetString();
      BigInteger engineBoots = AIS.readInteger();
      BigInteger engineTime = AIS.readInteger();
      byte[] userName = AIS.readOctetString();

      // A discovery request (type 4 or 0) with an empty user name and engine ID gets an
      // unknown-engine report, and the caller receives null instead of data.
      if ((((type[0] == 4) || (type[0] == 0))) && (userName.length == 0) && (authoritativeEngineID.length == 0)) {
        sendReport(inMsg, requestId, userName, true);
        return null;
      }
      
      // An authenticated discovery request with our engine ID and user, but with boots and time of
      // zero, gets a not-in-time-window report. Null is returned here too.
      if ((((type[0] == 5) || (type[0] == 1))) && (((UsmSecurityModel) sp).getEngineInfo().matchesKey(authoritativeEngineID)) && (compareBytes(userName, ((UsmSecurityModel) sp).getSecurityInfo().getUserName()) == 0) && engineBoots.intValue() == 0 && engineTime.intValue() == 0) {
        sendReport(inMsg, requestId, userName, false);
        return null;
      }

      int authParamPosition = AIS.getPosition();
      byte[] authParams = AIS.readOctetString();
      byte[] privParams = AIS.readOctetString();

      boolean authFlag;
      boolean privFlag; 
      // The flag value decides the checks. 8, 4 and 0 carry neither authentication nor privacy, 9,
      // 5 and 1 authentication only, and 7 and 3 both. Any other value is rejected.
      if ((type[0] == 8) || (type[0] == 4) || (type[0] == 0)) {
        authFlag = false;
        privFlag = false;
      }
      else if ((type[0] == 9) || (type[0] == 5) || (type[0] == 1)) {
        authFlag = true;
        privFlag = false; 
      }
      else if ((type[0] == 7) || (type[0] == 3)) {
        authFlag = true;
        privFlag = true; 
      }
      else { 
        throw (new BadPduException(SnmpErrors.getErrorMessage(132)));
      }

      // The time window is checked before the digest, so an out-of-window message is rejected even
      // when its digest is valid.
      if (authFlag && !((UsmSecurityModel) sp).isAccessAllowed(engineBoots.intValue(), engineTime.intValue())) {
        if (!silent) {
          notInTimeWindowCount++;
        }
        throw (new BadPduException(SnmpErrors.getErrorMessage(126)));
      }

      if (authFlag) {
        if (authParams.length != 12) {
          throw (new BadPduException(SnmpErrors.getErrorMessage(129)));
        }
        byte[] authCode = new byte[12];
        for (int i = 0; i < 12; i++) {
          authCode[i] = (byte) (0);
        }
        // The sender computed the digest with zeros in its slot, so the received value is blanked
        // in the packet buffer before verifying. This changes inMsg's data in place.
        BerEncoder.encodeOctetString(data, authParamPosition, authCode);

        if (!((UsmSecurityModel) sp).verifyAuthCode(data, messageSizeAvail, authParams)) {
          if (!silent) {
            wrongDigestCount++;
          }
          // With reverse true a wrong digest is only counted (when not silent), and processing
          // continues.
          if (!reverse) {
            throw (new BadPduException(SnmpErrors.getErrorMessage(129)));
          }
        }
      }

      if (privFlag) {
        // The encrypted PDU must be an OCTET STRING (tag 4). It is decrypted in place, so the
        // decrypted data keeps the encrypted length.
        int vTag = AIS.readByte();
        if (vTag != 4) {
          if (!silent) {
            wrongDigestCount++;
          }
          throw (new BadPduException(SnmpErrors.getErrorMessage(130)));
        }
        int length = AIS.readLength();
        int position = AIS.getPosition();
        byte[] sData = new byte[length];
        System.arraycopy(data, position, sData, 0, length);
        try {
          sData = ((UsmSecurityModel) sp).decrypt(sData, privParams);
          System.arraycopy(sData, 0, data, position, length);
        }
        catch (BadPduException e) {
          if (!silent) {
            decryptionErrorCount++;
          }
          throw (new BadPduException(e.getMessage()));
        }
      }
      return data;
    }
    catch (Exception e) {
      throw (new BadPduException(SnmpErrors.getErrorMessage(134)));
    }
  }
  

  public byte[] processIncoming(Connection th, DatagramPacket readMsg) throws BadPduException {
    // Connections that need discovery are parsed silently, so their errors leave the static
    // counters untouched.
    boolean direction = th.requiresDiscovery();
    SecurityModel requestKey = SnmpServiceLocator.getFactory().getHandler(th);

    return parseResponse(requestKey, false, direction, readMsg);
  }
  

  public SecurityModel createMessage(Connection th) throws BadPduException {
    ConnectionOptions options;
    SecurityModel sp;
    if (!th.requiresDiscovery()) {
      try {
        ConnectionFactory of = SnmpServiceLocator.getFactory();
        options = of.getOptions(th);
        // Without discovery, the local engine serves as the authoritative engine for this model.
        sp = new UsmSecurityModel((ProtocolHeader) options, localEngine);
        return sp;
      }
      catch (IllegalArgumentException e) {
        throw (new BadPduException("USM Discovery: " + e.getMessage()));
      }
      catch (Exception e) {
        throw (new BadPduException(e.getMessage()));
      }
    }

    ConnectionFactory of = SnmpServiceLocator.getFactory();
    return performDiscovery(of.getAddress(th), of.getPort(th), of.getTimeout(th), (ProtocolHeader) of.getOptions(th));
  }

  public boolean isUserBasedModel(int securityModelType) {
    return securityModelType == 3;
  }
}
