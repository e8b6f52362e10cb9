package unnamed;

import java.math.BigInteger;
import java.net.DatagramPacket;

/**
 * used for discovery purposes
 */
public class DiscoveryPacketCodec {
	
	
/**
 * decode a packet and eventually throw a BadPduException
 * this method is tuned for agent discovery purposes only
 *
 */
 private static byte[] decodeResponse(DatagramPacket pkt) throws Exception { 

	    // a usm model for decoding the report packet
	    UsmSecurityModel usm =  DiscoveryService.buildProbeMessage();

	    // this flag tells us that we have to check the access and zero
	    //   out the authCode in the authHeader
	    boolean checkAuthorization = false;
	    // this flag tells us that the ScopedPDU is encrypted
	    boolean decryptPdu = false;
	    byte[] pktBuf = pkt.getData();
	    AsnInputStream ber = new AsnInputStream(pktBuf);
	    int outerEnd, tag;
	    try {
	      int outerLen = ber.readSequenceLength();

	      outerEnd = outerLen+ber.getPosition();
	      int snmpVer = ber.readInteger().intValue();

	      if (snmpVer != 3) {
	        throw new BadPduException(SnmpErrors.getMessage(133));
	          
	      }
	    ber.readSequenceLength();
	    // now we fetch the msgid
	    Integer msgId = new Integer(ber.readInteger().intValue());
	    // now we read the max len
	    ber.readInteger();
	    // now we're on the msgFlags
	    byte[] msgFlags = ber.readOctetString();
	    if (msgFlags.length != 1) {
	        throw new BadPduException(SnmpErrors.getMessage(125));
	          
	      }
	    // now we check the model and reject any non-USM model
	    int smModel = ber.readInteger().intValue();
	    if (smModel != 3) {
	          throw new BadPduException(SnmpErrors.getMessage(133));
	          
	        }
	    // 0x04 security model data
	    tag = ber.readByte();
	    // move past the length
	    ber.readLength();
	    // move past the 0x30 which is for the SnmpMsgParameters
	    ber.readSequenceLength();
	    ber.readOctetString(); // and don't care about authoritative engine
	    // and we get the remote values used for the access check
	    int rmtX = ber.readInteger().intValue();
	    int rmtY = ber.readInteger().intValue();

	    ber.readOctetString();
	    
	    int authOffs = ber.getPosition();        

	    byte[] authHeader = ber.readOctetString();
	  
	    byte[] salt = ber.readOctetString();

	    // first thing we do is check the permissions
	    switch (msgFlags[0]) {
	      case 8:
	      case 4:
	      case 0:
	        checkAuthorization = false;
	        decryptPdu = false;
	        break;
	      case 9:
	      case 5:
	      case 1:
	        checkAuthorization = true;
	        decryptPdu = false;
	        break;
	      case 7:
	      case 3:
	        checkAuthorization = true;
	        decryptPdu = true;
	        break;
	      default:
	        throw new BadPduException(SnmpErrors.getMessage(132));
	    }
	    if (checkAuthorization && 
	        (usm.isAccessAllowed(rmtX,rmtY) == false)) {
	          throw new BadPduException(SnmpErrors.getMessage(126));
	          
	        }
	    if (checkAuthorization) {
	      if (authHeader.length != 12) {
	            throw new BadPduException(SnmpErrors.getMessage(129));
	              
	          }
	      // now we zap the auth header using this magical number
	      byte[] nulled_buffer = new byte[12];
	      for (int i = 0; i < 12; i++) {
	          nulled_buffer[i] = 0x00;
	        }
	      BerEncoder.encodeOctetString(pktBuf,authOffs,nulled_buffer);
	    }
	    // this is where we decrypt the message as it's encrypted by
	    //   the ScopedPDU starting at pduStart and continuing for
	    //   encrLen
	    if (decryptPdu) {
	      // now we attempt to decrypt the message
	      tag = ber.readByte();
	      if (tag != 4) {
	            throw new BadPduException(SnmpErrors.getMessage(130));
	              
	          }
	      int encrLen = ber.readLength();
	      int pduStart = ber.getPosition();
	      // we copy the encrypted part out of the buffer
	      byte[] encryptedMsg = new byte[encrLen];
	      System.arraycopy(pktBuf,pduStart,encryptedMsg,0,
	              encrLen);

	      try {
	        // now we put the decrypted part back in place
	        byte[] decrypted = usm.decrypt(encryptedMsg, salt);
	        System.arraycopy(decrypted, 0, pktBuf, pduStart, encrLen);
	      }
	      catch (BadPduException e) {
	    	  
	            throw new BadPduException(e.getMessage());
	          
	      }

	    }
	    }
	    catch (Exception e) {
	        throw new BadPduException(SnmpErrors.getMessage(134));
	          
	      }

	    return pktBuf;        
	    
 }

