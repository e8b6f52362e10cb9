/*
 * Pairs a polled statistic (a name and an OID, kept by StatisticValue) with a display color, and
 * holds shared static text labels for traffic categories.
 */
package unnamed;

import java.awt.Color;

public class ColoredStatistic extends StatisticValue
{
  public Color color;
  
  public static String noValueLabel = "no value";
  public static String broadcastLabel = "Broadcast";
  public static String multicastLabel = "Multicast";
  /**
   * The upper-case labels take the lower-case values once, when the class loads, so a later change
   * to either field does not change the other.
   */
  public static String NO_VALUE_LABEL = noValueLabel;
  public static String BROADCAST_LABEL = broadcastLabel;
  public static String MULTICAST_LABEL = multicastLabel;
  public static String totalLabel = "Total";
  public static String unicastLabel = "Unicast";
  public static String collisionsLabel = "Collisions";
  public static String crcErrorsLabel = "CRC Errors";
  public static String fragmentsLabel = "Fragments";
  public static String lateCollisionsLabel = "Late Collisions";
  public static String frameTooLongLabel = "Frames Too Long";
  public static String jabberLabel = "Jabber";
  public static String nonUnicastLabel = "Non-Unicast";
  public static String errorsLabel = "Errors";

  /**
   * Both constructors leave the OID to StatisticValue, which parses a string OID and leaves a null
   * OID unset.
   */
  public ColoredStatistic ( String name_, String oid_, Color color_)
  {
    super (name_, oid_);
    color = color_;
  }
  
  public ColoredStatistic ( String name_, Oid oid_, Color color_)
  {
    super (name_, oid_);
    color = color_;
  }

}
