// Stand-in for jclass.chart.ChartDataView of the KL Group JClass Chart library (commercial, not
// served): the series a chart draws from its data model, and how (chart type 0 plot, 9 bar, 11 pie).
package jclass.chart;

import java.awt.Shape;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChartDataView implements Observer {
    public static final int PLOT = 0;
    public static final int BAR = 9;
    public static final int PIE = 11;

    final JCChart chart;
    ChartDataModel model;
    int chartType = PLOT;
    private final List<ChartDataViewSeries> series = new ArrayList<>();
    // where the last paint put each point: {series, point, shape or centre}
    final List<Object[]> drawn = new ArrayList<>();

    ChartDataView(JCChart chart) {
        this.chart = chart;
    }

    public void setDataSource(ChartDataModel model) {
        if (this.model != null)
            this.model.deleteObserver(this);
        this.model = model;
        model.addObserver(this);
        update(model, null);
    }

    public void setChartType(int type) {
        chartType = type;
        chart.repaint();
    }

    /** Follows the model: one series for each row after the x row, styles kept by index. */
    public synchronized void update(Observable o, Object arg) {
        int n = Math.max(0, model.getNumRows() - 1);
        while (series.size() > n)
            series.remove(series.size() - 1);
        while (series.size() < n)
            series.add(new ChartDataViewSeries(this, series.size()));
        chart.repaint();
    }

    public synchronized int getNumSeries() {
        return series.size();
    }

    public synchronized ChartDataViewSeries[] getSeries() {
        return series.toArray(new ChartDataViewSeries[0]);
    }

    public synchronized ChartDataViewSeries getSeries(int i) {
        return series.get(i);
    }

    public synchronized int getSeriesIndex(ChartDataViewSeries s) {
        return series.indexOf(s);
    }

    public synchronized int getSeriesIndex(String name) {
        for (int i = 0; i < series.size(); i++)
            if (series.get(i).getName().equals(name))
                return i;
        return -1;
    }

    /**
     * The point drawn nearest to (x, y), chart coordinates: a bar or a slice holding the place is at
     * distance 0. Null when nothing is drawn.
     */
    public synchronized JCDataIndex coordToDataIndex(int x, int y, int method) {
        JCDataIndex best = null;
        for (Object[] d : drawn) {
            int dist;
            if (d[2] instanceof Shape)
                dist = ((Shape) d[2]).contains(x, y) ? 0 : Integer.MAX_VALUE;
            else
                dist = (int) ((Point2D) d[2]).distance(x, y);
            if (best == null || dist < best.getDistance())
                best = new JCDataIndex((ChartDataViewSeries) d[0], (Integer) d[1], dist);
        }
        return best;
    }
}