 public static Pair encodeMessage(SecurityModel securityData,int max_len, byte[] snmpMsg, byte[] buf) throws BadPduException {

	    try{
	      // we need several byte buffers
	      byte[] msgBuf = new byte[max_len];
	      UsmSecurityModel usm = (UsmSecurityModel)securityData;
	      // privacy only for security level 3, authentication for any
	      //   level but 0
	      boolean usePrivacy = usm.getHeader().getSecurityLevel() == 3;
	      boolean checkAuthorization = usm.getHeader().getSecurityLevel() != 0;
	      byte[] nulledAuth = new byte[12];
	      for (int i = 0; i < 12; i++) {
	        nulledAuth[i] = 0x00;
	      }

	      System.arraycopy(snmpMsg, 0, msgBuf, 0, snmpMsg.length);
	      AsnInputStream ber = new AsnInputStream(msgBuf);
	      ber.readSequenceLength();
	      ber.readInteger();
	      // now we're on the globaldata
	      int globalStart = ber.getPosition();
	      ber.readSequenceLength();
	      ber.readInteger(); // we don't care about the id
	      ber.readInteger(); // we don't care about the max_len
	      ber.readOctetString(); // and flags
	      ber.readInteger(); // and security model
	      int globalEnd = ber.getPosition();
	      // backpatch the globaldata sequence
	      BerEncoder.encodeSequence(msgBuf, globalStart, globalEnd - globalStart - 4);
	      // now we strip in the security parameters
	      int secLenPtr = BerEncoder.encodeTag(msgBuf,globalEnd,(byte)4);
	      int secSeqPtr = BerEncoder.encodeLength16(msgBuf,secLenPtr,0);
	      int tag = BerEncoder.encodeSequence(msgBuf,secSeqPtr,0);
	      // the engine key
	      tag = BerEncoder.encodeOctetString(msgBuf,tag,usm.getEngineInfo().getKey());

	      Pair retVal2 = usm.getEngineInfo().getElapsed();
	      Integer bootCount = (Integer)retVal2.first;
	      Integer engTime = (Integer)retVal2.second;
	      // we strip in the engine boots
	      tag = BerEncoder.encodeInteger(msgBuf,tag ,BigInteger.valueOf(bootCount.intValue()));
	      // we strip in the engine time
	      tag = BerEncoder.encodeInteger(msgBuf,tag ,BigInteger.valueOf(engTime.intValue()));
	      // the user name
	      tag = BerEncoder.encodeOctetString(msgBuf,tag ,usm.getHeader().getUserName());

	      int authOffs = tag;
	      if (checkAuthorization) {
	        // we strip in 12 octets of 0 which get replaced by the
	        //   auth code at the end
	        tag = BerEncoder.encodeOctetString(msgBuf,tag ,nulledAuth);
	      } 
	      else {
	        tag = BerEncoder.encodeLength(msgBuf,BerEncoder.encodeTag(msgBuf,tag,(byte)4) ,0);
	      }

	      byte[] privSalt = null;
	      if (usePrivacy) {
	    	privSalt = usm.nextSalt();  
	        tag = BerEncoder.encodeOctetString(msgBuf,tag ,privSalt);
	      } else {
	        tag = BerEncoder.encodeLength(msgBuf,BerEncoder.encodeTag(msgBuf,tag,(byte)4) ,0);
	      }

	      // tag in the 0x04 of the encrypted pdu and backpatch the
	      //   security parameters
	      int newPtr = 0x00;
	      if (usePrivacy) {
	        newPtr = BerEncoder.encodeTag(msgBuf,tag ,(byte)4);
	        tag = BerEncoder.encodeLength16(msgBuf,newPtr ,0);
	        BerEncoder.encodeLength16(msgBuf,secLenPtr,tag-secLenPtr-3-4);
	        BerEncoder.encodeSequence(msgBuf,secSeqPtr,tag-secSeqPtr-4-4);
	      } 
	      else {
	        BerEncoder.encodeLength16(msgBuf,secLenPtr,tag-secLenPtr-3);
	        BerEncoder.encodeSequence(msgBuf,secSeqPtr,tag-secSeqPtr-4);
	      }

	      // now the ScopedPDU
	      AsnInputStream pduBer = new AsnInputStream(buf);
	      int pduLen = pduBer.readSequenceLength();
	      int pduHdrLen = pduBer.getPosition();
	      pduBer.readByte();
	      if (pduBer.readLength() == 0) {
	        // the context engine id is empty, so we put the engine key in
	        byte[] filledBuf = new byte[max_len];
	        int ptr = BerEncoder.encodeOctetString(filledBuf,
	                BerEncoder.encodeSequence(filledBuf,0,pduLen+usm.getEngineInfo().getKey().length),
	                usm.getEngineInfo().getKey());
	        System.arraycopy(buf,pduBer.getPosition(),filledBuf,ptr,pduLen+pduHdrLen-pduBer.getPosition());
	        System.arraycopy(filledBuf,0,buf,0,max_len);
	        pduLen += usm.getEngineInfo().getKey().length;
	      }
	      int msg_len = pduLen + pduHdrLen;
	      byte[] outerPduBuf = buf;
	      if (usePrivacy) {
	        int plainLen = msg_len;
	        // we have to be on an 8 byte boundary for the encryption
	        int roundUp = msg_len % 8;
	        byte[] roundedOuterPduBuf;
	        if (roundUp != 0) {
	          roundUp = 8-roundUp;
	          int roundedLen = msg_len + roundUp;
	          roundedOuterPduBuf = new byte[roundedLen];
	          System.arraycopy(outerPduBuf,0,roundedOuterPduBuf,0,msg_len);
	          for (int i = roundedLen-roundUp; i < roundedLen; i++) {
	            roundedOuterPduBuf[i] = (byte)roundUp;
	          }
	          msg_len = roundedLen;
	        }
	        else {
	          roundedOuterPduBuf = new byte[msg_len];
	          System.arraycopy(outerPduBuf,0,roundedOuterPduBuf,0,msg_len);
	        }
	        BerEncoder.encodeSequence(roundedOuterPduBuf,0,plainLen - 4);
	        outerPduBuf = usm.encrypt(roundedOuterPduBuf, privSalt);
	      }

	      // now we copy the ScopedPDU into the message
	      System.arraycopy(outerPduBuf,0,msgBuf,tag,msg_len);
	      BerEncoder.encodeLength16(msgBuf,newPtr,msg_len);
	      // now we wrap up the rest of the stuff
	      BerEncoder.encodeSequence(msgBuf,0,msg_len+tag-4);

	      if (checkAuthorization) {
	        // we now stick in the authentication code
	        BerEncoder.encodeOctetString(msgBuf,authOffs,usm.computeAuthCode(msgBuf,tag+msg_len));
	      }

	      Integer tmpVar4 = new Integer(tag+msg_len);
	      return new Pair(msgBuf,tmpVar4);
	    }
	    catch (BadPduException e1) {
	    	
	    	throw new BadPduException(e1.getMessage());
	    	
	    }
	   catch (Exception e) {
	    	 throw new BadPduException(SnmpErrors.getMessage(134));
	      }
	  }
	 
	 public static byte[] decode(DatagramPacket pkt) throws Exception {
		 return decodeResponse(pkt);
	 }
	 
	 
}
