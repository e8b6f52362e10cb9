package unnamed;

/**
 * The browser the program runs in, for the network privilege calls:
 * 0 = standalone, 1 = Netscape, 2 = Microsoft (see PlatformType).
 */
public class DiscoveryState {
    public static int getState() {
        return PlatformType.getEnvironment();
    }
}
