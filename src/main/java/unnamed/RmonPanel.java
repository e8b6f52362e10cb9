/*
 * Abstract RMON statistics view for one module. Subclasses supply the statistic series and the
 * source and destination label sets. bindDevice wires them into a traffic plot, a destination pie
 * chart and a legend inside a three-row container. bindDevice must run before getName or getDevice
 * give useful results, since it sets the device and builds the SNMP statistics model from the
 * holder's session. It also registers the poll-and-redraw listener on the refresher; starting and
 * stopping that timer is left to the owner, such as RmonPanelApp.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;

public abstract class RmonPanel implements ConfigPanel {

    /**
     * Three-row container that receives the pie chart, the traffic plot and the legend in
     * bindDevice.
     */
    public ThreeRowPanel sourceTable = new ThreeRowPanel();
    /**
     * Pie chart context fed with the destination labels and titled "Packet Destination".
     */
    public PieChartContext destTable = new PieChartContext();
    /**
     * Plot context fed with the source labels; the legend is built from it.
     */
    public PlotChartContext trafficGraph = new PlotChartContext();
    public SeriesLegendPanel pieChart = new SeriesLegendPanel();
    /**
     * Null until bindDevice; shared by both charts and polled on every timer tick.
     */
    public Statistics snmpModel = null;
    public JPanel container = new JPanel();
    public BaseValueHolder device = null;
    public PeriodicTimer refresher = new PeriodicTimer();

    /**
     * Supplies the statistics to poll for the given module; they are added to snmpModel before
     * either chart is bound.
     */
    public abstract ColoredStatistic[] createSeries(ModuleHolder mod);
    public abstract String[] getSourceLabels();
    public abstract String[] getDestLabels();

    public RmonPanel() {
    }

    public BaseValueHolder getDevice() {

        return device;
    }

    public String getName() {

        return device.getName() + " - RMON";
    }

    public JPanel getPanel() {

        return container;
    }

    public void setListener(PanelListener target) {
    }

    public void refresh() {
    }

    public boolean isDirty() {

        return true;
    }


    /**
     * vh must be a ModuleHolder whose value supplies an SNMP session, or the cast or session
     * lookup fails.
     */
    public void bindDevice(BaseValueHolder vh) {

        container.setOpaque(false);

        SNMP_Session target = vh.getValue().getSession();
        ModuleHolder mod = (ModuleHolder) vh;

        device = vh;
        snmpModel = new Statistics(target);

        ColoredStatistic[] stats = createSeries(mod);

        snmpModel.addStatistics(stats);

        Color chartColor = new Color(255, 255, 204);

        trafficGraph.bindSeries(getSourceLabels(), snmpModel);
        trafficGraph.chart.setBackground(chartColor);

        destTable.bindSeries(getDestLabels(), snmpModel);
        destTable.dataModel.setTitle("Packet Destination");
        destTable.chart.setBackground(chartColor);

        trafficGraph.yAxis.getTitle().setPlacement(2);
        trafficGraph.yAxis.getTitle().setIsShowing(true);

        pieChart.setOpaque(false);
        pieChart.build(trafficGraph, 3);

        HelpLauncher.setHelpId(destTable.chart, getPieTitle());
        HelpLauncher.setHelpId(trafficGraph.chart, getGraphTitle());
        HelpLauncher.setHelpId(pieChart, getTypesTitle());

        // The three charts are handed over in this order: pie chart, traffic plot, legend.
        sourceTable.setComponents(new Component[] {
                                  destTable.chart, trafficGraph.chart, pieChart
        });

        container.setLayout(new BorderLayout());
        container.add(sourceTable, BorderLayout.CENTER);

        // Clears the pie values before the first tick supplies data.
        destTable.resetValues();

        // on each tick poll the device and redraw both charts
        refresher.addListener(new ChartRefreshListener() {
            // Polls and updates every statistic before redrawing, so both charts draw values from
            // the same poll.
            public void onRefresh(PeriodicTimer source) {

                snmpModel.poll();
                snmpModel.updateAllStatistics();
                trafficGraph.refresh();
                destTable.refresh();
            }
        });
    }


    public String getPieTitle() {

        return "The_Pie_Chart";
    }

    public String getGraphTitle() {

        return "The_Traffic_Graph";
    }

    public String getTypesTitle() {

        return "Traffic_Types";
    }

    public PeriodicTimer getRefresher() {

        return refresher;
    }
}
