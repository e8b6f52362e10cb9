package unnamed;

import java.awt.Color;

/**
 * RMON panel of a LAN switch port: the port's RMON Ethernet statistics
 * (etherStatsTable, indexed by the port's ifIndex), its late collisions
 * (EtherLike-MIB) and its input errors (ifTable).
 */
public class PortMetricsProvider extends RmonPanel {

  private static String etherStats = ".1.3.6.1.2.1.16.1.1.1";

  // the switch port's ifIndex: (module - 1) * 128 + port
  private Oid buildOid(ModuleHolder port, String base) {
    return new Oid(base + "." + ((port.getModule().getNumber() - 1) * 128 + port.getIndex()));
  }

  public ColoredStatistic[] createSeries(ModuleHolder port) {

    return new ColoredStatistic[] {
      new ColoredStatistic(ColoredStatistic.totalLabel, buildOid(port, etherStats + ".5"), Color.blue),
      new ColoredStatistic(ColoredStatistic.BROADCAST_LABEL, buildOid(port, etherStats + ".6"), Color.orange),
      new ColoredStatistic(ColoredStatistic.MULTICAST_LABEL, buildOid(port, etherStats + ".7"), Color.green),
      new ColoredStatistic(ColoredStatistic.unicastLabel, (String) null, Color.red) {
        public StatisticValue refresh(Statistics stats) {
          final StatisticValue total = stats.findStatistic(ColoredStatistic.totalLabel);
          final StatisticValue broadcast = stats.findStatistic(ColoredStatistic.BROADCAST_LABEL);
          final StatisticValue multicast = stats.findStatistic(ColoredStatistic.MULTICAST_LABEL);
          this.previousValue = total.previousValue - broadcast.previousValue - multicast.previousValue;
          this.rate = Math.max(0, total.rate - broadcast.rate - multicast.rate);
          return this;
        }
      },
      new ColoredStatistic(ColoredStatistic.nonUnicastLabel, (String) null, Color.cyan) {
        public StatisticValue refresh(Statistics stats) {
          final StatisticValue broadcast = stats.findStatistic(ColoredStatistic.BROADCAST_LABEL);
          final StatisticValue multicast = stats.findStatistic(ColoredStatistic.MULTICAST_LABEL);
          this.previousValue = broadcast.previousValue + multicast.previousValue;
          this.rate = broadcast.rate + multicast.rate;
          return this;
        }
      },
      new ColoredStatistic(ColoredStatistic.errorsLabel, buildOid(port, ".1.3.6.1.2.1.2.2.1.14"), Color.gray),
      new ColoredStatistic(ColoredStatistic.crcErrorsLabel, buildOid(port, etherStats + ".8"), Color.magenta),
      new ColoredStatistic(ColoredStatistic.frameTooLongLabel, buildOid(port, etherStats + ".10"), Color.pink),
      new ColoredStatistic(ColoredStatistic.fragmentsLabel, buildOid(port, etherStats + ".11"), Color.darkGray),
      new ColoredStatistic(ColoredStatistic.jabberLabel, buildOid(port, etherStats + ".12"), Color.yellow),
      new ColoredStatistic(ColoredStatistic.collisionsLabel, buildOid(port, etherStats + ".13"), Color.black),
      new ColoredStatistic(ColoredStatistic.lateCollisionsLabel, buildOid(port, ".1.3.6.1.2.1.10.7.2.1.8"), Color.lightGray),
      new ColoredStatistic(ColoredStatistic.NO_VALUE_LABEL, (String) null, Color.white) {
        public StatisticValue refresh(Statistics stats) {
          this.rate = 0;
          this.previousValue = 0;
          return this;
        }
      }
    };
  }

  public String[] getSourceLabels() {
    return new String[] {ColoredStatistic.totalLabel, ColoredStatistic.unicastLabel, ColoredStatistic.nonUnicastLabel,
      ColoredStatistic.errorsLabel, ColoredStatistic.crcErrorsLabel, ColoredStatistic.frameTooLongLabel,
      ColoredStatistic.fragmentsLabel, ColoredStatistic.jabberLabel, ColoredStatistic.collisionsLabel,
      ColoredStatistic.lateCollisionsLabel};
  }

  public String[] getDestLabels() {
    return new String[] {ColoredStatistic.NO_VALUE_LABEL, ColoredStatistic.unicastLabel,
      ColoredStatistic.MULTICAST_LABEL, ColoredStatistic.BROADCAST_LABEL};
  }
}
