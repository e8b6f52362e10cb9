/*
 * Encodes and decodes SNMP version 1 messages as BER bytes through AsnWriter and AsnInputStream.
 * encode writes each header with a zero length, appends the fields and varbinds, then back-patches
 * every length once the end offset is known. For traps, encode turns the leading varbinds into the
 * version 1 trap fields, and decode rebuilds a timestamp varbind and a trap OID varbind from those
 * fields. getInstance hands out one shared instance, and no state is kept between calls.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Vector;

public class SnmpV1Codec implements SnmpCodec {
	private static SnmpV1Codec instance;

	private SnmpV1Codec() {
	}

	// get, get-next, set and v1 trap PDU tags
	private boolean isSupportedPduType(byte type) {
		switch (type) {
			case -96:
			case -95:
			case -93:
			case -92:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Varbind value tags that encode accepts; any other tag aborts encoding with an
	 * EncodingException.
	 */
	private boolean isSupportedVarbindType(byte type) {
		switch (type) {
			case 2:
			case 4:
			case 5:
			case 6:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
				return true;
			default:
				return false;
		}
	}

	public synchronized static SnmpV1Codec getInstance() {
		if (instance == null) {
			instance = new SnmpV1Codec();
		}
		return instance;
	}

	public Pair encode(Connection target, int max_packet_size, Pdu pdu)
			throws BadPduException, ArrayIndexOutOfBoundsException, EncodingException {
		String oid;
		BigInteger trapNumber;
		BigInteger specificNumber;
		int start = 0;
		int start_pdu;
		int start_small;
		int end;
		// The whole message is built in this one buffer; writing past max_packet_size shows up as
		// an ArrayIndexOutOfBoundsException.
		byte retval[] = new byte[max_packet_size];
		try {
			if (!isSupportedPduType(pdu.getType())) {
				throw new EncodingException(
						"Unsupported request type " + (new Byte(pdu.getType())).intValue());
			}
			// Outer sequence header with length 0, patched once the end of the message is known.
			end = AsnWriter.encodeSequence(retval, start, 0);
			end = AsnWriter.encodeInteger(retval, end, BigInteger.valueOf(target.getVersion()));

			// Tag -93 is sent with the write community, every other tag with the read community.
			if (pdu.getType() == -93) {
				end = AsnWriter.encodeOctetString(
						retval, end, ((BasicKey) target.getSecurity()).getWriteCommunity());
			} else {
				end = AsnWriter.encodeOctetString(
						retval, end, ((BasicKey) target.getSecurity()).getReadCommunity());
			}
			end = AsnWriter.encodeTag(retval, end, pdu.getType());
			start_pdu = end;
			end = AsnWriter.encodeLength16(retval, end, 0);

			// v1 traps carry enterprise, agent address, trap numbers and timestamp instead of request fields
			if (pdu.getType() == -92) {
				// The first three varbinds carry the agent address, the timestamp and the trap
				// OID, and each is checked here by its value tag.
				if (pdu.getVarBind(0).getValueType() != 64) {
					throw new EncodingException("Unexpected type ("
							+ (new Byte(pdu.getVarBind(0).getValueType())).intValue()
							+ ") for first object in varbind list "
							+ "(expected SnmpConstants.ASN_IPADDRESS)");
				}
				if (pdu.getVarBind(1).getValueType() != 67) {
					throw new EncodingException("Unexpected type ("
							+ (new Byte(pdu.getVarBind(1).getValueType())).intValue()
							+ ") for first object in varbind list "
							+ "(expected SnmpConstants.ASN_TIMETICKS)");
				}
				if (pdu.getVarBind(2).getValueType() != 6) {
					throw new EncodingException("Unexpected type ("
							+ (new Byte(pdu.getVarBind(2).getValueType())).intValue()
							+ ") for second object in varbind list "
							+ "(expected SnmpConstants.ASN_OID)");
				}

				// inspect varbind 2 as oid
				oid = new String((String) ((pdu.getVarBind(2)).getValue()));
				String v2TrapOidPrefix = new String("1.3.6.1.6.3.1.1.5.");
				// For generic traps the last arc minus one gives the trap number and the OID is
				// cut back to the prefix; e.g. 1.3.6.1.6.3.1.1.5.3 gives trap 2, specific 0. A
				// non-numeric suffix throws NumberFormatException, which the
				// IllegalArgumentException handler turns into an EncodingException.
				if (oid.startsWith(v2TrapOidPrefix)) {
					// v1 translation for generic traps.
					String trapString = oid.substring(v2TrapOidPrefix.length());

					trapNumber = new BigInteger(trapString).subtract(new BigInteger("1"));
					specificNumber = new BigInteger("0");
					oid = new String("1.3.6.1.6.3.1.1.5");
				} else {
					// v1 enterprise-specific traps.
					trapNumber = new BigInteger("6");
					// Enterprise-specific traps split at the last .0.; e.g. 1.3.6.1.4.1.99.0.5
					// gives specific number 5 and enterprise 1.3.6.1.4.1.99.
					int index = oid.lastIndexOf(".0.");

					specificNumber = new BigInteger(oid.substring(index + 3));
					oid = oid.substring(0, index);
				}
				end = AsnWriter.encodeOid(retval, end, oid);
				end =
						AsnWriter.encodeIpAddress(
								retval,
								end,
								((InetAddress) ((pdu.getVarBind(0)).getValue())).getAddress());
				end = AsnWriter.encodeInteger(retval, end, trapNumber);
				end = AsnWriter.encodeInteger(retval, end, specificNumber);
				end =
						AsnWriter.encodeUnsigned32(
								retval,
								end,
								(byte) 67,
								(Long) ((pdu.getVarBind(1)).getValue()));
			} else {
				end = AsnWriter.encodeInteger32(retval, end, pdu.getRequestId());

				end = AsnWriter.encodeInteger(retval, end, BigInteger.valueOf(pdu.getErrorStatus()));
				end = AsnWriter.encodeInteger(retval, end, BigInteger.valueOf(pdu.getErrorIndex()));
			}

			int varBindCount = pdu.getVarBindCount();

			start_small = end;

			end = AsnWriter.encodeSequence(retval, end, 0);

			// The trap varbinds already written as header fields (indexes 0 to 2) are skipped;
			// every other varbind is type-checked and then written.
			if (pdu.getType() == -92 && varBindCount > 3
					|| pdu.getType() != -92 && varBindCount > 0) {
				int i = 0;

				if (pdu.getType() == -92) {
					i = 3;
				}
				for (; i < varBindCount; i++) {
					if (!isSupportedVarbindType(pdu.getVarBind(i).getValueType())) {
						throw new EncodingException(
								"Unsupported object type "
										+ (new Byte(pdu.getVarBind(i).getValueType())).intValue());
					}
					end =
							AsnWriter.encodeVarBind(
									retval,
									end,
									pdu.getVarBind(i).getOid(),
									pdu.getVarBind(i).getValueType(),
									pdu.getVarBind(i).getValue());
				}
			}
			// Back-patching: each length counts only the bytes after its own header, so a sequence
			// subtracts its 4-byte header and the PDU length subtracts its 3-byte field.
			AsnWriter.encodeSequence(retval, 0, end - 4);
			AsnWriter.encodeLength16(retval, start_pdu, end - start_pdu - 3);
			AsnWriter.encodeSequence(retval, start_small, end - start_small - 4);

			// Unless the nocmufixup system property is true, tag -93 messages are compacted by
			// shrinkHeader, and end drops by the byte count it returns.
			if (!Boolean.getBoolean("nocmufixup") && pdu.getType() == -93) {
				end -= AsnWriter.shrinkHeader(retval, end, start_pdu, start_small);
			}
		} catch (IllegalArgumentException e) {
			throw new EncodingException(e.getMessage());
		}
		Integer trot = new Integer(end);
		return new Pair(retval, trot);
	}

	public Pdu decode(Connection target, DatagramPacket packet)
			throws BadPduException, AsnException, IOException {
		byte[] data = packet.getData();
		String entOID;
		Long timeStamp;
		Integer trapSpecificObject;
		Integer trapGenericObject;
		Vector vbs = new Vector();
		AsnInputStream in = new AsnInputStream(data);
		PduVarBind timeStampVB, trapObject;
		in.readSequenceLength();
		BigInteger version = in.readInteger();
		// The version must match the target's; the community string is read and discarded.
		if (version.intValue() != target.getVersion()) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		in.readOctetString();
		byte pduType = in.readByte();
		int requestId;
		int errorStatus;
		int errorIndex;
		byte[] ipadd;
		in.readLength();
		if (pduType == -92) {
			requestId = 0;
			errorStatus = 0;
			errorIndex = 0;
			entOID = in.readOid();
			ipadd = in.readIpAddress();
			// An agent address that is not 4 bytes long is replaced by the packet's source
			// address.
			if (ipadd.length != 4) {
				ipadd = packet.getAddress().getAddress();
			}
			trapGenericObject = new Integer(in.readInteger().intValue());
			trapSpecificObject = new Integer(in.readInteger().intValue());
			timeStamp = in.readUnsigned32();

			// A decoded trap starts with this timestamp varbind and a trap OID varbind built from
			// the trap fields, followed by the received varbinds.
			timeStampVB = new PduVarBind("1.3.6.1.2.1.1.3.0", (byte) 67, timeStamp);
			vbs.addElement(timeStampVB);

			StringBuffer trapOidBuffer;

			// Generic traps map to the prefix plus generic+1 (generic 2 gives ...1.1.5.3).
			// Enterprise-specific traps map to enterprise + .0. + specific; an empty enterprise
			// gives . + specific, and a one-character enterprise is joined by a single dot.
			if (trapGenericObject.intValue() != Messages.enterpriseSpecificTrap.intValue()) {
				trapOidBuffer = new StringBuffer("1.3.6.1.6.3.1.1.5.");
				trapOidBuffer.append(new Integer(trapGenericObject.intValue() + 1));
			} else {
				if (entOID.length() == 0) {
					trapOidBuffer = new StringBuffer(".");
				} else {
					trapOidBuffer = new StringBuffer(entOID);
					if (entOID.length() == 1) {
						trapOidBuffer.append(".");
					} else {
						trapOidBuffer.append(".0.");
					}
				}
				trapOidBuffer.append(trapSpecificObject);
			}

			trapObject =
					new PduVarBind(
							"1.3.6.1.6.3.1.1.4.1.0", (byte) 6, trapOidBuffer.toString());

			vbs.addElement(trapObject);

			// len2 is the absolute end of the varbind sequence; varbinds are read until the
			// position reaches it.
			int tempLen = in.readSequenceLength();
			int len2 = in.getPosition() + tempLen;

			while (in.getPosition() < len2) {
				PduVarBind v = new PduVarBind(in);
				vbs.addElement(v);
			}
		} else {
			requestId = in.readInteger().intValue();
			errorStatus = in.readInteger().intValue();
			errorIndex = in.readInteger().intValue();
			int tempLen = in.readSequenceLength();
			int len2 = in.getPosition() + tempLen;
			while (in.getPosition() < len2) {
				PduVarBind v = new PduVarBind(in);

				vbs.addElement(v);
			}
			ipadd = packet.getAddress().getAddress();
		}
		return new Pdu(pduType, requestId, errorStatus, errorIndex, vbs, ipadd);
	}

	/**
	 * Reads the request id of a raw message without decoding the varbinds. It requires version 0
	 * and rejects tag -92, which has no request id.
	 */
	public int getRequestId(byte[] data) throws BadPduException, AsnException, IOException {
		AsnInputStream in = new AsnInputStream(data);
		in.readSequenceLength();
		BigInteger version = in.readInteger();
		if (version.intValue() != 0) {
			throw new BadPduException("SNMP version (" + version + ") not supported");
		}
		in.readOctetString();
		if (in.readByte() == -92) {
			throw new AsnException("SNMPv1 traps do not have request IDs");
		}
		in.readLength();
		return in.readInteger().intValue();
	}
}
