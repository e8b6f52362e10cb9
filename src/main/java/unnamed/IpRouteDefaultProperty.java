package unnamed;

/**
 * The default gateway: the next hop of the default route (RFC1213-MIB ipRouteNextHop.0.0.0.0).
 */
public class IpRouteDefaultProperty extends ConfigRow {

    public IpRouteDefaultProperty() {
        super(MediaGatewayLabels.currentDefaultGateway, ".1.3.6.1.2.1.4.21.1.7.0.0.0.0", null, true, true);
    }
}
