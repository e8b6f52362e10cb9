// Stand-in for a G350 media gateway (no device is here): an SNMP agent on 127.0.0.1 that answers
// Get, GetNext and Set over v1, v2c (one read/write community) and v3 USM (one user, MD5
// authentication, DES privacy) from the MIB in G350Mib. A wrong community gets no answer.
// Start: java -cp <classes and snmp4j> g350agent.G350Agent [Port=16100] [Community=public]
//   [User=g350user] [AuthPassword=authpass123] [PrivPassword=privpass123] [Data=<mib file>]
// (or the same settings as system properties g350agent.Port, ...); it runs until stopped.
package g350agent;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class G350Agent implements CommandResponder {

    private final G350Mib mib;
    private final byte[] community;
    private Snmp snmp;

    public static void main(String[] args) throws Exception {
        String data = setting(args, "Data", null);
        Reader in = data != null ? new FileReader(data, StandardCharsets.UTF_8)
                : new InputStreamReader(G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8);
        G350Mib mib = new G350Mib(in);
        in.close();
        String community = setting(args, "Community", "public");
        String user = setting(args, "User", "g350user");
        int port = new G350Agent(mib, community).start(Integer.parseInt(setting(args, "Port", "16100")), user,
                setting(args, "AuthPassword", "authpass123"), setting(args, "PrivPassword", "privpass123"));
        System.out.println("G350 stand-in agent on 127.0.0.1/" + port + ", community " + community
                + ", v3 user " + user + " (MD5, DES)");
        Thread.currentThread().join();
    }

    /** A Name=Value argument, else the system property g350agent.Name, else the default. */
    static String setting(String[] args, String name, String otherwise) {
        for (String arg : args)
            if (arg.startsWith(name + "="))
                return arg.substring(name.length() + 1);
        return System.getProperty("g350agent." + name, otherwise);
    }

    public G350Agent(G350Mib mib, String community) {
        this.mib = mib;
        this.community = community.getBytes(StandardCharsets.UTF_8);
    }

    /** Listens on 127.0.0.1 and the port (0: a free one); returns the port. */
    public int start(int port, String user, String authPassword, String privPassword) throws IOException {
        SecurityProtocols.getInstance().addAuthenticationProtocol(new AuthMD5());
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivDES());
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
        usm.addUser(new UsmUser(new OctetString(user), AuthMD5.ID, new OctetString(authPassword),
                PrivDES.ID, new OctetString(privPassword)));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addMessageProcessingModel(new MPv3(usm));
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + port));
        snmp = new Snmp(dispatcher, transport);
        snmp.addCommandResponder(this);
        snmp.listen();
        return transport.getListenAddress().getPort();
    }

    public void stop() throws IOException {
        snmp.close();
    }

    public <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        if (event.getSecurityModel() != SecurityModel.SECURITY_MODEL_USM
                && !Arrays.equals(community, event.getSecurityName()))
            return;
        if (request == null || (request.getType() != PDU.GET && request.getType() != PDU.GETNEXT
                && request.getType() != PDU.SET))
            return;
        boolean v1 = event.getMessageProcessingModel() == MessageProcessingModel.MPv1;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        int[] error = request.getType() == PDU.SET ? mib.set(request.getVariableBindings()) : read(response, request.getType() == PDU.GETNEXT, v1);
        if (error != null) {
            response = (PDU) request.clone();
            response.setType(PDU.RESPONSE);
            response.setErrorStatus(!v1 ? error[0] : error[0] == PDU.wrongType ? PDU.badValue : PDU.noSuchName);
            response.setErrorIndex(error[1]);
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                    event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                    event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        } catch (MessageException e) {
            System.err.println("G350Agent: no response sent: " + e.getMessage());
        }
        event.setProcessed(true);
    }

    /** Fills in a Get or GetNext response; returns {noSuchName, index} for v1, or null. */
    private int[] read(PDU response, boolean next, boolean v1) {
        for (int i = 0; i < response.size(); i++) {
            VariableBinding vb = response.get(i);
            OID oid = next ? mib.next(vb.getOid()) : vb.getOid();
            Variable value = oid == null ? null : mib.get(oid);
            if (value == null && v1)
                return new int[] { PDU.noSuchName, i + 1 };
            if (oid == null)
                vb.setVariable(Null.endOfMibView);
            else if (value == null)
                vb.setVariable(mib.holdsTypeOf(oid) ? Null.noSuchInstance : Null.noSuchObject);
            else {
                vb.setOid(oid);
                vb.setVariable(value);
            }
        }
        return null;
    }
}
