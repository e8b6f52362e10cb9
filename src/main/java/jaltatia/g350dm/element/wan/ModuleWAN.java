package jaltatia.g350dm.element.wan;

import jaltatia.g350dm.element.MediaModuleG350;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Map;
import java.util.Vector;

import unnamed.VarBind;
import unnamed.SnmpRequest;

/**
 * Abstract superclass for all WAN modules.
 */
public abstract class ModuleWAN extends MediaModuleG350 {
    public WANModel wanModel = null;

    private static final Log log = LogManager.getLogger("jaltatia.g350dm.element.wan.ModuleWAN");

    /**
     * Configures the module and starts a thread that learns the WAN
     * port names.
     * 
     * @param map properties to apply.
     */
    public void configure(Map map) {
        // Runs first so the ports exist before the thread reads them.
        super.configure(map);
        
        // runs in the background because learning the port names
        // blocks on an SNMP query.
        new Thread() {
            public void run() {
                // Reads the module's own port vector, not a copy.
                learnPortNames(getPorts(ModuleWAN.this));
            }
        }.start();        
    }

    /**
     * Obtains the port names from the media module with a single
     * SNMP Get request.
     *
     * @param ports Vector of WAN ports to examine.
     */
    public void learnPortNames(Vector ports) {
        // Builds one binding per port in port order, because replies are matched back by position.
        Vector binds = new Vector();
        Vector replyVarBinds = new Vector();

        VarBind bind = null;
        PortWAN wanport = null;

        for (int i = 0; i < ports.size(); i++) {
            wanport = (PortWAN) ports.elementAt(i);
            // Column of the IF-MIB ifName object, indexed by the port's encoded id.
            bind = new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + wanport.getId());
            binds.add(bind);
        }

        try {
            SnmpRequest request = new SnmpRequest("Get", binds);
            replyVarBinds = getSnmpSession().send(request).getVarBinds();

            for (int i = 0; i < ports.size(); i++) {
                wanport = (PortWAN) ports.elementAt(i);
                // Assumes the reply holds at least one binding per port, in request order. A
                // shorter reply throws here; ports before it keep their new alias and the rest
                // keep their old one.
                VarBind vb = (VarBind) replyVarBinds.elementAt(i);
                wanport.setAlias(vb.getValue().toString());
            }
        } catch (Exception e) {
            // Any SNMP or parsing failure is only logged; aliases stay null and getName falls back
            // to toString.
            log.error("Failed in learnWanPortNames", e);
        }
    }

    /**
     * @return the module name
     */
    @Override
    public String getDescription() {
        return getName();
    }
    
    /**
     * @return name of model
     */
    public String toString() {
        return getModelName();
    }

    /**
     * Returns the port list of the given module.
     *
     * @param wanmodule module from which to fetch the port list.
     */
    public static Vector getPorts(ModuleWAN wanmodule) {
        // Returns the live vector, so changes to it change the module.
        return wanmodule.ports;
    }
}
