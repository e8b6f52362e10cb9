/*
 * Ethernet LAN port that supplies a fixed count value and a display name built from its module
 * name, port number 3 and its long name.
 */
package jaltatia.g350dm.element;

import unnamed.Described;
import unnamed.Countable;

/**
 * This class represents the Ethernet LAN port.
 */
public class Port_LAN extends EthernetPort implements Countable, Described {

    public Port_LAN() {
        getContainerView().setSourceName("p330rj45.gif");
    }

    public String shortName = "ETH LAN";
    public String longName = "Ethernet LAN";

    public int getCount() {
        return 0x0d000a03;
    }

    public String getName() {
        // Gives e.g. "M, Port: 3, Ethernet LAN" whatever index the port holds.
        return (new StringBuffer()).append(getModule().getName()).append(", Port: ").append(3).append(", ").append(getLongName()).toString();
    }

    public String getName2() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }
}
