/*
 * Builds and parses SNMP version 3 messages and leaves the security layer to a module looked up by
 * the target's security model in the provider's PduRegistry. encode writes the message header into
 * one buffer and the scoped PDU into another, then has the module combine them through
 * encodeForTarget. decode first passes the whole packet through the module's processIncoming and
 * then parses the bytes it returns. getInstance hands out one shared instance.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.SocketException;
import java.util.Vector;

public class SnmpV3Codec implements SnmpCodec {
	private static SnmpV3Codec instance;

	public synchronized static SnmpV3Codec getInstance() {
		if (instance == null) {
			instance = new SnmpV3Codec();
		}
		return instance;
	}

	private SnmpV3Codec() {
	}

	public Pair encode(Connection target, int max_packet_size, Pdu pdu)
			throws BadPduException, ArrayIndexOutOfBoundsException, EncodingException {

		try {
			int start_security = 0;
			int start_pdu;
			int start_small = 0;

			byte[] empty = new byte[0];
			// hdrBuf holds the header, whose sequence lengths stay at their zero placeholders
			// here; outBuf holds the scoped PDU, whose lengths are back-patched below.
			byte[] hdrBuf = new byte[max_packet_size];
			byte[] outBuf = new byte[max_packet_size];
			int end = AsnWriter.encodeSequence(hdrBuf, start_security, 0);

			end = AsnWriter.encodeInteger(hdrBuf, end, BigInteger.valueOf(target.getVersion()));

			end = AsnWriter.encodeSequence(hdrBuf, end, 0);

			// The PDU's request id is also written as the message id, which decode and
			// getRequestId later read back.
			end = AsnWriter.encodeInteger32(hdrBuf, end, pdu.getRequestId());

			// max_packet_size is written as the maximum message size.
			end = AsnWriter.encodeInteger(hdrBuf, end, BigInteger.valueOf(max_packet_size));

			// security
			byte[] flags = new byte[1];
			flags[0] = ((ProtocolHeader) target.getSecurity()).getFlags();

			byte type = pdu.getType();

			// Only these five PDU tags get the extra flag bit; the other tags keep the flags from
			// the target's security settings.
			if (type == -96
					|| type == -95
					|| type == -93
					|| type == -91
					|| type == -90) {
				flags[0] |= 4; // report bit
			}
			end = AsnWriter.encodeOctetString(hdrBuf, end, flags);

			end =
					AsnWriter.encodeInteger(
							hdrBuf,
							end,
							BigInteger.valueOf(((ProtocolHeader) target.getSecurity()).getSecurityModel()));

			// scoped PDU
			start_pdu = AsnWriter.encodeSequence(outBuf, start_small, 0);

			byte[] engineID = target.getContextEngineId();
			// An empty context engine id or name is written as a zero-length octet string.
			if (engineID.length == 0) {
				end = AsnWriter.encodeOctetString(outBuf, start_pdu, empty);
			} else {
				end = AsnWriter.encodeOctetString(outBuf, start_pdu, engineID);
			}
			byte[] name = target.getContextName();
			if (name.length == 0) {
				end = AsnWriter.encodeOctetString(outBuf, end, empty);
			} else {
				end = AsnWriter.encodeOctetString(outBuf, end, name);
			}
			end = AsnWriter.encodeTag(outBuf, end, pdu.getType());

			start_small = end;
			end = AsnWriter.encodeLength16(outBuf, end, 0);

			end = AsnWriter.encodeInteger32(outBuf, end, pdu.getRequestId());

			end = AsnWriter.encodeInteger(outBuf, end, BigInteger.valueOf(pdu.getErrorStatus()));
			end = AsnWriter.encodeInteger(outBuf, end, BigInteger.valueOf(pdu.getErrorIndex()));

			int begVarBind = end;
			end = AsnWriter.encodeSequence(outBuf, end, 0);

			int varBindCount = pdu.getVarBindCount();

			for (int i = 0; i < varBindCount; i++) {
				end =
						AsnWriter.encodeVarBind(
								outBuf,
								end,
								pdu.getVarBind(i).getOid(),
								pdu.getVarBind(i).getValueType(),
								pdu.getVarBind(i).getValue());
			}
			// Lengths are back-patched as in the other codecs: sequence headers take 4 bytes, the
			// PDU length field 3.
			AsnWriter.encodeSequence(outBuf, 0, end - 4);
			AsnWriter.encodeLength16(outBuf, start_small, end - start_small - 3);
			AsnWriter.encodeSequence(outBuf, begVarBind, end - begVarBind - 4);

			// The security module builds the final message from both buffers. A null result
			// becomes an EncodingException carrying error message 119; otherwise its Pair is
			// returned unchanged.
			Pair obF =
					((PduRegistry) ProviderLocator.getProvider().getPduRegistry())
							.lookup(((ProtocolHeader) target.getSecurity()).getSecurityModel())
							.encodeForTarget(target, max_packet_size, hdrBuf, outBuf);

			if (obF == null) {
				throw new EncodingException(Messages.getErrorMessage(119));
			} else {
				return obF;
			}
		} catch (SocketException e) {
			throw new EncodingException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new EncodingException(e.getMessage());
		}
	}

	public Pdu decode(Connection target, DatagramPacket packet)
			throws BadPduException, AsnException, IOException {
		AsnInputStream in = new AsnInputStream(packet.getData());
		in.readSequenceLength();
		BigInteger version = in.readInteger();
		// The outer version must be 3 before the packet is handed to the security module.
		if (version.intValue() != 3) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		byte[] scopedPdu =
				((PduRegistry) ProviderLocator.getProvider().getPduRegistry())
						.lookup(((ProtocolHeader) target.getSecurity()).getSecurityModel())
						.processIncoming(target, packet);
		if (scopedPdu == null) {
			throw new BadPduException(Messages.getErrorMessage(119));
		}
		// The returned bytes are parsed again from the start: the version, then the header
		// sequence, whose message id becomes the Pdu's request id.
		AsnInputStream in2 = new AsnInputStream(scopedPdu);
		in2.readSequenceLength();
		version = in2.readInteger();
		if (version.intValue() != 3) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		in2.readSequenceLength();
		int id = in2.readInteger().intValue();
		in2.readInteger();
		byte[] tmpFlags = in2.readOctetString();
		// Skips the security model, then a tag and length, then the security parameters sequence,
		// one field at a time.
		in2.readInteger();
		in2.readByte();
		in2.readLength();
		in2.readSequenceLength();
		in2.readOctetString();
		in2.readInteger();
		in2.readInteger();
		in2.readOctetString();
		in2.readOctetString();
		in2.readOctetString();
		// With flags 3 or 7 (the same value without and with bit 4), an extra tag and length are
		// skipped before the scoped PDU.
		if (tmpFlags[0] == 7 || tmpFlags[0] == 3) {
			in2.readByte();
			in2.readLength();
		}
		in2.readSequenceLength();
		in2.readOctetString();
		in2.readOctetString();
		// Of the scoped PDU, only the tag, error status, error index and varbinds are kept; the
		// inner request id is read and discarded.
		byte tag = in2.readByte();
		in2.readLength();
		in2.readInteger();
		int errStatus = in2.readInteger().intValue();
		int errIndex = in2.readInteger().intValue();
		int tempLen = in2.readSequenceLength();
		// Varbinds are read until the position reaches the end declared by the varbind sequence.
		int len2 = in2.getPosition() + tempLen;
		Vector vbs = new Vector();
		while (in2.getPosition() < len2) {
			PduVarBind v1 = new PduVarBind(in2);
			vbs.addElement(v1);
		}
		return new Pdu(tag, id, errStatus, errIndex, vbs, packet.getAddress().getAddress());
	}

	/**
	 * Returns the message id, the first integer of the header sequence, which encode fills from
	 * the request id.
	 */
	public int getRequestId(byte[] data) throws BadPduException, AsnException, IOException {
		AsnInputStream in = new AsnInputStream(data);
		in.readSequenceLength();
		BigInteger version = in.readInteger();
		if (version.intValue() != 3) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		in.readSequenceLength();
		return in.readInteger().intValue();
	}
}
