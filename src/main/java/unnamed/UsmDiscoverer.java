package unnamed;

import java.net.DatagramPacket;

/**
 *  Message security processing for SNMP v3 connections: encodes outgoing
 *  messages, processes incoming messages and creates security models,
 *  performing USM engine discovery where required.
 */

public interface UsmDiscoverer {
  /**
   *  Get the value used as salt in the local engine ID.
   */
  public int getSeedSalt();  
  
  /**
  *  Encode a message according to the connection parameters.
  *
  * @param conn
  *          The connection to use.
  * @param splen
  *          The size of the output buffer.
  * @param sp
  *          The encoded message header.
  * @param data
  *          The encoded scoped PDU.
  * @return Pair
  *         A Pair consisting of a byte array representing the encoded message
  *         and the length of the message.
  * @exception BadPduException
  *              Raised if errors occurred encountered during processing.
  */
  public Pair encodeForTarget(Connection conn, int splen, byte[] sp, byte[] data)
     throws BadPduException;
     
/**
  *  Process an incoming request.
  *
  * @param conn
  *          The connection to use.
  * @param pkt
  *          The packet received.
  * @return byte[] The byte representation of the data to examine.
  */
  public byte[] processIncoming(Connection conn, DatagramPacket pkt)
     throws BadPduException;

  /**
  *  Create the security model for the connection, performing engine discovery where required.
  *
  * @param conn
  *          The connection to use.
  */
  public SecurityModel createMessage(Connection conn)
     throws BadPduException;

  /**
   *  Check whether the security parameters use user-based security (model=3).
   *
   * @param model
   *          The security model used.
   * @return boolean Returns true if user-based security is being used otherwise
   *         false.
   */
  public boolean isUserBasedModel(int model);
     
}
