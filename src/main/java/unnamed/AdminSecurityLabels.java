/*
 * Holds label strings for admin status, security mode and VLAN number, each set once at class load
 * by calling loader.c with an English key; the two Enable/Disable pairs pass identical keys.
 */
package unnamed;

import lucent.util.StringLoader;

public class AdminSecurityLabels {
  private static final StringLoader loader = StringLoader.a();

  public static final String adminStatus = loader.c("Admin Status");

  public static final String adminStatusEnable = loader.c("Enable");

  public static final String adminStatusDisable = loader.c("Disable");

  public static final String securityMode = loader.c("Security Mode");

  public static final String securityModeEnable = loader.c("Enable");

  public static final String securityModeDisable = loader.c("Disable");

  public static final String vlanNumber = loader.c("VLAN Number");
}
