/*
 * Device variant of P330Device with a fixed model name, getMaxLags of 6 and its own icons. It
 * fills the inherited speedMap with four mode labels.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import javax.swing.ImageIcon;

import lucent.util.ViewUtils;

public class G350Device extends P330Device {
  public static String[] oids = { ".1.3.6.1.4.1.6889.1.45.103.2" };

  public static final ImageIcon cardsIcon     = new ImageIcon(
      ViewUtils.loadImage("device_cards.gif"));
  public static final ImageIcon grayCardsIcon = new ImageIcon(
      ViewUtils.loadImage("device_cards_gray.gif"));

  public static final ImageIcon cardIcon = new ImageIcon(
      ViewUtils.loadImage("card.gif"));

  public G350Device(SNMP_Session session, String host) {
    super(session, host);
  }

  public G350Device(SNMP_Session session) {
    this(session, null);
  }

  @Override
  public int getMaxLags() {
    return 6;
  }

  /**
   * sysDesc is ignored; every device of this class reports the same model.
   */
  @Override
  public String getModel(String sysDesc) {
    return "G350";
  }

  /**
   * A device with no sysObjectId yet gets the greyed icon; otherwise it gets the normal one.
   */
  @Override
  public ImageIcon getIcon() {
    if (getSysObjectId() == null) {
      return grayCardsIcon;
    }
    return cardsIcon;

  }

  /**
   * Each label is paired with a numeric code, and the third argument of speedMap.add is a boolean
   * flag set for the first two entries only.
   */
  @Override
  public void initSpeedMap() {
    speedMap.add(VlanPortModeLabels.staticLabel, new Integer(1), true);
    speedMap.add(VlanPortModeLabels.bindConfiguredLabel, new Integer(3), true);
    speedMap.add(VlanPortModeLabels.gvrpLabel, new Integer(4), false);
    speedMap.add(VlanPortModeLabels.notSupportedLabel, new Integer(255), false);

  }

}
