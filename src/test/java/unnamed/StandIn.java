package unnamed;

import g350agent.G350Agent;
import g350agent.G350Mib;
import jaltatia.snmp.SNMP_Session;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * For tests: the device stand-in on a free port of 127.0.0.1 with its shipped data, and, behind
 * the licence check (LicensedService), a session to it made as the program makes one: v2c,
 * timeout 1000 ms, 1 retry, unless a Name=Value launch parameter given says otherwise.
 */
public class StandIn {
    public final G350Agent agent;
    public final int port;
    public final SNMP_Session session;

    public StandIn(String... launchParameters) throws Exception {
        agent = new G350Agent(new G350Mib(new InputStreamReader(
                G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8)), "public");
        port = agent.start(0, "g350user", "authpass123", "privpass123");
        LicensedService.start();
        Map params = new HashMap();
        params.put("IP", "127.0.0.1");
        params.put("Port", "" + port);
        params.put("SNMPVersion", "V2c");
        params.put("Timeout", "1000");
        params.put("Retries", "1");
        for (int i = 0; i < launchParameters.length; i++) {
            String[] nameValue = launchParameters[i].split("=", 2);
            params.put(nameValue[0], nameValue[1]);
        }
        session = SNMP_Session.createFromMap(params);
    }
}
