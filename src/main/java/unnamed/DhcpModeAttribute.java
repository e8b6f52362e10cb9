/*
 * Two-label view of the row-status column: raw values are shown as enableLabel4 or disableLabel4,
 * and writeRowStatus turns the labels back into numbers.
 */
package unnamed;

public class DhcpModeAttribute extends ConfigRow
{
  public DhcpModeAttribute(int interfaceIndex)
  {
    super(DeviceLabels.dhcpClientsRowStatusLabel, ".1.3.6.1.4.1.6889.2.1.17.1.1.1.2." + interfaceIndex, null, false, false);
  }

  public Object[] getLegalValues() {
    return new Object[] { DeviceLabels.enableLabel4, 
      DeviceLabels.disableLabel4 };
  }

  /**
   * A null value shows "N/A", "1" maps to enable, and "2" through "5" map to disable. Any other
   * raw value, such as "6", is returned unchanged.
   */
  public Object mapFromRaw(Object value) {
    if (value == null)
      return "N/A";
    if ((!value.toString().equals("5")) && (!value.toString().equals("4")) && (!value.toString().equals("3")) && (!value.toString().equals("2")))
    {
      if (value.toString().equals("1"))
        return DeviceLabels.enableLabel4;
      return value;
    }
    return DeviceLabels.disableLabel4;
  }
}
