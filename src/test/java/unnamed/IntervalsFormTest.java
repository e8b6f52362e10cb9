package unnamed;

import static org.junit.Assert.assertEquals;

import g350agent.G350Agent;
import jaltatia.config.form.ConfigForm;
import jaltatia.snmp.SNMP_Session;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 19: the port redundancy intervals, in seconds on the form and milliseconds on the device. */
public class IntervalsFormTest {
    private static G350Agent agent;
    private static SNMP_Session session;

    @BeforeClass
    public static void startAgent() throws Exception {
        StandIn standIn = new StandIn("SNMPVersion=V1", "Retries=2");
        agent = standIn.agent;
        session = standIn.session;
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    @Test
    public void switchOverIsReadAndSetInSeconds() throws Exception {
        ConfigForm form = IntervalsForm.createForm(session);
        form.doReload();
        SnmpConfigItem item = (SnmpConfigItem) form.getConfigurations()[0];
        assertEquals(new Integer(1), item.getProperty(RedundancyStrings.switchOver));

        item.setProperty(RedundancyStrings.switchOver, new Integer(3));
        assertEquals(0, form.doApply().getErrorCount());
        assertEquals(new Integer(3000), session.get(new Oid(".1.3.6.1.4.1.81.11.4.0")).getValue());
    }
}
