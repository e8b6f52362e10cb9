// Stand-in for jclass.chart.ChartDataViewSeries of the KL Group JClass Chart library (commercial,
// not served): one series of a data view, its name, style and values (row index+1 of the model).
package jclass.chart;

import java.awt.Color;
import java.util.Vector;

public class ChartDataViewSeries {
    private static final Color[] PALETTE = { Color.red, Color.blue, Color.green.darker(), Color.orange,
            Color.magenta, Color.cyan.darker(), Color.gray, Color.pink, Color.yellow.darker(), Color.black };
    private final ChartDataView view;
    final int index;
    private final JCChartStyle style;
    boolean showing = true;
    boolean showingInLegend = true;

    ChartDataViewSeries(ChartDataView view, int index) {
        this.view = view;
        this.index = index;
        style = new JCChartStyle(PALETTE[index % PALETTE.length], 1 + index % 10);
    }

    public String getName() {
        return view.model == null ? "" : view.model.getSeriesName(index);
    }

    public JCChartStyle getStyle() {
        return style;
    }

    /** The y value of the point, or Double.NaN where there is none. */
    public double getY(int point) {
        Vector row = view.model == null ? null : view.model.getRow(index + 1);
        if (row == null || point < 0 || point >= row.size() || row.elementAt(point) == null)
            return Double.NaN;
        return ((Number) row.elementAt(point)).doubleValue();
    }

    public void setIsShowing(boolean showing) {
        this.showing = showing;
        view.chart.repaint();
    }

    public void setIsShowingInLegend(boolean showing) {
        showingInLegend = showing;
        view.chart.repaint();
    }
}
