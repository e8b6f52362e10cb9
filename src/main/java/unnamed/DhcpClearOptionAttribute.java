/*
 * Binds the request-bitmap label to the .19 column of the interface row, the same bytes
 * readClientId fetches.
 */
package unnamed;

public class DhcpClearOptionAttribute extends SnmpValueProperty
{
  public DhcpClearOptionAttribute(int interfaceIndex)
  {
    super(DeviceLabels.dhcpClientsRequestBitmapLabel, ".1.3.6.1.4.1.6889.2.1.17.1.1.1.19." + interfaceIndex, null, false, false);
  }
}
