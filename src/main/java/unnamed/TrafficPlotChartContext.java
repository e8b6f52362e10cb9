/*
 * Builds a tooltip for the chart point nearest the mouse, if that point lies within
 * tooltipDistance. It shows the series name without any parenthesised part, then the value and a
 * unit taken from the parentheses, or " per second" when there are none.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.event.MouseEvent;

import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChartArea;
import jclass.chart.JCDataIndex;

public class TrafficPlotChartContext extends PlotChartContext
{
  private static final Log log = LogManager.getLogger("jaltatia.g350dm.rmon.PlotChartContext_");
  
  
  public TrafficPlotChartContext ()
  {
  }
  
  
  public String tooltipFor (MouseEvent event) 
  {
    try
    {
      JCChartArea chartArea = chart.getChartArea ();
      JCDataIndex index;
      ChartDataViewSeries series;
      int seriesIndex;
      int point;
      String name;
      String baseName;
      String unitSuffix;
      
      if (dataView.getNumSeries () <= 0)
        return null;

      ChartDataViewSeries yAxisSeries = dataView.getSeries (0);
      
      // A negative first value in series 0 turns tooltips off.
      if (yAxisSeries.getY (0) < 0)
        return null;

      index = dataView.coordToDataIndex (event.getX () + chartArea.getLeft (), event.getY () + chartArea.getTop (), 0);

      if (index == null)
        return null;
      
      if (index.getDistance () >= tooltipDistance)
        return null;

      series = index.getSeries ();
      
      if (series == null)
        return null;
      
      // The data model's series index is one above the view's index.
      seriesIndex = dataView.getSeriesIndex (series) + 1;
      point = index.getPoint ();
      
      name = series.getName ();
      baseName = getBaseName (name);
      unitSuffix = getUnitSuffix (name);
      
      return baseName 
        + " ["
        + dataModel.getDataItem (seriesIndex, point)
        + unitSuffix
        + "]";
    }
    catch (Exception e)
    {
      log.error ("Failed in: getContextToolTipText ", e);
    }

    return null;
  }
  
  public String getBaseName (String name)
  {
    int suffixStart = name.indexOf ("(");
    
    if (suffixStart == -1)
      suffixStart = name.length ();
      
    return name.substring (0, suffixStart).trim ();
  }
  
  /**
   * For example, "Errors (frames)" gives " frames" and "Errors" gives " per second"; getBaseName
   * returns "Errors" for both.
   */
  public String getUnitSuffix (String name)
  {
    int suffixStart = name.indexOf ("(");
    
    if (suffixStart == -1)
      return " per second";
    
    int suffixEnd = name.indexOf (")");
    
    if (suffixEnd == -1)
      return " per second";

    return " " + name.substring (suffixStart + 1, suffixEnd);
  }
}
