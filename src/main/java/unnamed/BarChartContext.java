package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.event.MouseEvent;

import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChartArea;
import jclass.chart.JCDataIndex;

/**
 * Extends ChartContext for bar charts.
 */
public class BarChartContext extends ChartContext
{
	private static final Log log = LogManager.getLogger("jaltatia.g350dm.rmon.BarChartContext");

	/**
	 * Row 0 holds the x value and rows 1..n hold one series each, with a single point per row.
	 * bindSeries allocates this array, so it must run before refresh or resetValues.
	 */
	public int[][] values = null;
	
	/**
	 * Returns a bar chart.
	 * @see ChartContext#ChartContext()
	 */
	public BarChartContext()
	{
		super();
	}

	/**
	 * Override to have the chart type and legend customized for bars.
	 * @see ChartContext#bindSeries(String[] seriesNames,Statistics dataSource)
	 */	
	public void bindSeries(String[] seriesNames,Statistics dataSource)
	{
		super.bindSeries(seriesNames,dataSource);
		// For example, two series names give an int[3][1].
		values = new int[this.seriesNames.length + 1][1];

		super.chart.getLegend().setIsShowing(true);
		// bar chart type
		super.chart.getDataView(0).setChartType(9);
		super.chart.getChartArea().setRotation(20);
		super.chart.getChartArea().setDepth(20);
		super.chart.getChartArea().setElevation(20);
		try
		{
			// Hides the placeholder series from the legend. If the lookup fails, the exception is
			// ignored, so charts without that series still bind.
			dataView.getSeries(dataView.getSeriesIndex(ColoredStatistic.noValueLabel)).setIsShowingInLegend(false);
		} catch (Exception e){}
	}

	/** Update the chart data model. The parser updates the statistics objects with new values. --*/
	public void refresh()
	{
		values[0][0] = 0; //seconds

		for (int i = 1; i < values.length; i++)
		{
			// The cast drops any fraction of the rate.
			values[i][0] = (int)((StatisticValue)dataSource.getStatistic(seriesNames[i -1 ])).rate;
		}

		int total = 0;

		for (int i = 0; i < values.length; i++)
		{
			total += values[i][0];
		}

		if (dataSource.isElapsedInvalid() && log.isDebugEnabled())
		{
			log.debug("RESET CONDITION DETECTED IN PIE!!!!!");
		}

		// When every rate is zero, or the elapsed time was reset, the chart shows the placeholder
		// values instead.
		if (total == 0 || dataSource.isElapsedInvalid())
		{
			resetValues();
		}
		else
		{
			dataModel.setRows(values);
		}
	}

    /**
     * Populate the tooltip text.
     * @see ChartContext#tooltipFor(MouseEvent e)
     */
    public String tooltipFor(MouseEvent e)
    {
        try
        {
			JCChartArea area = super.chart.getChartArea();
            if (dataView.getNumSeries() <= 0 || dataView.getSeries(0).getY(0) < 0)
            {
                return null;
            }

            JCDataIndex dataIndex = dataView.coordToDataIndex
                (e.getX() + area.getLeft(), e.getY() + area.getTop(), 0);
            if (dataIndex == null)
            {

               return null;
            }

            // With the default tooltipDistance, a point 10 or more away gets no tip.
            if (dataIndex.getDistance() >= super.tooltipDistance)
            {

                return null;
            }

            ChartDataViewSeries series = dataIndex.getSeries();
            if (series == null)
            {
               return null;
            }

            int seriesIndex = dataView.getSeriesIndex(series) + 1; // row 0 of the data model holds the x values
            int rowIndex = dataIndex.getPoint();
            Object datum = dataModel.getDataItem(seriesIndex, rowIndex);

            // Uses the same lookup as the base class, but the value reads as a percentage, such as
            // "In Util(%) 42%".
            return new StringBuffer().append(series.getName()).append(" ").append((Integer)datum).append("%").toString();

        }
        catch (Exception ex)
        {
			// Any failure is logged and the tooltip is hidden.
			log.error("Failed in: getContextToolTipText ", ex);
            return null;
        }
    }

	/**
	 * Reset the values to display "no data yet"
	 * @see ColoredStatistic#noValueLabel
	 */
	public void resetValues()
	{
		values[0][0] = 0; //seconds
		for (int i = 1; i < values.length; i++)
		{
			// Only a series named after the placeholder label gets 1; every other series gets 0.
			values[i][0] = seriesNames[i - 1].equals(ColoredStatistic.noValueLabel) ? 1 : 0;
		}

		dataModel.setRows(values);
	}


}
