/*
 * Configuration row bound to the name and OID it is given; it is active only while the row-status
 * property reads enableLabel4.
 */
package unnamed;

public class DhcpDefaultGatewayListAttribute extends ConfigRow
{
  private final ConfigurationDhcpClient aConfig;

  public DhcpDefaultGatewayListAttribute(ConfigurationDhcpClient aConfig, String name, String oid, Pair2[] legalVals, boolean isMandatory, boolean isImmutable)
  {
    super(name, oid,   legalVals, isMandatory, isImmutable);
    this.aConfig = aConfig;
  }

  public boolean isActive()
  {
    String currentown = (String)getProperty(DeviceLabels.dhcpClientsRowStatusLabel).getValue();
    return currentown.equals(DeviceLabels.enableLabel4);
  }
}
