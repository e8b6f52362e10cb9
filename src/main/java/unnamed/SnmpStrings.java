/*
 * Holds SNMP target, notification and trap-control names as String constants, each from calling c
 * on one StringLoader, plus some Boolean constants. The keys come in two styles: MIB-style
 * identifiers such as snmpTargetAddrTimeout, and display labels such as SNMPv3-No Auth. Each event
 * key is followed by an Enabled/Disabled pair set to Boolean.TRUE and Boolean.FALSE. Everything is
 * fixed once at class initialization, from top to bottom.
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
public class SnmpStrings  {

  /**
   * Has to stay first, because the field initializers that follow use it by simple name and static
   * initializers run in textual order.
   */
  private static final StringLoader loader = StringLoader.a(); 
  public static final String snmpTargetAddrTimeout = loader.c("snmpTargetAddrTimeout");
  public static final String snmpTargetAddrRetryCount = loader.c("snmpTargetAddrRetryCount");
  public static final String snmpTargetAddrTagList = loader.c("snmpTargetAddrTagList");
  public static final String trapMode = loader.c("trap");
  public static final String informMode = loader.c("inform");
  /**
   * snmpNotifyFilterRowStatus comes right before the six row-status value keys.
   */
  public static final String snmpNotifyFilterRowStatus = loader.c("snmpNotifyFilterRowStatus");

  /**
   * These six keys match the six RowStatus enumeration names of the SNMPv2 textual conventions.
   */
  public static final String rowActive = loader.c("active");
  public static final String rowNotInService = loader.c("notInService");
  public static final String rowNotReady = loader.c("notReady");
  public static final String rowCreateAndGo = loader.c("createAndGo");
  public static final String rowCreateAndWait = loader.c("createAndWait");
  public static final String rowDestroy = loader.c("destroy");

  public static final String snmpTargetParamsSecurityName = loader.c("snmpTargetParamsSecurityName");
  public static final String snmpTargetParamsSecurityModel = loader.c("snmpTargetParamsSecurityModel");
  /**
   * snmpv1 and snmpv2c use the same keys as snmpv1Label and snmpv2cLabel further down, so each
   * pair results from identical c calls.
   */
  public static final String snmpv1 = loader.c("SNMPv1");
  public static final String snmpv2c = loader.c("SNMPv2c");
  public static final String snmpv3 = loader.c("SNMPv3");

  public static final String snmpTargetParamsSecurityLevel = loader.c("snmpTargetParamsSecurityLevel");
  /**
   * noAuthNoPriv, authNoPriv and authPriv are the three SNMPv3 security level names, listed after
   * snmpTargetParamsSecurityLevel.
   */
  public static final String noAuthNoPriv = loader.c("noAuthNoPriv");
  public static final String authNoPriv = loader.c("authNoPriv");
  public static final String authPriv = loader.c("authPriv");
  /**
   * managerType and notifyMode use the display-style keys Manager and NotifyMode rather than MIB
   * identifiers.
   */
  public static final String managerType = loader.c("Manager");
  public static final String notifyMode = loader.c("NotifyMode");

  public static final String snmpv1Label = loader.c("SNMPv1");
  public static final String snmpv2cLabel = loader.c("SNMPv2c");
  /**
   * Unlike the plain version keys, the SNMPv3 labels are split by security level, giving three
   * labels for v3 against one each for v1 and v2c.
   */
  public static final String snmpv3NoAuthLabel = loader.c("SNMPv3-No Auth");
  public static final String snmpv3AuthLabel = loader.c("SNMPv3-Auth");
  public static final String snmpv3AuthPrivLabel = loader.c("SNMPv3-Auth Priv");

  public static final String lntConfigChangeEvents = loader.c("lntConfigChangeEvents");
  /**
   * Boolean.valueOf(true) returns this same object, so an == test against it holds, unlike the new
   * Integer constants in the code interfaces.
   */
  public static final Boolean lntConfigChangeEventsEnabled = Boolean.TRUE;
  public static final Boolean lntConfigChangeEventsDisabled = Boolean.FALSE;

  public static final String lntSwRedundancyEvents = loader.c("lntSWRedundancyEvents");
  public static final Boolean lntSwRedundancyEventsEnabled = Boolean.TRUE;
  public static final Boolean lntSwRedundancyEventsDisabled = Boolean.FALSE;

  public static final String lntTemperatureEvents = loader.c("lntTemperatureEvents");
  public static final Boolean lntTemperatureEventsEnabled = Boolean.TRUE;
  public static final Boolean lntTemperatureEventsDisabled = Boolean.FALSE;

  public static final String lntCamChangeEvents = loader.c("lntCAMChangeEvents");
  public static final Boolean lntCamChangeEventsEnabled = Boolean.TRUE;
  public static final Boolean lntCamChangeEventsDisabled = Boolean.FALSE;

  public static final String lntPsuEvents = loader.c("nodlntPSUEvents");
  public static final Boolean lntPsuEventsEnabled = Boolean.TRUE;
  public static final Boolean lntPsuEventsDisabled = Boolean.FALSE;

  public static final String lntL3Events = loader.c("lntL3Events");
  public static final Boolean lntL3EventsEnabled = Boolean.TRUE;
  public static final Boolean lntL3EventsDisabled = Boolean.FALSE;

  public static final String lntLinkEvents = loader.c("lntLinkEvents");
  public static final Boolean lntLinkEventsEnabled = Boolean.TRUE;
  public static final Boolean lntLinkEventsDisabled = Boolean.FALSE;

  public static final String lntLagEvents = loader.c("lntLAGEvents");
  public static final Boolean lntLagEventsEnabled = Boolean.TRUE;
  public static final Boolean lntLagEventsDisabled = Boolean.FALSE;

  public static final String lntFansEvents = loader.c("lntFansEvents");
  public static final Boolean lntFansEventsEnabled = Boolean.TRUE;
  public static final Boolean lntFansEventsDisabled = Boolean.FALSE;

  public static final String lntCascadeEvents = loader.c("lntCascadeEvents");
  public static final Boolean lntCascadeEventsEnabled = Boolean.TRUE;
  public static final Boolean lntCascadeEventsDisabled = Boolean.FALSE;

  public static final String lntPolicyEvents = loader.c("lntPolicyEvents");
  public static final Boolean lntPolicyEventsEnabled = Boolean.TRUE;
  public static final Boolean lntPolicyEventsDisabled = Boolean.FALSE;

  public static final String lntEthPortFaultEvents = loader.c("lntEthPortFaultEvents");
  public static final Boolean lntEthPortFaultEventsEnabled = Boolean.TRUE;
  public static final Boolean lntEthPortFaultEventsDisabled = Boolean.FALSE;

  public static final String lntSecurityEvents = loader.c("lntSecurityEvents");
  public static final Boolean lntSecurityEventsEnabled = Boolean.TRUE;
  public static final Boolean lntSecurityEventsDisabled = Boolean.FALSE;

  /**
   * snmpTraps and its Boolean pair close the list, after thirteen lnt event fields.
   */
  public static final String snmpTraps = loader.c("snmpTraps");
  public static final Boolean snmpTrapsEnabled = Boolean.TRUE;
  public static final Boolean snmpTrapsDisabled = Boolean.FALSE;

} /*--- End Class SnmpStrings. ---*/
