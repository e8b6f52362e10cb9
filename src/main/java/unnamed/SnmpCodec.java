package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * One implementation per SNMP message version. encode fills a buffer of max_packet_size bytes, so
 * callers must send only the returned length, not the whole buffer.
 */
public interface SnmpCodec {

	/**
	 * Encodes the PDU for the target into a buffer of the given size.
	 *
	 * @param target
	 * @param max_packet_size
	 * @param pdu
	 * @return the buffer and the encoded length
	 * @throws BadPduException
	 * @throws ArrayIndexOutOfBoundsException
	 * @throws EncodingException
	 */
	Pair encode(Connection target, int max_packet_size, Pdu pdu)
			throws BadPduException, ArrayIndexOutOfBoundsException, EncodingException;

	/**
	 * Decodes a received packet into a PDU.
	 *
	 * @param target
	 * @param packet
	 * @return pdu
	 * @throws BadPduException
	 * @throws AsnException
	 * @throws IOException
	 */
	Pdu decode(Connection target, DatagramPacket packet)
			throws BadPduException, AsnException, IOException;
}
