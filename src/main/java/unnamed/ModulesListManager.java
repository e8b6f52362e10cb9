package unnamed;

import java.io.InputStream;
import java.util.Properties;

/**
 * The device configuration file of the VLAN tool: the number of ports of each module type of a
 * model, as lines "model.moduleType=ports", read from the class path.
 */
public class ModulesListManager {
    public Properties modules = new Properties();

    public ModulesListManager(String configFile) {
        try (InputStream in = ModulesListManager.class.getResourceAsStream("/" + configFile)) {
            if (in != null) {
                modules.load(in);
            }
        } catch (Exception e) {
            P330Device.getLogger().error("cannot read " + configFile, e);
        }
    }

    public int getModulePortsNumber(String model, String moduleType) {
        return Integer.parseInt(modules.getProperty(model + "." + moduleType, "0"));
    }
}
