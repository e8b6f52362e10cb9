/*
 * Holds LLDP panel labels as String constants, computed by calling c on a shared StringLoader,
 * plus some Boolean constants. Each TLV transmit label is followed by an Enabled/Disabled pair
 * that refers to Boolean.TRUE and Boolean.FALSE, the canonical Boolean objects, rather than new
 * instances. All values are fixed at class initialization, in declaration order.
 */
package unnamed;

import lucent.util.StringLoader;

/** 
 * This class holds and provides convenient public access to 
 * objects pulled in from a strings loader object. This is 
 * part of the strings loader process.
 *
 * @see StringLoader
 */

public class LldpStrings  {

  /**
   * Declared before every use; a forward reference by simple name from the initializers below
   * would not compile.
   */
  private static final StringLoader loader = StringLoader.a();

  public static final String lldpMode = loader.c("LLDP Mode");
  /**
   * lldpDisable further down passes the same Disable key as this disable field.
   */
  public static final String enable = loader.c("Enable");
  public static final String disable = loader.c("Disable");
  public static final String lldpTxInterval = loader.c("LLDP Tx Interval");
  public static final String lldpTxHoldMultiplier = loader.c("LLDP Tx Hold Multiplier");
  public static final String lldpTxDelay = loader.c("LLDP Tx Delay");
  public static final String lldpReInitDelay = loader.c("LLDP Re-Init Delay");
  public static final String lldpAdminStatus = loader.c("LLDP Admin Status");
  /**
   * The four keys after lldpAdminStatus end with Disable again, so lldpDisable shares its key with
   * disable.
   */
  public static final String txOnly = loader.c("TX Only");
  public static final String rxOnly = loader.c("RX Only");
  public static final String txAndRx = loader.c("TX and RX");
  public static final String lldpDisable = loader.c("Disable");
  public static final String lldpPortConfigTlvsTxEnable = loader.c("LLDP Port Config TLVs Tx Enable");

  public static final String tlvTxSystemName = loader.c("Tlv Tx System Name");
  /**
   * Because these are Boolean.TRUE and Boolean.FALSE, an == test against a Boolean.valueOf result
   * matches, unlike the Integer constants built with new in the code interfaces.
   */
  public static final Boolean tlvTxSystemNameEnabled = Boolean.TRUE;
  public static final Boolean tlvTxSystemNameDisabled = Boolean.FALSE;

  public static final String tlvTxSystemDescription = loader.c("Tlv Tx System Description");
  public static final Boolean tlvTxSystemDescriptionEnabled = Boolean.TRUE;
  public static final Boolean tlvTxSystemDescriptionDisabled = Boolean.FALSE;

  public static final String tlvTxSystemCapabilities = loader.c("Tlv Tx System Capabilities");
  public static final Boolean tlvTxSystemCapabilitiesEnabled = Boolean.TRUE;
  public static final Boolean tlvTxSystemCapabilitiesDisabled = Boolean.FALSE;

  public static final String tlvTxPortDescription = loader.c("Tlv Tx Port Description");
  public static final Boolean tlvTxPortDescriptionEnabled = Boolean.TRUE;
  public static final Boolean tlvTxPortDescriptionDisabled = Boolean.FALSE;

  public static final String tlvTxManagementAddr = loader.c("Tlv Tx Management Addr");
  public static final Boolean tlvTxManagementAddrEnabled = Boolean.TRUE;
  public static final Boolean tlvTxManagementAddrDisabled = Boolean.FALSE;

  /**
   * These last two keys close the class without a Boolean pair.
   */
  public static final String lldpConfigManAddrPortsTxEnable = loader.c("LLDP Config Man Addr Ports Tx Enable");
  public static final String manIpAddr = loader.c("Man IP Addr");

} /*--- End Class LldpStrings. ---*/
