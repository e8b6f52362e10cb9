// Stand-in for jclass.chart.JCLegend of the KL Group JClass Chart library (commercial, not served):
// the list of series names with their colours, at the right of the chart.
package jclass.chart;

public class JCLegend {
    boolean showing = false;

    public void setIsShowing(boolean showing) {
        this.showing = showing;
    }
}
