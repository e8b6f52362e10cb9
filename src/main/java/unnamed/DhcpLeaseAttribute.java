/*
 * Requested-lease-time row, active only when the request-lease-time switch is on and the row is
 * enabled.
 */
package unnamed;

public class DhcpLeaseAttribute extends ConfigRow
{
  private final ConfigurationDhcpClient aConfig;

  public DhcpLeaseAttribute(ConfigurationDhcpClient aConfig, String name, String oid, Pair2[] legalVals, boolean isMandatory, boolean isImmutable)
  {
    super(name, oid,   legalVals, isMandatory, isImmutable);
    this.aConfig = aConfig;
  }

  public boolean isActive()
  {
    Boolean b = (Boolean)getProperty(DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel).getValue();
    String currentown = (String)getProperty(DeviceLabels.dhcpClientsRowStatusLabel).getValue();
    return (b.booleanValue()) && (currentown.equals(DeviceLabels.enableLabel4));
  }

  /**
   * Accepts 0 or 60 through 4294967295, the largest unsigned 32-bit value. For example, 30 is
   * rejected and 0 is accepted; 0 is what performDependencies writes when the switch is off.
   */
  public boolean isLegal(Object val)
  {
    return (ValueChecker.isLongInRange(val, 60L, 4294967295L)) || 
      (ValueChecker.isInRangeAsLong(val, 0, 0));
  }
}
