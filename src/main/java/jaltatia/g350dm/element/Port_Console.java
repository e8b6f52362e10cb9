/*
 * Console virtual port using the console.gif icon, named from its module, its own index and the
 * long name "Console".
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;

import unnamed.Described;

/**
 * This class represents the console port.
 */
public class Port_Console extends VPort implements Described {

    public Port_Console() {
        getContainerView().setSourceName("console.gif");
    }

    public String shortName = "Console";
    public String longName = "Console";

    public String getName() {
        // Unlike the fixed-number ports, this reads getIndex, so index 2 on module "M" gives "M,
        // Port: 2, Console".
        return (new StringBuffer()).append(getModule().getName()).append(", Port: ").append(getIndex()).append(", ").append(getLongName()).toString();
    }

    public String getName2() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }
}
