package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

public interface SnmpCodec {

	/**
	 * Encodes the PDU for the target into a buffer of the given size.
	 *
	 * @param target
	 * @param max_packet_size
	 * @param pdu
	 * @return the buffer and the encoded length
	 * @throws SnmpException2
	 * @throws ArrayIndexOutOfBoundsException
	 * @throws DiscoveryException
	 */
	ResultPair encode(SnmpTarget target, int max_packet_size, Pdu pdu)
			throws SnmpException2, ArrayIndexOutOfBoundsException, DiscoveryException;

	/**
	 * Decodes a received packet into a PDU.
	 *
	 * @param target
	 * @param packet
	 * @return pdu
	 * @throws SnmpException2
	 * @throws AsnException
	 * @throws IOException
	 */
	Pdu decode(SnmpTarget target, DatagramPacket packet)
			throws SnmpException2, AsnException, IOException;
}
