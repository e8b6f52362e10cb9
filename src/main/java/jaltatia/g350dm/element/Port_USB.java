/*
 * USB virtual port drawn with usb.gif and named from its module name, its own index and the long
 * name "USB".
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;

import unnamed.Described;

/**
 * This class represents the USB port.
 */
public class Port_USB extends VPort implements Described {

    public Port_USB() {
        getContainerView().setSourceName("usb.gif");
    }

    public String shortName = "USB";
    public String longName = "USB";

    public String getName() {
        // Example: index 1 on module "M" gives "M, Port: 1, USB".
        return (new StringBuffer()).append(getModule().getName()).append(", Port: ").append(getIndex()).append(", ").append(getLongName()).toString();
    }

    public String getName2() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }
}
