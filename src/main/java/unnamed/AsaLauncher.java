/*
 * Starts an external ASA program for a G350 chassis, media module or port, after asking the device
 * over SNMP for its registration name. Each launch method first calls getRegistrationName on the
 * element's SNMP session, then builds an argument array from the DSA_PATH environment value, the
 * name and an optional "-c" command, and hands it to Runtime.exec. Shared static state includes
 * the logger, message strings, the controller view used for port configuration lookups, an enabled
 * flag and the cached Configuration class.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.element.MediaModuleG350;
import jaltatia.g350dm.element.PortMM;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.io.IOException;
import java.util.Vector;

import lucent.util.StringLoader;

public class AsaLauncher {
  private static final Log log = LogManager.getLogger("jaltatia.g350dm.app.ASALaunch");
  /**
   * Each message is fetched once, when the class loads, from StringLoader, using the English text
   * as its key.
   */
  private static final String asaNotInstalledMessage = StringLoader.getInstance().getString("ASA is not installed!");
  private static final String unreachableMessage = StringLoader.getInstance().getString("Unable to communicate with the device!");
  private static final String notRegisteredMessage = StringLoader.getInstance().getString("This device is not registered!");
  private static final String launchFailedMessage = StringLoader.getInstance().getString("Failed to launch ASA!");

  /**
   * Stays null until setManager is called; until then getConfigValue returns null.
   */
  private static DmControllerView manager = null;

  private static boolean enabled = true;

  /**
   * The registration-state and registration-message OIDs are added to this list in the static
   * block, so one request fetches both.
   */
  private static final Vector oids = new Vector();

  private static final VarBind registrationStateOid = new VarBind(".1.3.6.1.4.1.6889.2.9.1.3.1.0");
  private static final VarBind registrationMessageOid = new VarBind(".1.3.6.1.4.1.6889.2.9.1.3.2.0");
  public static Class configClass;

  static {
    oids.add(registrationStateOid);
    oids.add(registrationMessageOid);
  }

  /**
   * Passes true as the second argument to the environment lookup; a null result means no
   * executable is configured.
   */
  public static String getDsaPath()
  {
    return EnvironmentVariables.getInstance().get("DSA_PATH", true);
  }

  public static boolean isDsaInstalled()
  {
    return getDsaPath() != null;
  }

  /**
   * Sends an SNMP request and starts a process, so it can block on the network and throws
   * IllegalStateException for an unregistered device.
   */
  public static Process launchChassis(ChassisG350 g350) throws IOException, IllegalStateException, SnmpException
  {
    String registrationName = getRegistrationName(g350.getValue().getSession());
    return runCommand(registrationName);
  }

  /**
   * The caller must make sure DSA_PATH is set (see isDsaInstalled); the path is read again for
   * each command.
   */
  public static Process runCommand(String registrationName) throws IOException
  {
    // This quoted string is only written to the debug log; the process gets its arguments from the
    // array below.
    String commandString = new StringBuffer().append(getDsaPath()).append(" -a \"").append(registrationName).append("\"").toString();

    if (log.isDebugEnabled()) {
      log.debug(new StringBuffer().append("ASA Launch perform command: ").append(commandString).toString());
    }
    // Each array element goes to exec as its own argument, so a registration name with spaces
    // stays one argument and needs no quoting.
    String[] command = new String[] { getDsaPath(), "-a", registrationName };
    Process process = Runtime.getRuntime().exec(command);
    return process;
  }

  public static Process launchChassisMedia(ChassisG350 g350) throws IOException, IllegalStateException, SnmpException
  {
    String registrationName = getRegistrationName(g350.getValue().getSession());
    // The media address comes from the chassis through G350FieldSet and becomes part of the
    // "change media" command text.
    String media = G350FieldSet.chassisAddress(g350);
    return runChangeMedia(registrationName, media);
  }

  public static Process launchModule(MediaModuleG350 module) throws IOException, IllegalStateException, SnmpException
  {
    String registrationName = getRegistrationName(module.getValue().getSession());
    String media = G350FieldSet.moduleAddress(module);
    return runChangeMedia(registrationName, media);
  }

  public static Process runChangeMedia(String registrationName, String media) throws IOException
  {
    // As in runCommand, this string is only for the log; the "-c" value passed to exec is built
    // separately below.
    String commandString = new StringBuffer().append(getDsaPath()).append(" -a \"").append(registrationName).append("\"").append(" -c \"change media ").append(media).append("\"").toString();
    if (log.isDebugEnabled()) {
      log.debug(new StringBuffer().append("ASA Launch perform command: ").append(commandString).toString());
    }
    String[] command = new String[] { getDsaPath(), "-a", registrationName, "-c", "change media " + media };
    Process process = Runtime.getRuntime().exec(command);
    return process;
  }

  public static Process launchPort(PortMM port) throws IOException, IllegalStateException, SnmpException
  {
    String registrationName = getRegistrationName(port.getValue().getSession());
    // The port identifier comes from the port's configuration; if the lookup fails it is null and
    // the command reads "display port null".
    String portName = (String)getConfigValue(port, MediaGatewayLabels.portIdentifier);
    return runDisplayPort(registrationName, portName);
  }

  public static Process runDisplayPort(String registrationName, String port) throws IOException
  {
    String commandString = new StringBuffer().append(getDsaPath()).append(" -a \"").append(registrationName).append("\"").append(" -c \"display port ").append(port).append("\"").toString();
    if (log.isDebugEnabled()) {
      log.debug(new StringBuffer().append("ASA Launch perform command: ").append(commandString).toString());
    }
    String[] command = new String[] { getDsaPath(), "-a", registrationName, "-c", "display port " + port };
    Process process = Runtime.getRuntime().exec(command);
    return process;
  }

  /**
   * Looks up the Configuration for the key through the manager, then returns that component's
   * value; any exception, including a null manager or an unknown component, gives null.
   */
  public static Object getConfigValue(Object key, String componentId)
  {
    try {
      // The Configuration class is loaded on first use and kept in the public configClass field,
      // so later calls skip Class.forName.
      Configuration config = (Configuration)manager.lookupConfig(configClass == null ? (configClass = classForName("jaltatia.config.Configuration")) : configClass).get(key);
      return config.getComponent(componentId).getValue();
    }
    catch (Exception e) {
    }
    return null;
  }

  /**
   * The request must be sent before the MIB is read, because both values are read from the
   * session's MIB after the reply arrives.
   */
  public static String getRegistrationName(SNMP_Session session) throws SnmpException, IllegalStateException
  {
    session.sendRequest(SnmpRequest.forOids(oids));
    // The device counts as registered only when the state value equals CodeConstants.code118; any
    // other state throws instead of returning a name.
    if (CodeConstants.code118.equals(session.getMib().get(registrationStateOid))) {
      return session.getMib().get(registrationMessageOid).toString();
    }
    throw new IllegalStateException("RegistrationState is: cmgRegistrationState_notRegistered");
  }
  public static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error, so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static DmControllerView setManager(DmControllerView aManager) {
    manager = aManager;
    return aManager;
  }

  public static boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns the value it was given, not the old one.
   */
  public static boolean setEnabled(boolean enabled) {
    AsaLauncher.enabled = enabled;
    return enabled;
  }

  public static String getAsaNotInstalledMessage() {
    return asaNotInstalledMessage;
  }

  public static String getUnreachableMessage() {
    return unreachableMessage;
  }

  public static Log getLogger() {
    return log;
  }

  public static String getNotRegisteredMessage() {
    return notRegisteredMessage;
  }

  public static String getLaunchFailedMessage() {
    return launchFailedMessage;
  }
}
