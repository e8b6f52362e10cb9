/*
 * Turns a received UDP datagram into a TrapMessage or rejects it. receive first requires the
 * configured port. With no registered sessions, it lets parseTrap try version ids 0, 1 and 3 in
 * turn; otherwise it decodes against each registered remote session, then each local session,
 * matching the packet's source address. A message that survives is then checked against the
 * registered trap OIDs, enterprises and specific ids. The caller's Pair holds a Boolean in first
 * that records whether a response has been sent; once a send succeeds, no further response goes
 * out for that Pair.
 */
package unnamed;

import com.outbackinc.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.outbackinc.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

import java.net.DatagramPacket;
import java.util.Vector;

/**
 * The trap/inform receiver.
 */

public class TrapReceiver implements TrapFilter {

    /**
     * receive drops any datagram whose port argument differs from this value.
     */
    private int port = 162;
    /**
     * Registered sessions. When both lists are empty, receive decodes without them by trying each
     * version id through parseTrap.
     */
    private Vector remoteSessions = new Vector();
    private Vector localSessions = new Vector();
    /**
     * Trap OID strings to accept; the filter in receive parses each into an id and an enterprise
     * part.
     */
    private Vector trapIds;
    /**
     * Enterprise strings, matched by exact equality against TrapMessage.getEnterprise().
     */
    private Vector enterprises = new Vector();
    /**
     * Specific type values, matched with Vector.indexOf, so entries must be Integer objects equal
     * to getSpecificType().
     */
    private Vector specificIds;


