package g350agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** The device stand-in serves its data: Get, a GetNext walk, Set, unknown objects, communities, v3. */
public class G350AgentTest {

    @Test
    public void servesTheG350Data() throws Exception {
        G350Agent agent = new G350Agent(new G350Mib(new InputStreamReader(
                G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8)), "public");
        UdpAddress address = new UdpAddress("127.0.0.1/" + agent.start(0, "g350user", "authpass123", "privpass123"));
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
        usm.addUser(new UsmUser(new OctetString("g350user"), AuthMD5.ID, new OctetString("authpass123"),
                PrivDES.ID, new OctetString("privpass123")));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addMessageProcessingModel(new MPv3(usm));
        Snmp client = new Snmp(dispatcher, new DefaultUdpTransportMapping());
        client.listen();
        try {
            CommunityTarget<UdpAddress> v2c = new CommunityTarget<>(address, new OctetString("public"));
            v2c.setVersion(SnmpConstants.version2c);
            v2c.setTimeout(1000);
            assertEquals("1.3.6.1.4.1.6889.1.45.103.2", value(client, v2c, PDU.GET, new VariableBinding(
                    new OID("1.3.6.1.2.1.1.2.0"))).toString());

            List<String> types = new ArrayList<>();
            OID column = new OID("1.3.6.1.4.1.81.8.1.1.4");
            for (VariableBinding vb = new VariableBinding(column);
                    (vb = send(client, v2c, PDU.GETNEXT, vb).get(0)).getOid().startsWith(column); )
                types.add(vb.getOid().last() + ":" + vb.getVariable());
            assertEquals("[1:83, 2:73, 3:74, 4:40, 5:42, 6:32, 10:10]", types.toString());

            OID sysName = new OID("1.3.6.1.2.1.1.5.0");
            value(client, v2c, PDU.SET, new VariableBinding(sysName, new OctetString("gw-7")));
            assertEquals("gw-7", value(client, v2c, PDU.GET, new VariableBinding(sysName)).toString());
            assertEquals(Null.noSuchObject, value(client, v2c, PDU.GET, new VariableBinding(new OID("1.3.6.1.2.1.1.9.0"))));

            CommunityTarget<UdpAddress> wrong = new CommunityTarget<>(address, new OctetString("private"));
            wrong.setVersion(SnmpConstants.version2c);
            wrong.setTimeout(500);
            assertNull(client.send(new PDU(PDU.GET, List.of(new VariableBinding(sysName))), wrong).getResponse());

            UserTarget<UdpAddress> v3 = new UserTarget<>(address, new OctetString("g350user"), new byte[0],
                    SecurityLevel.AUTH_PRIV);
            v3.setTimeout(1000);
            assertEquals("gw-7", value(client, v3, PDU.GET, new VariableBinding(sysName)).toString());
        } finally {
            client.close();
            agent.stop();
        }
    }

    private static List<? extends VariableBinding> send(Snmp client, Target<UdpAddress> target, int type,
            VariableBinding vb) throws Exception {
        PDU request = target instanceof UserTarget ? new ScopedPDU() : new PDU();
        request.setType(type);
        request.add(vb);
        PDU response = client.send(request, target).getResponse();
        assertEquals(0, response.getErrorStatus());
        return response.getVariableBindings();
    }

    private static Object value(Snmp client, Target<UdpAddress> target, int type, VariableBinding vb) throws Exception {
        return send(client, target, type, vb).get(0).getVariable();
    }
}
