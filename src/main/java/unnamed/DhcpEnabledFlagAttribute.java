/*
 * Local on/off switch for requesting a lease time. It has no OID of its own, and
 * performDependencies acts on it by writing 0 to the lease column when it is off.
 */
package unnamed;

public class DhcpEnabledFlagAttribute extends Property
{
  private final ConfigurationDhcpClient aConfig;

  public DhcpEnabledFlagAttribute(ConfigurationDhcpClient aConfig)
  {
    this.aConfig = aConfig;
  }

  public String getId()
  {
    return DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel;
  }

  /**
   * Derives the starting state from the lease property: missing, null or "0" gives FALSE, and any
   * other value, such as "3600", gives TRUE. This matches performDependencies, which stores 0 when
   * the switch is off.
   */
  public Object computeDefault()
  {
    Property p = getProperty(DeviceLabels.dhcpClientsRequestLeaseTimeLabel);
    if ((p == null) || (p.getValue() == null)) {
      return Boolean.FALSE;
    }
    if ((p != null) && (p.getValue() != null) && (p.getValue().toString().equals("0")))
      return Boolean.FALSE;
    return Boolean.TRUE;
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