    /**
     * Compares only the first b1.length bytes. A shorter b2 raises an index exception, which is
     * caught and reported as false. An empty b1 matches any b2.
     */
    private boolean sameBytes(byte[] b1, byte[] b2) {
        try {
            for (int x = 0; x < b1.length; x++) {
                if (b1[x] != b2[x]) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public TrapReceiver() {
        trapIds = new Vector();
        specificIds = new Vector();
    }


    /**
     * Does nothing if result.first is already true. Otherwise it builds a request with type byte
     * -94, copying the PDU's request id, message id and every binding, and sends it to the PDU's
     * source. result.first becomes true only when send reports success, so a failed send leaves a
     * later call free to try again.
     */
    private static void sendResponse(Pdu pdu, SnmpLocalAuthoritativeSession session,
                                     Pair result, SnmpServiceLocalImpl provider) {
        if (!((Boolean) result.first).booleanValue()) {
            PduRequest request =
                    new PduRequest(session, 0, 0, (byte) -94,
                            pdu.getRequestId(), pdu.getMessageId(), false,
                            pdu.getVarBindCount());

            for (int x = 0; x < pdu.getVarBindCount(); x++) {
                request.addVarBind(pdu.getVarBind(x));
            }

            if (provider.getTransport().send(request, pdu.getSource())) {
                result.first = new Boolean(true);
            }
        }
    }

    /**
     * Decodes the packet under a fresh local session for one version id. Any exception, or a PDU
     * whose type does not fit session.d(), yields null, which tells parseTrap to try the next id.
     */
    private static TrapMessage parseTrapVersion(DatagramPacket datagramPacket,
	    int port, int versionId, Pair result, SnmpServiceLocalImpl provider) {
        byte version = (byte) versionId;
        TrapMessage trapMessage = null;
        SnmpLocalAuthoritativeSession session = null;

        // For version id 3 the session gets a header built from empty arrays; for the other ids it
        // gets a key built from empty arrays. A failure while building the session returns null.
        if (version == 3) {
            try {
                byte[] entityId = new byte[]{};
                ProtocolHeader usmHeader = new ProtocolHeader(
                        entityId, entityId, entityId, 5, 8, (byte) 0);

                session =
                        new SnmpLocalAuthoritativeSession(
                                AddressFormatter.toHost(datagramPacket.getAddress()),
                                datagramPacket.getPort(), versionId,
                                usmHeader);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                byte[] theBytes = new byte[]{};
                BasicKey snmpCommunity =
                        new BasicKey(theBytes, theBytes);
                session =
                        new SnmpLocalAuthoritativeSession(
                                AddressFormatter.toHost(datagramPacket.getAddress()),
                                datagramPacket.getPort(), versionId,
                                snmpCommunity);
            } catch (Exception e) {
                return null;
            }
        }

        Pdu pdu = null;

        try {
            /* Decode the packet into a trap */

            pdu =
                    SnmpVersionFactory.forVersion(session.d()).decode(
                            session, copyPacket(datagramPacket));



            // Only these pairings of PDU type and session.d() produce a message; any other decoded
            // PDU leaves trapMessage null.
            if ((pdu.getType() == -90
                    && ((session.d() == 1)
                    || (session.d() == 3)))
                    ||
                    (pdu.getType() == -92
                            && (session.d() == 0))
                    ||
                    (pdu.getType() == -89
                            && ((session.d() == 1)
                            || (session.d() == 3)))) {
                byte[] receivedAddress = pdu.getAgentAddress();

                // Only type -90 is answered, and the answer goes out before TrapMessage validates
                // the bindings. A response can therefore be sent even if construction then throws
                // and this attempt returns null.
                if (pdu.getType() == -90) {
                    sendResponse(pdu, session, result, provider);
                }

                trapMessage =
                        new TrapMessage(pdu, port, receivedAddress, session);
            }
        } catch (Exception e) {
            return null;
        }

        return trapMessage;
    }


    /**
     * Tries version ids 0, 1 and then 3, returning the first non-null result. A warning is logged
     * and null returned only after all three fail.
     */
    public static TrapMessage parseTrap(DatagramPacket datagramPacket,
	    int port, Pair result, SnmpServiceLocalImpl provider) {
        TrapMessage tm = parseTrapVersion(datagramPacket, port, 0, result, provider);

        if (tm == null) {
            tm = parseTrapVersion(datagramPacket, port, 1, result, provider);
            if (tm == null) {
                tm = parseTrapVersion(datagramPacket, port, 3, result, provider);
                if (tm == null) {
                    Log2.getLogger().warn("(2) SNMP service received invalid trap/inform " +
                            "PDU from " +
                            AddressFormatter.toDotted(
                                    datagramPacket.getAddress().getAddress()) +
                            ".  Trap discarded.");
                    return null;
                }
            }
        }

        return tm;
    }


    /**
     * Decodes the <code>DatagramPacket</code> received on the given port and
     * returns the resulting <code>TrapMessage</code>, or <code>null</code> if
     * the packet is invalid or does not match the registered filters.
     */

    public TrapMessage receive(DatagramPacket datagramPacket, int port,
                               Pair result, SnmpServiceLocalImpl provider) {
        if (port != this.port) {
            return null;
        }

        TrapMessage trapMessage = null;

        // With no sessions registered, any parseable trap goes on to the filter step below.
        if (this.remoteSessions.size() <= 0 &&
                this.localSessions.size() <= 0) {
            trapMessage = parseTrap(datagramPacket, port, result, provider);
            if (trapMessage == null) {
                return null;
            }
        } else {
            if (this.remoteSessions.size() > 0) {
                for (int i = 0; i < this.remoteSessions.size(); i++) {
                    SnmpRemoteAuthoritativeSession session =
                            (SnmpRemoteAuthoritativeSession) this.remoteSessions.
                                    elementAt(i);

                    // Sessions whose j() is not 3 are skipped, as are those whose b() address is
                    // not the packet's source.
                    if (session.j() != 3) {
                        continue;
                    }

                    if (!datagramPacket.getAddress().equals(session.b())) {
                        continue;
                    }

                    Pdu pdu;

                    try { /* Look for packet encoding or */
                        /* authentication errors */
                        pdu =
                                SnmpVersionFactory.forVersion(session.d()).
                                        decode(
                                                session, copyPacket(datagramPacket));
                    } catch (BadPduException e) {
                        // A BadPduException only rules out this session, so the next one is tried;
                        // any other decode failure logs and abandons the whole datagram.
                        continue;
                    } catch (Exception e) {
                        Log2.getLogger().warn("(3) SNMP service received invalid trap/" +
                                "inform PDU from " +
                                AddressFormatter.toDotted(
                                        datagramPacket.getAddress().getAddress()) +
                                "(" + e.getMessage() +
                                ").  Trap discarded.");
                        return null;
                    }

                    byte[] receivedAddress = pdu.getAgentAddress();
                    // An agent address that is not 4 bytes long is replaced by the datagram's
                    // source bytes before it is compared with the session address.
                    if (receivedAddress.length != 4) {
                        receivedAddress = datagramPacket.getAddress().getAddress();
                    }

                    if (sameBytes(receivedAddress, session.b().getAddress())) {
                        try {
                            // Remote sessions accept type -92 with d() 0, or type -89 with d() 1
                            // or 3. The first session that yields a message ends the search; a
                            // non-matching type lets the loop go on to the next session.
                            if ((pdu.getType() == -92
                                    && (session.d() == 0))
                                    ||
                                    (pdu.getType() == -89
                                            && ((session.d() == 1) ||
                                            (session.d() == 3)))) {
                                trapMessage =
                                        new TrapMessage(pdu, port,
                                                receivedAddress, session);
                                break;
                            }
                        } catch (EncodingException e) {
                            Log2.getLogger().warn("(4) SNMP service received invalid trap/" +
                                    "inform PDU from " +
                                    AddressFormatter.toDotted(
                                            datagramPacket.getAddress().getAddress()) +
                                    "(" + e.getMessage() +
                                    ").  Trap discarded.");
                            return null;
                        }
                    }
                }
            }

            // Local sessions are consulted only when no remote session produced a message.
            if (trapMessage == null &&
                    this.localSessions.size() > 0) {
                System.out.println("IMPOSSIBLE !!!!!!!!!!!!!!!!!!!!!!!!");
                for (int i = 0; i < this.localSessions.size(); i++) {
                    SnmpLocalAuthoritativeSession session =
                            (SnmpLocalAuthoritativeSession) this.localSessions.
                                    elementAt(i);

                    Pdu pdu;
                    try { /* Look for packet encoding or */
                        /* authentication errors */
                        pdu =
                                SnmpVersionFactory.forVersion(session.d()).
                                        decode(
                                                session, copyPacket(datagramPacket));
                    } catch (BadPduException e) {
                        continue;
                    } catch (Exception e) {
                        Log2.getLogger().warn("(5) SNMP service received invalid trap/" +
                                "inform PDU from " +
                                AddressFormatter.toDotted(
                                        datagramPacket.getAddress().getAddress()) +
                                "(" + e.getMessage() +
                                ").  Trap discarded.");
                        return null;
                    }

                    byte[] receivedAddress = pdu.getAgentAddress();
                    if (receivedAddress.length != 4) {
                        receivedAddress = datagramPacket.getAddress().getAddress();
                    }

                    // Local sessions accept only type -90 with d() 1 or 3, coming from the
                    // session's own address.
                    if (sameBytes(receivedAddress, session.b().getAddress()) &&
                            pdu.getType() == -90 &&
                            ((session.d() == 1) ||
                                    (session.d() == 3))) {
                        try {
                            trapMessage =
                                    new TrapMessage(pdu, port,
                                            receivedAddress, session);
                        } catch (EncodingException e) {
                            Log2.getLogger().warn("(6) SNMP service received invalid trap/" +
                                    "inform PDU from " +
                                    AddressFormatter.toDotted(
                                            datagramPacket.getAddress().getAddress()) +
                                    "(" + e.getMessage() +
                                    ").  Trap discarded.");
                            return null;
                        }

                        // The response goes to the sender's port through a new session that copies
                        // a(), d() and e() from the matched one. Failures there are swallowed, so
                        // the message is still returned.
                        if (!((Boolean) result.first).booleanValue()) {
                            try {
                                SnmpLocalAuthoritativeSession sendSession =
                                        new SnmpLocalAuthoritativeSession(
                                                session.a(),
                                                datagramPacket.getPort(),
                                                session.d(),
                                                session.e());
                                sendResponse(pdu, sendSession,
                                        result, provider);
                            } catch (Exception e) {
                            }
                        }

                        // The first accepted local session ends the loop, whether or not the
                        // response was sent.
                        break;
                    }
                }
            }

            if (trapMessage == null) {
                return null;
            }
        }

        // Filtering applies only when at least one criterion is registered; otherwise every
        // decoded message passes. Once filtering applies, the message survives only if one of the
        // three checks below marks it wanted.
        if (this.trapIds.size() > 0
                ||
                this.enterprises.size() > 0
                ||
                (
                        trapMessage.getGenericType().equals(SnmpErrors.errNoAccess)
                                &&
                                this.specificIds.size() > 0
                )
                ) {
            String prefixString = "1.3.6.1.6.3.1.1.5.";
            String trapOidString;
            boolean wanted = false;

            /* If we are registered for SNMP version 2 traps/informs */
            /* and this one happens to match then mark it as a winner */
            if (this.trapIds.size() > 0) {
                for (int i = 0; i < this.trapIds.size(); i++) {
                    trapOidString = (String) this.trapIds.elementAt(i);

                    String rfcOidPortion;
                    Integer genericOrSnmpTrapId;
                    // For example, the entry "1.3.6.1.6.3.1.1.5.3" gives id 3 with enterprise
                    // "1.3.6.1.6.3.1.1.5", and "1.3.6.1.4.1.9.0.5" gives id 5 with enterprise
                    // "1.3.6.1.4.1.9".
                    if (trapOidString.startsWith(prefixString)) {
                        String genericTrapString = trapOidString.substring(prefixString.length());
                        genericOrSnmpTrapId = new Integer(genericTrapString);
                        rfcOidPortion = new String("1.3.6.1.6.3.1.1.5");
                    } else {
                        // Entries outside the fixed prefix must contain ".0."; otherwise pos is -1
                        // and the parsing throws an unchecked exception out of receive.
                        int pos = trapOidString.lastIndexOf(".0.");

                        genericOrSnmpTrapId = new Integer(trapOidString.substring(pos + 3));
                        rfcOidPortion = new String(trapOidString.substring(0, pos));
                    }

                    // An entry matches when its parsed id equals getTrapId() and its enterprise
                    // part equals getEnterprise() exactly.
                    if (trapMessage.getTrapId().intValue() == genericOrSnmpTrapId.intValue() &&
                            trapMessage.getEnterprise().compareTo(rfcOidPortion) == 0) {
                        wanted = true;
                        break;
                    }
                }
            }

            /* If we are registered for SNMP v1 traps/informs */
            /* and this one happens to match then mark it as wanted */
            if (this.enterprises.size() > 0 &&
                    this.enterprises.indexOf(trapMessage.getEnterprise()) != -1) {
                wanted = true;
            }

            /* If we are registered for specific trap ids */
            /* and this one happens to have a requested id then mark it */
            if (trapMessage.getGenericType().
                    equals(SnmpErrors.errNoAccess) &&
                    this.specificIds.size() > 0 &&
                    this.specificIds.indexOf(trapMessage.getSpecificType()) != -1) {
                wanted = true;
            }

            // If we are not interested, kill it
            if (!wanted) {
                trapMessage = null;
            }
        }

        return trapMessage;
    }

    /**
     * Copies the entire backing array and keeps the original length, address and port, so each
     * decode attempt gets its own buffer.
     */
    public static DatagramPacket copyPacket(DatagramPacket packet) {
	byte[] buf = new byte[packet.getData().length];
	System.arraycopy(packet.getData(), 0, buf, 0, buf.length);
	DatagramPacket copy = new DatagramPacket(buf, packet.getLength(), packet.getAddress(), packet.getPort());
	return copy;
    }

}
