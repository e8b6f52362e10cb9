/*
 * Configuration row whose displayed value is the device bytes at its OID rendered as
 * colon-separated hex, which setDefaultClientId prefixes with "01:".
 */
package unnamed;

public class DhcpHostAddressAttribute extends ConfigRow
{
  private final ConfigurationDhcpClient aConfig;

  public DhcpHostAddressAttribute(ConfigurationDhcpClient aConfig, String name, String oid, Pair2[] legalVals, boolean isMandatory, boolean isImmutable)
  {
    super(name, oid,   legalVals, isMandatory, isImmutable);
    this.aConfig = aConfig;
  }

  /**
   * Ignores the passed value except for the null check and formats the bytes fetched again from
   * the MIB.
   */
  public Object mapFromRaw(Object value) {
    if (value == null)
      return null;
    String macAddress = BitString.formatHex(getSession().getMib().fetchBytes(getOid()), ":");
    return macAddress;
  }
}
