package jaltatia.g350dm.element.wan;

/**
 * This class represents a single WAN port of type Ethernet modules.
 *
 */
public class PortWAN_Ether extends PortWAN {
 
    /**
     * No channel group selector is created for Ethernet WAN ports.
     */
    public PortWAN_Ether() {
        super();
        getContainerView().setSourceName("p330rj45.gif");
    }

    /**
     * Provides a description ("Ethernet Port")
     *
     * @return the description
     */
    public String toString() {
        return "Ethernet Port";
    }

    /**
     * Provides a general description ("Ethernet")
     *
     * @return the description
     */
    public String getTypeName() {
        return "Ethernet";
    }

    public int getId() {
        // Ethernet ids use slot type 10.
        return encodeId(10, getType(), getIndex());
    }

}
