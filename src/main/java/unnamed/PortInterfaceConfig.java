package unnamed;

/**
 * The configuration of an E1/T1 WAN port (the port's module and number as its bounds).
 * Written minimally from its one caller (FactoryConfigurationG350DM); the E1/T1 port rows belong
 * to the WAN family's job 11.
 */
public class PortInterfaceConfig extends SnmpConfigItem {

    public RangeBounds source;

    public PortInterfaceConfig(RangeBounds source) {
        this.source = source;
    }

    public Object newState() {
        return source;
    }
}
