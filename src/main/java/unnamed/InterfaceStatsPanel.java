/*
 * Shows live traffic statistics for one interface. bindDevice builds a Statistics model over the
 * device's SNMP session from the series made in createSeries. It binds the seven source series to
 * a plotted traffic graph and the three destination series to a pie context, then lays both out
 * with a third chart component. On each timer tick the listener polls the model, recomputes all
 * statistics, then refreshes the graph and the pie in that order, so both views draw from the same
 * tick's values.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

public class InterfaceStatsPanel extends RmonPanel {

  // these are mappings from statistics in the mibs to the traffic and destination components
  // of the panels

  private static String bwInLabel = "BW In (Kbits/sec)";
  private static String bwOutLabel = "BW Out (Kbits/sec)";
  private static String errorsInLabel = "Errors In (Pkt/sec)";
  private static String inUnicastLabel = "In Unicast (Pkt/sec)";
  private static String inNUcastsLabel = "In NUcasts (Pkt/sec)";
  private static String outUnicastLabel = "Out Unicast (Pkt/sec)";
  private static String outNUcastsLabel = "Out NUcasts (Pkt/sec)";
  private static String inUtilLabel = "In Util(%)";
  private static String outUtilLabel = "Out Util(%)";

  private static String outMulticastLabel = "Out Multicast ";
  private static String outBroadcastLabel = "Out Broadcast";

   public void bindDevice(BaseValueHolder baseValueHolder) {



    // The graph is created here because bindSeries and the yAxis calls further down use it.
    trafficGraph = new TrafficPlotChartContext();
    container.setOpaque(false);

     SNMP_Session session = baseValueHolder.getValue().getSession();
     // The holder must be a ModuleHolder here and Countable in buildOid, or the casts throw
     // ClassCastException.
     ModuleHolder holder =      (ModuleHolder)baseValueHolder;
     device = baseValueHolder;

     // The model must exist and hold its series before the graph and pie bind to them by label.
     snmpModel = new Statistics(session);

     snmpModel.addStatistics(createSeries(holder));

     Color d_coolerBlue = new Color(255,255,204);

     trafficGraph.bindSeries(getSourceLabels(),snmpModel);
     trafficGraph.chart.setBackground(d_coolerBlue);
     

     destTable.bindSeries(getDestLabels(),snmpModel);
     destTable.dataModel.setTitle("Packet Destination");
     destTable.chart.setBackground(d_coolerBlue);

     trafficGraph.yAxis.getTitle().setPlacement(javax.swing.SwingConstants.LEFT);
     trafficGraph.yAxis.getTitle().setIsShowing(true);
     
     pieChart.setOpaque(false);
     
     pieChart.add(trafficGraph, 3);

     HelpLauncher.setHelpId( destTable.chart,getPieTitle());
     HelpLauncher.setHelpId( trafficGraph.chart,getGraphTitle());

     HelpLauncher.setHelpId(pieChart,getTypesTitle());

     sourceTable.setComponents(
       new Component[] {destTable.chart, trafficGraph.chart, pieChart});

     container.setLayout(new BorderLayout());
     container.add(sourceTable, BorderLayout.CENTER);
     destTable.resetValues();
     refresher.addListener(new ChartRefreshListener() {
       public void onRefresh(PeriodicTimer periodicTimer) {
         getStatsData(InterfaceStatsPanel.this).poll();
         getSampleData(InterfaceStatsPanel.this).updateAllStatistics();
         getSeriesModel(InterfaceStatsPanel.this).refresh();
         getPoller(InterfaceStatsPanel.this).refresh();
       }

     });

   }

   /**
    * Appends the holder's count as the last OID part. For example, base ".1.3.6.1.2.1.2.2.1.10"
    * with count 5 gives ".1.3.6.1.2.1.2.2.1.10.5".
    */
   private Oid buildOid(ModuleHolder ported, String base){

       StringBuffer s = new StringBuffer();
       s.append(base).append(".");
       s.append(((Countable)ported).getCount());
       return new Oid(s.toString());
   }   
   
  public ColoredStatistic[] createSeries(ModuleHolder holder){

     return new ColoredStatistic[]{
       new ColoredStatistic(bwInLabel, buildOid(holder, ".1.3.6.1.2.1.2.2.1.10"), Color.blue){
           public StatisticValue refresh(Statistics stats) {
             // dont refresh again if the values were already updated
             if ((this.lastUpdate == stats.getCurrentTicks()))   
               return this;      
             super.refresh(stats);
             
             // Multiplies by 0.008, that is 8/1000, so a rate of 125000 becomes 1000 to match the
             // Kbits/sec label. The tick check above returns before this line, so a second call in
             // the same tick does not scale again.
             this.rate *= 0.008;
             return this;
           }			  
         },
       new ColoredStatistic(bwOutLabel, buildOid(holder, ".1.3.6.1.2.1.2.2.1.16"), Color.red){
         public StatisticValue refresh(Statistics stats) {
           // dont refresh again if the values were already updated
           if ((this.lastUpdate == stats.getCurrentTicks()))   
             return this;   
           super.refresh(stats);
             
           this.rate *= 0.008;
           return this;
         }			  
       },
       new ColoredStatistic(errorsInLabel,buildOid(holder, ".1.3.6.1.2.1.2.2.1.14"),  Color.gray),
       new ColoredStatistic(inUnicastLabel, buildOid(holder, ".1.3.6.1.2.1.2.2.1.11"),Color.magenta),
       new ColoredStatistic(ColoredStatistic.MULTICAST_LABEL, buildOid(holder, ".1.3.6.1.2.1.31.1.1.1.2"), Color.black),
       new ColoredStatistic(ColoredStatistic.BROADCAST_LABEL, buildOid(holder, ".1.3.6.1.2.1.31.1.1.1.3"), Color.black),
      
       new ColoredStatistic(inNUcastsLabel,(String)null, Color.cyan){
         // Has no OID of its own. It sums the previousValue and rate of the MULTICAST_LABEL and
         // BROADCAST_LABEL series in the same model, so rates 3 and 2 give 5. Both lookups must
         // find a series.
         public StatisticValue refresh(Statistics stats) {
            final StatisticValue _multicastIn = stats.findStatistic(ColoredStatistic.MULTICAST_LABEL);
            final StatisticValue _broadcastIn = stats.findStatistic(ColoredStatistic.BROADCAST_LABEL);
            this.previousValue = _multicastIn.previousValue+_broadcastIn.previousValue;
            this.rate = _multicastIn.rate + _broadcastIn.rate;
            return this;
         }			  
       },                    
       new ColoredStatistic(outUnicastLabel,buildOid(holder, ".1.3.6.1.2.1.2.2.1.17"),Color.green),
       new ColoredStatistic(outMulticastLabel,buildOid(holder, ".1.3.6.1.2.1.31.1.1.1.4"), Color.black),
       new ColoredStatistic(outBroadcastLabel,buildOid(holder, ".1.3.6.1.2.1.31.1.1.1.5"), Color.black),
       new ColoredStatistic(outNUcastsLabel, buildOid(holder, ".1.3.6.1.2.1.2.2.1.18"), Color.pink),
          new ColoredStatistic(ColoredStatistic.NO_VALUE_LABEL, (String)null, Color.white){
              // Reports a zero rate and value on every refresh and needs no OID; it is the first
              // of the destination labels.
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
       return new String[]{bwInLabel, bwOutLabel, errorsInLabel, inUnicastLabel, inNUcastsLabel, outUnicastLabel, outNUcastsLabel};
  }

  /**
   * These are the labels bound to the pie context, under the same matching rule.
   */
  public String[] getDestLabels(){
      return new String[]{ColoredStatistic.NO_VALUE_LABEL,inUnicastLabel, inNUcastsLabel};
  }


    /**
     * These static accessors let the refresh listener reach the model and the charts. getStatsData
     * and getSampleData return the same Statistics object, so poll and updateAllStatistics act on
     * one model.
     */
    public static Statistics getStatsData(InterfaceStatsPanel rmon) {
      return rmon.snmpModel;
    }

    public static Statistics getSampleData(InterfaceStatsPanel rmon) {
      return rmon.snmpModel;
    }

    public static PlotChartContext getSeriesModel(InterfaceStatsPanel rmon) {
      return rmon.trafficGraph;
    }

    public static PieChartContext getPoller(InterfaceStatsPanel rmon) {
      return rmon.destTable;
    }


 }
