/*
 * Shows live traffic for a WAN USP port by polling the statistics of the serial port above it.
 * createSeries finds that port by the holder's id and builds every OID from its port id.
 * bindDevice binds five source series to a traffic graph and two utilization series to a bar
 * chart. Each timer tick polls the model, recomputes all statistics, then refreshes the graph and
 * then the bar chart.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

public class RmonPortWanUspPanel extends RmonPanel {
   private static final Log log = LogManager.getLogger("jaltatia.g350dm.rmon.RMON_DialogPortWAN_USP");

   public BarChartContext destinationPanel = new BarChartContext();
   /**
    * These two series are kept in fields as well as in the array that createSeries returns.
    */
   private ColoredStatistic inFramesSeries = null;
   private ColoredStatistic outFramesSeries = null;

   private static String bwInLabel = "BW In (Kbits/sec)";
   private static String bwOutLabel = "BW Out (Kbits/sec)";
   private static String errorsInLabel = "Errors In (F/sec)";
   private static String inFramesLabel = "In Frames (F/sec)";
   private static String outFramesLabel = "Out Frames (F/sec)";
   private static String inUtilLabel = "In Util(%)";
   private static String outUtilLabel = "Out Util(%)";

   public void bindDevice(BaseValueHolder baseValueHolder) {

     trafficGraph = new TrafficPlotChartContext();
     container.setOpaque(false);

     // The holder must be a PortWAN_V35 here and a ModuleHolder just below, or the casts throw
     // ClassCastException.
     SNMP_Session session = ((PortWAN_V35)baseValueHolder).getValue().getSession();
     ModuleHolder holder =      (ModuleHolder)baseValueHolder;
     device = baseValueHolder;

     snmpModel = new Statistics(session);

     // createSeries returns null when no serial port is found, and that null is passed on
     // unchanged.
     snmpModel.addStatistics(createSeries(holder));

     Color d_coolerBlue = new Color(255,255,204);

     trafficGraph.bindSeries(getSourceLabels(),snmpModel);
     trafficGraph.chart.setBackground(d_coolerBlue);

     // This chart binds the utilization labels, not getDestLabels, which returns null.
     destinationPanel.bindSeries(getUtilNames(),snmpModel);
     destinationPanel.dataModel.setTitle("Packet Destination");
     destinationPanel.chart.setBackground(d_coolerBlue);

     trafficGraph.yAxis.getTitle().setPlacement(javax.swing.SwingConstants.LEFT);
     trafficGraph.yAxis.getTitle().setIsShowing(true);

     pieChart.setOpaque(false);

     pieChart.add(trafficGraph, 3);

     HelpLauncher.setHelpId( destinationPanel.chart,getPieTitle());
     HelpLauncher.setHelpId( trafficGraph.chart,getGraphTitle());

     HelpLauncher.setHelpId(pieChart,getTypesTitle());

     sourceTable.setComponents(
       new Component[] {destinationPanel.chart, trafficGraph.chart, pieChart});

     container.setLayout(new BorderLayout());
     container.add(sourceTable, BorderLayout.CENTER);
     destinationPanel.resetValues();
     refresher.addListener(new ChartRefreshListener() {
       public void onRefresh(PeriodicTimer periodicTimer) {
         getStatsData(RmonPortWanUspPanel.this).poll();
         getSampleData(RmonPortWanUspPanel.this).updateAllStatistics();
         getSeriesModel(RmonPortWanUspPanel.this).refresh();
         // The bar chart is refreshed directly through its field, after the graph.
         destinationPanel.refresh();
       }

     });

   }

  /**
   * For example, base ".1.3.6.1.2.1.2.2.1.10" with port id 2 gives ".1.3.6.1.2.1.2.2.1.10.2".
   */
  private Oid buildOid(AbstractPort p, String base){
       StringBuffer s = new StringBuffer();
       s.append(base).append(".");
       s.append(p.getPortId());
       return new Oid(s.toString());
   }



   public ColoredStatistic[] createSeries(ModuleHolder holder){

     int id = ((PortWAN_V35)holder).getId();
     // given this id find the corresponding port that will supply the input/output
     // statistics
     AbstractPort c_found = WANModel.getInstance().getSerialModel().sessionByIndex(id);
     // With no serial port found, the frame series fields stay null and no series are returned.
     if (c_found == null){
         if (log.isDebugEnabled()){
             log.debug("Can't find Serial Interface above this USP port");
         }
         return null;
     }
     inFramesSeries = new ColoredStatistic(inFramesLabel,buildOid(c_found, ".1.3.6.1.2.1.2.2.1.11"), Color.black);
     outFramesSeries = new ColoredStatistic(outFramesLabel,buildOid(c_found, ".1.3.6.1.2.1.2.2.1.17"), Color.green);

     return new ColoredStatistic[]{
         new ColoredStatistic(bwInLabel,buildOid(c_found, ".1.3.6.1.2.1.2.2.1.10"), Color.blue){
           public StatisticValue refresh(Statistics stats) {
             // dont refresh again if the values were already updated
             if ((this.lastUpdate == stats.getCurrentTicks()))
               return this;
             super.refresh(stats);
             // Multiplies by 8/1000 to match the Kbits/sec label, so a rate of 125000 becomes
             // 1000. The tick check returns before this line, so the rate is never scaled twice in
             // one tick.
             this.rate *= 0.008;
             return this;
           }
         },
       new ColoredStatistic(bwOutLabel,buildOid(c_found, ".1.3.6.1.2.1.2.2.1.16"), Color.red){
         public StatisticValue refresh(Statistics stats) {
           // dont refresh again if the values were already updated

           if ((this.lastUpdate == stats.getCurrentTicks()))
             return this;

           super.refresh(stats);

           // The output side uses the same scaling and the same tick guard.
           this.rate *= 0.008;

           return this;
         }
       },
         new ColoredStatistic(errorsInLabel,buildOid(c_found, ".1.3.6.1.2.1.2.2.1.14"), Color.gray),
         inFramesSeries,
         outFramesSeries,
         new ColoredStatistic(inUtilLabel, buildOid(c_found, ".1.3.6.1.2.1.2.2.1.5"), Color.cyan){
           public StatisticValue refresh(Statistics stats) {
             // dont refresh again if the values were already updated
             if ((this.lastUpdate == stats.getCurrentTicks()))
               return this;

             super.refresh(stats);

             final StatisticValue _bwIn = stats.findStatistic(getInOctetsLabel());
             // After super.refresh, previousValue holds this OID's polled value. The result is the
             // BW In rate times 1000, divided by that value, times 100; for example, 64 * 1000 /
             // 128000 * 100 = 50.
             this.rate = _bwIn.rate*1000/this.previousValue*100;
             return this;
           }
         },
         new ColoredStatistic(outUtilLabel, buildOid(c_found, ".1.3.6.1.2.1.2.2.1.5"), Color.magenta){
           public StatisticValue refresh(Statistics stats) {
             // dont refresh again if the values were already updated

             if ((this.lastUpdate == stats.getCurrentTicks()))
               return this;

             super.refresh(stats);

             final StatisticValue _bwOut = stats.findStatistic(getOutOctetsLabel());
             // Same formula with the BW Out rate. Both utilization series poll the same OID and
             // differ only in which bandwidth series they read.
             this.rate = _bwOut.rate*1000/this.previousValue*100;

             return this;
           }

         },
          new ColoredStatistic(ColoredStatistic.NO_VALUE_LABEL, (String)null, Color.white){
              // Always zero; this series polls nothing.
              public StatisticValue refresh(Statistics stats) {
                this.rate = 0;
                this.previousValue = 0;
                return this;
              }
            }
     };
   }


   /**
    * These are the labels the traffic graph binds; each must match the label of a series from
    * createSeries.
    */
   public String[] getSourceLabels(){
       return new String[]{bwInLabel, bwOutLabel, errorsInLabel, inFramesLabel, outFramesLabel};
  }

  public String[] getUtilNames(){
      return new String[]{inUtilLabel, outUtilLabel};
  }

    public String[] getDestLabels() {return null;}


    public static Statistics getStatsData(RmonPortWanUspPanel rmon) {
      return rmon.snmpModel;
    }

    public static Statistics getSampleData(RmonPortWanUspPanel rmon) {
      return rmon.snmpModel;
    }

    public static PlotChartContext getSeriesModel(RmonPortWanUspPanel rmon) {
      return rmon.trafficGraph;
    }

    /**
     * The utilization series find the bandwidth series through these labels, so a label change
     * reaches both ends at once.
     */
    public static String getInOctetsLabel(){
       return bwInLabel;
   }

    public static String getOutOctetsLabel(){
           return bwOutLabel;
   }

 }
