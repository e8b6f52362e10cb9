/*
 * Boolean view of bit 15 of the request bitmap, which writeFlagBit15 writes back.
 */
package unnamed;

public class DhcpRequestDomainNameAttribute extends Property
{
  private final byte[] mask;
  public byte[] value;
  private int interfaceIndex = 0;
  private final ConfigurationDhcpClient aConfig;

  public DhcpRequestDomainNameAttribute(ConfigurationDhcpClient config, int interfaceIndex)
  {
    this.aConfig = config;
    // The single 1 is the last of the 16 positions, index 15 counting from 0, matching
    // writeFlagBit15.
    this.mask = new BitString("0000_0000 0000_0001", (byte) 0).getBytes();
    this.interfaceIndex = interfaceIndex;
    // Issues an SNMP read during construction; a failed read leaves value null.
    this.value = ConfigurationDhcpClient.readClientId(config,this.interfaceIndex);
  }

  public String getId()
  {
    return DeviceLabels.dhcpClientsRequestDomainNameLabel;
  }

  public Object computeDefault()
  {
    // Rereads the device bytes each time. The result is TRUE only if the read succeeds and bit 15
    // is set, and FALSE otherwise.
    this.value = ConfigurationDhcpClient.readClientId(this.aConfig,this.interfaceIndex);
    if ((this.value != null) && (BitString.bytesIntersect(this.mask, this.value))) {
      return Boolean.TRUE;
    }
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
