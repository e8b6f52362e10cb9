// Stand-in for jclass.chart.ChartDataModelUpdate of the KL Group JClass Chart library (commercial,
// not served): what changed in a ChartDataModel (type, series, point; -1 for all).
package jclass.chart;

public class ChartDataModelUpdate {
    public static final int RELOAD = 14;
    public final int type;
    public final int series;
    public final int point;

    public ChartDataModelUpdate(int type, int series, int point) {
        this.type = type;
        this.series = series;
        this.point = point;
    }
}
