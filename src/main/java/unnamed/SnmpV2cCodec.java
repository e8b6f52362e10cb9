/*
 * Encodes and decodes SNMP version 2c messages with the same placeholder-and-back-patch scheme as
 * the version 1 codec, but without trap translation or tag checks. encode writes the community,
 * the PDU header and the varbinds into one buffer and returns it with its length. decode reads the
 * same fields back into a Pdu addressed from the packet source. getInstance hands out one shared
 * instance.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.util.Vector;

public class SnmpV2cCodec implements SnmpCodec {
	private static SnmpV2cCodec instance;

	public synchronized static SnmpV2cCodec getInstance() {
		if (instance == null) {
			instance = new SnmpV2cCodec();
		}
		return instance;
	}

	private SnmpV2cCodec() {
	}

	public Pair encode(Connection target, int max_packet_size, Pdu pdu)
			throws BadPduException, ArrayIndexOutOfBoundsException, EncodingException {

		int start = 0;
		int start_varbind;
		int start_pdu;
		int end;
		byte[] retval = new byte[max_packet_size];
		try {
			end = AsnWriter.encodeSequence(retval, start, 0);
			end = AsnWriter.encodeInteger(retval, end, BigInteger.valueOf(target.getVersion()));

			// use community according to pdu type
			if (pdu.getType() == -93) {
				end = AsnWriter.encodeOctetString(
						retval, end, ((BasicKey) target.getSecurity()).getWriteCommunity());
			} else {
				end = AsnWriter.encodeOctetString(
						retval, end, ((BasicKey) target.getSecurity()).getReadCommunity());
			}
			end = AsnWriter.encodeTag(retval, end, pdu.getType());
			// start_pdu and start_varbind record the placeholder positions that are rewritten
			// after the varbinds.
			start_pdu = end;
			end = AsnWriter.encodeLength16(retval, end, 0);

			end = AsnWriter.encodeInteger32(retval, end, pdu.getRequestId());

			end = AsnWriter.encodeInteger(retval, end, BigInteger.valueOf(pdu.getErrorStatus()));
			end = AsnWriter.encodeInteger(retval, end, BigInteger.valueOf(pdu.getErrorIndex()));
			start_varbind = end;
			end = AsnWriter.encodeSequence(retval, end, 0);

			int varBindCount = pdu.getVarBindCount();

			// Unlike version 1, varbind value types are not checked before writing.
			for (int i = 0; i < varBindCount; i++) {
				end =
						AsnWriter.encodeVarBind(
								retval,
								end,
								pdu.getVarBind(i).getOid(),
								pdu.getVarBind(i).getValueType(),
								pdu.getVarBind(i).getValue());
			}
			// Each length counts the bytes after its own header: 4 for a sequence, 3 for the PDU
			// length field.
			AsnWriter.encodeSequence(retval, 0, end - 4);
			AsnWriter.encodeLength16(retval, start_pdu, end - start_pdu - 3);
			AsnWriter.encodeSequence(retval, start_varbind, end - start_varbind - 4);

			// The same nocmufixup-controlled compaction as version 1 applies to tag -93.
			if (!Boolean.getBoolean("nocmufixup") && pdu.getType() == -93) {
				end -= AsnWriter.shrinkHeader(retval, end, start_pdu, start_varbind);
			}
		} catch (IllegalArgumentException e) {
			throw new EncodingException(e.getMessage());
		}
		return new Pair(retval, new Integer(end));
	}

	public Pdu decode(Connection target, DatagramPacket packet)
			throws BadPduException, AsnException, IOException {
		Vector vbs = new Vector();
		AsnInputStream in = new AsnInputStream(packet.getData());
		in.readSequenceLength();
		BigInteger version = in.readInteger();
		// The version must match the target's; the community is skipped without a check.
		if (version.intValue() != target.getVersion()) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		in.readOctetString();
		byte pduType = in.readByte();
		in.readLength();

		int requestId = in.readInteger().intValue();
		int errorStatus = in.readInteger().intValue();
		int errorIndex = in.readInteger().intValue();
		int tempLen = in.readSequenceLength();
		// len2 is the absolute end of the varbind list; varbinds are read until the position
		// reaches it.
		int len2 = in.getPosition() + tempLen;

		while (in.getPosition() < len2) {
			PduVarBind v = new PduVarBind(in);
			vbs.addElement(v);
		}
		return new Pdu(pduType, requestId, errorStatus, errorIndex, vbs, packet.getAddress().getAddress());
	}

	/**
	 * Reads the request id from a raw message without decoding the varbinds; only a version field
	 * of 1 is accepted.
	 */
	public int getRequestId(byte[] data) throws BadPduException, AsnException, IOException {
		AsnInputStream in = new AsnInputStream(data);
		in.readSequenceLength();
		BigInteger version = in.readInteger();
		if (version.intValue() != 1) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		in.readOctetString();
		in.readByte();
		in.readLength();
		return in.readInteger().intValue();
	}
}
