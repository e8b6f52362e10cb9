/*
 * Row for the IP-address label, passing true in the isMandatory position; it is active only while
 * the row is enabled.
 */
package unnamed;

public class DhcpTimeoutAttribute extends ConfigRow
{
  public DhcpTimeoutAttribute(int interfaceIndex)
  {
    super(DeviceLabels.dhcpClientsIpAddressLabel, ".1.3.6.1.4.1.6889.2.1.17.1.1.1.4." + interfaceIndex, null, true, false);
  }

  public boolean isActive()
  {
    String currentown = (String)getProperty(DeviceLabels.dhcpClientsRowStatusLabel).getValue();
    return currentown.equals(DeviceLabels.enableLabel4);
  }
}
