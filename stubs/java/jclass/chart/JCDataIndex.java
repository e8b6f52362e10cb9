// Stand-in for jclass.chart.JCDataIndex of the KL Group JClass Chart library (commercial, not
// served): the data point nearest to a place on the chart, and its distance in pixels.
package jclass.chart;

public class JCDataIndex {
    private final ChartDataViewSeries series;
    private final int point;
    private final int distance;

    JCDataIndex(ChartDataViewSeries series, int point, int distance) {
        this.series = series;
        this.point = point;
        this.distance = distance;
    }

    public ChartDataViewSeries getSeries() {
        return series;
    }

    public int getPoint() {
        return point;
    }

    public int getDistance() {
        return distance;
    }
}
