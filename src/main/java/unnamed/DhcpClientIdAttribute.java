/*
 * Client-id row validated by ConfigurationDhcpClient's rules and shown only while it is
 * user-editable.
 */
package unnamed;

public class DhcpClientIdAttribute extends ConfigRow
{
  private final ConfigurationDhcpClient aConfig;

  public DhcpClientIdAttribute(ConfigurationDhcpClient aConfig, int interfaceIndex)
  {
    super(DeviceLabels.dhcpClientsClientIdLabel, ".1.3.6.1.4.1.6889.2.1.17.1.1.1.6." + interfaceIndex, null, false, false);
    this.aConfig = aConfig;
  }

  /**
   * Uses the passed value only for the null check and refetches the raw bytes. If those bytes read
   * as a legal client-id string they are shown as text; otherwise they are shown as
   * colon-separated hex.
   */
  public Object mapFromRaw(Object value) {
    if (value == null)
      return null;
    byte[] ret = getSession().getMib().fetchBytes(getOid());
    if (isLegal(new String(ret))) {
      return new String(ret);
    }
    return BitString.formatHex(ret, ":");
  }

  public boolean isLegal(Object value)
  {
    // The value needs 1 to 255 characters and must pass isValidMacAddress, so the empty string
    // accepted by that method alone fails here.
    return (ValueChecker.isLengthInRange(value, 1, 255)) && 
      (ConfigurationDhcpClient.isValidMacAddress(this.aConfig, value.toString()));
  }

  public String getId()
  {
    return DeviceLabels.dhcpClientsClientIdLabel;
  }

  public void applyValue(Object paramObject)
  {
  }

  /**
   * Active only when the default-client-id flag is off and the row is enabled, because a true flag
   * makes setDefaultClientId overwrite this value.
   */
  public boolean isActive()
  {
    Boolean b = (Boolean)getProperty(DeviceLabels.dhcpClientsDefaultClientIdLabel).getValue();
    String currentown = (String)getProperty(DeviceLabels.dhcpClientsRowStatusLabel).getValue();
    return (!b.booleanValue()) && (currentown.equals(DeviceLabels.enableLabel4));
  }
}
