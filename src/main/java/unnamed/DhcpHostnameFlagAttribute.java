/*
 * Local switch that, when true, makes setDefaultClientId build the client id from the MAC and
 * hides DhcpClientIdAttribute.
 */
package unnamed;

public class DhcpHostnameFlagAttribute extends Property
{
  private final ConfigurationDhcpClient aConfig;

  public DhcpHostnameFlagAttribute(ConfigurationDhcpClient config)
  {
    this.aConfig = config;
  }

  public String getId()
  {
    return DeviceLabels.dhcpClientsDefaultClientIdLabel;
  }

  /**
   * Defaults to FALSE, so the entered client id is used until this switch is turned on.
   */
  public Object computeDefault()
  {
    return Boolean.FALSE;
  }

  public void applyValue(Object paramObject)
  {
  }

  public boolean isReadOnly()
  {
    return false;
  }

  public Object[] getLegalValues()
  {
    return null;
  }

  public boolean isActive()
  {
    String currentown = (String)getProperty(DeviceLabels.dhcpClientsRowStatusLabel).getValue();
    return currentown.equals(DeviceLabels.enableLabel4);
  }
}
