/*
 * Base for configuration creators that attaches an SNMP session to a configuration built for a WAN
 * port or PPP session. initSession acts only on SnmpConfigItem results. The session comes from the
 * port's value or the PPP manager, and stays null for other elements. A failure in setSession is
 * logged, not thrown.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.PPPSession;
import jaltatia.snmp.SNMP_Session;

public abstract class SnmpSessionInitializer extends ConfigurationCreator
{
    public SnmpSessionInitializer()
    {
    }

    public void initSession(Configuration config, Object element)
    {
        if(config instanceof SnmpConfigItem) {
            SNMP_Session session = null;
            if(element instanceof PortWAN) {
                session = ((PortWAN) element).getValue().getSession();
            } else if(element instanceof PPPSession) {
                session = ((PPPSession) element).getDeviceModel().getPppManager().getSession();
            }
            try {
                SnmpConfigItem item = (SnmpConfigItem) config;
                item.setSession(session);
            } catch(Exception e) {
                FactoryConfigurationG350DM.getLog().error("Failed init configuration session for: " + element, e);
            }
        }
    }
}
