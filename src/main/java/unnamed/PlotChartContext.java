package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jclass.chart.EventTrigger;
import jclass.chart.JCTitle;

/**
 * Extends ChartContext for plot charts.
 */
public class PlotChartContext extends ChartContext
{
	private static final Log log = LogManager.getLogger("jaltatia.dm.rmon.PlotChartContext");

	/**
	 * Shared by every plot instance.
	 */
	public static int windowSize = 120; // span of the x axis in seconds

	public int lastTime = 0;
	public int firstTime = 0;
	public JCTitle title = new JCTitle();
	public Point dragStart = null;

	/**
	 * Creates a plot chart context.
	 * @see ChartContext#ChartContext()
	 */
	public PlotChartContext(){
		super();
	}
    
	/**
	 * Override to have the chart triggers and time axis customized for the plot. 
	 * @see ChartContext#bindSeries(String[] seriesNames,Statistics dataSource) 
	 */
	public void bindSeries(String[] seriesNames,Statistics dataSource){
		super.bindSeries(seriesNames,dataSource);                     
		super.chart.setTrigger(0, new EventTrigger(0,2));
		super.chart.setTrigger(1, new EventTrigger(1,1));
		super.chart.setAllowUserChanges(true);

		super.chart.getChartArea().setAxisBoundingBox(true);
		// Keeps at most 1000 samples per row; appendRow drops the oldest.
		super.dataModel.setMaxRows(1000); 
		super.xAxis.setAnnotationMethod(2);
		super.xAxis.setTimeUnit(1000L);
                        
		// Needed for the press and release handlers below that freeze and unfreeze the plot.
		super.chart.addMouseListener(this);
		super.chart.setHeader(title);
		title.setText(getFrozenTitle());
		title.setIsShowing(true);
	}


	/**
	* Update the chart data model. The parser updates the statistics objects with new values.
	*/
	public void refresh(){
		// Runs on the Swing event thread, so the model and axes are changed there.
		SwingUtilities.invokeLater
		(
			new Runnable(){
				// Ticks since the reset divided by 100 give seconds: 123456 ticks give 1234.
				public void run(){
					// ticks are hundredths of a second
					int uptime = (int)(dataSource.getCurrentTicks() - 
					dataSource.getResetTicks()) / 100;
       
					if (log.isDebugEnabled()){
						log.debug("Time - " + uptime + " ");
					}

					// After a reset the plot restarts: rows are cleared, the window start is
					// forgotten, and the x axis is rebased at the reset time.
					if (dataSource.isElapsedInvalid()){
						dataModel.clearRows();
						firstTime = 0;
						lastTime = 0;
						xAxis.setTimeBase(dataSource.getResetTime());
					}
					else{
						int[] values = new int[seriesNames.length + 1];
						values[0] = uptime;

						for (int i = 1; i < values.length; i++){
							values[i] = (int)((StatisticValue)dataSource.getStatistic(seriesNames[i -1 ])).rate;

							if (log.isDebugEnabled())
							{
								log.debug( seriesNames[i -1 ] + " = " 
								+ ((StatisticValue)dataSource.getStatistic(seriesNames[i -1 ])).previousValue 
								+ "; \n");
							}       
						}
                 
						lastTime = values[0];
						// Zero marks an unset start, so a first sample at uptime 0 leaves it unset
						// until a later sample.
						if (firstTime == 0)
						{
							firstTime = lastTime;
						}
						// Samples are recorded even while frozen; only the x range stops following
						// them.
						dataModel.appendRow(values);  
						if (dataModel.isFrozen())
						{
							return;
						}

						fitRange();
					}
				}
			}
		);
	}

	/**
	* Sets the xAxis min and max
	* Sets the y axis to to auto
	*/
	public void setRange(int min,int max)
	{
		super.xAxis.setMaxIsDefault(true);
		super.xAxis.setMin(min);
		super.xAxis.setMinIsDefault(false);

		super.xAxis.setMax(max);
		super.xAxis.setMaxIsDefault(false);

		// Returns the y axis to automatic limits.
		super.yAxis.setMinIsDefault(true);
		super.yAxis.setMaxIsDefault(true);
	}                      
                      
	/**
	* Runs the plot back to a maximum of the window size
	*/
	public void fitRange()
	{
		// With windowSize 120: first 10 and last 50 show 10 to 130; last 200 shows 80 to 200.
		if (lastTime - firstTime < windowSize)
		{
			setRange(firstTime,firstTime + windowSize);
		}
		else
		{
			setRange(lastTime - windowSize,lastTime);   
		}
	}


	/**
	* Returns the chart title for the frozen state.
	*/
	public String getFrozenTitle()
	{
		if (dataModel.isFrozen())
		{
			return "Frozen (click to activate)";
		}

		return "";
	}
                     
	public void mouseReleased(MouseEvent event)
	{
		if (log.isDebugEnabled())
		{
			log.debug("released cc = " + event.getClickCount());
		}
		
		// Without a prior press, only the title is updated.
		if (dragStart != null )
		{
			double xDelta = Math.abs(dragStart.getX() - event.getX());
			double yDelta = Math.abs(dragStart.getY() - event.getY());
			// Past the click zone the event is a drag, not a UI command.
			if (xDelta <= 2 && yDelta <= 2)
			{
				if  (event.getClickCount() == 1)
				{
					// A click unfreezes the plot and returns it to the moving window.
					super.dataModel.setFrozen(false);
					fitRange();
				}
				else if  (event.getClickCount() >= 2 && super.dataModel.getRow(0) != null 
				&& super.dataModel.getRow(0).size() > 1)
				{
					// Row 0 holds the x values, so this is the oldest kept sample; the view spans
					// all kept data and stays frozen.
					int begin = ((java.lang.Integer)
					super.dataModel.getRow(0).elementAt(0)).intValue();
					setRange(begin,lastTime);
					super.dataModel.setFrozen(true);
				}
			}
		}
		title.setText(getFrozenTitle());
	}     
                   
	public void mousePressed(MouseEvent event)
	{
		// Any press freezes the plot, and only a click release unfreezes it, so a drag leaves it
		// frozen.
		super.dataModel.setFrozen(true);

		if (dragStart == null)
		{
			dragStart = new Point(event.getX(),event.getY());
		}
		else
		{
			dragStart.setLocation(event.getX(),event.getY());  
		}
	}

	public static Log getLog()
	{
		return log;
	}
                    
}
