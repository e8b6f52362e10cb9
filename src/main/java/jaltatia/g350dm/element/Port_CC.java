/*
 * Contact-closure virtual port whose display name is built from its module's name, a fixed port
 * number and its long name.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;

import unnamed.Described;

/**
 * This class represents a Contact Closure(CC) port.
 */
public class Port_CC extends VPort implements Described {

    public Port_CC() {
        getContainerView().setSourceName("p330rj45.gif");
    }

    public String shortName = "CCA";
    public String longName = "Contact Closure";

    public String getName() {
        // The port number is fixed at 1 rather than read from getIndex, giving e.g. "M, Port: 1,
        // Contact Closure".
        return (new StringBuffer()).append(getModule().getName()).append(", Port: ").append(1).append(", ").append(getLongName()).toString();
    }

    public String getName2() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

}
