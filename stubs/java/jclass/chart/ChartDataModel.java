// Stand-in for jclass.chart.ChartDataModel of the KL Group JClass Chart library (commercial, not
// served): the data a chart draws. Row 0 holds the x values, row i+1 the y values of series i;
// observers (the chart's data views) are told of each change.
package jclass.chart;

import java.util.Observable;
import java.util.Vector;

public abstract class ChartDataModel extends Observable {
    private String title;

    public abstract int getNumRows();

    /** The values (Numbers) of row r, or null past the last row. */
    public abstract Vector getRow(int r);

    public abstract String getSeriesName(int seriesIndex);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        setChanged();
        notifyObservers(new ChartDataModelUpdate(ChartDataModelUpdate.RELOAD, -1, -1));
    }
}
