/*
 * Maps a version number to a codec singleton: 0 gives v1, 1 gives v2c and 3 gives v3, while any
 * other value, including 2, throws.
 */
package unnamed;

public class SnmpVersionFactory {
	
  public static SnmpCodec forVersion(int version) throws IllegalArgumentException {
    if (version == 0) // SNMPv1
      return SnmpV1Codec.getInstance();
    else if (version == 1) // SNMPv2c
      return SnmpV2cCodec.getInstance();
    else if (version == 3) // SNMPv3
      return SnmpV3Codec.getInstance();
    throw new IllegalArgumentException("snmpVersion ("+version+") unknown");
  }
}
