/*
 * Ethernet WAN virtual port with a fixed count value and a display name made from its module name,
 * port number 2 and its long name.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;

import unnamed.Described;
import unnamed.Countable;

/**
 * This class represents the Ethernet ROUTER port.
 */
public class Port_Router extends VPort implements Countable, Described {

    public Port_Router() {
        getContainerView().setSourceName("p330rj45.gif");
    }

    public String shortName = "ETH WAN";
    /**
     * The trailing space is part of the value, so getName results such as "M, Port: 2, Ethernet
     * WAN " end with a space.
     */
    public String longName = "Ethernet WAN ";

    public int getCount() {
        return 0x0a000a02;
    }

    public String getName() {
        return (new StringBuffer()).append(getModule().getName()).append(", Port: ").append(2).append(", ").append(getLongName()).toString();
    }

    public String getName2() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }
}
