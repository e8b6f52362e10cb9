package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

/**
 * Extends ChartContext for pie charts.
 */
public class PieChartContext extends ChartContext
{
	private static final Log log = LogManager.getLogger("jaltatia.dm.rmon.PieChartContext");

	/**
	 * Same shape as in BarChartContext: row 0 for the x value, then one single-point row per
	 * series name.
	 */
	public int[][] values = null;
	
	/**
	 * Creates a pie chart context.
	 * @see ChartContext#ChartContext()
	 */
	public PieChartContext()
	{
		super();
	}

	/**
	 * Override to have the chart type and legend customized for pie.
	 * @see ChartContext#bindSeries(String[] seriesNames,Statistics dataSource) 
	 */	
	public void bindSeries(String[] seriesNames,Statistics dataSource)
	{
		super.bindSeries(seriesNames,dataSource);
		values = new int[this.seriesNames.length + 1][1];
                
		super.chart.getLegend().setIsShowing(true);
		// pie chart type
		super.chart.getDataView(0).setChartType(11);
		super.chart.getChartArea().setRotation(20);
		super.chart.getChartArea().setDepth(20);
		super.chart.getChartArea().setElevation(40);
		try
		{
			// Hides the placeholder slice from the legend; a failed lookup is ignored.
			dataView.getSeries(dataView.getSeriesIndex(ColoredStatistic.noValueLabel)).setIsShowingInLegend(false);
		} catch (Exception e){}
	} 

	/** Update the chart data model. The parser updates the statistics objects with new values. --*/
	public void refresh()
	{
		values[0][0] = 0; //seconds

		for (int i = 1; i < values.length; i++)
		{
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
		

		// A zero total or a reset of the elapsed time shows resetValues instead.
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
	 * Reset the values to display "no data yet"
	 * @see ColoredStatistic#noValueLabel
	 */
	public void resetValues()
	{
		values[0][0] = 0; //seconds
		for (int i = 1; i < values.length; i++)
		{
			// With every other slice at 0, the placeholder series alone fills the pie.
			values[i][0] = seriesNames[i - 1].equals(ColoredStatistic.noValueLabel) ? 1 : 0;
		}

		dataModel.setRows(values);
	}


}
