/*
 * Integer codes for DHCP server settings, with 1 for enable and 2 for disable in every pair. Each
 * field is a distinct object made with new Integer, so compare values with equals and not with ==.
 */
package unnamed;

public class DhcpServerValues {
    public final static Integer pingModeEnable = new Integer(1);
    public final static Integer pingModeDisable = new Integer(2);

    public final static Integer poolModeEnable = new Integer(1);
    public final static Integer poolModeDisable = new Integer(2);

    public final static Integer enable = new Integer(1);
    public final static Integer disable = new Integer(2);

    public final static Integer defaultLeaseTime = new Integer(691200);

}
