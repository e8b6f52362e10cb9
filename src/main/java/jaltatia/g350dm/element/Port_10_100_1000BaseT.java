package jaltatia.g350dm.element;

/**
 * This class represents a 10/100/1000BaseT port.
 */
public class Port_10_100_1000BaseT extends Port_Giga {
    /**
     * Runs after the Port_Giga constructor, so this icon replaces sfp.gif.
     */
    public Port_10_100_1000BaseT() {
        getContainerView().setSourceName("p330rj45.gif");
    }
}
