package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.JCDataIndex;

/**
 * Main context for dealing with charts.
 */
 
 public abstract class ChartContext extends MouseAdapter
 {
  	public int tooltipDistance = 10; // maximum distance from a point for displaying its tooltip.
  
    /**
     * The anonymous subclass routes Swing tooltip requests to tooltipFor, so subclasses choose the
     * text for each mouse position.
     */
    public JCChart chart= new JCChart()
    { 
        public String getToolTipText(MouseEvent e)
        {
            return tooltipFor( e);
        }
    }; 
    public RmonDataModel dataModel = new RmonDataModel();
    /**
     * These initializers read chart, so they must stay declared after it.
     */
    public JCAxis xAxis = chart.getChartArea().getXAxis(0);
    public JCAxis yAxis = chart.getChartArea().getYAxis(0);
    public ChartDataView dataView = chart.getDataView(0);
    // set by bindSeries.
    public Statistics dataSource = null;
    public String[] seriesNames = null;
    
    {
        chart.getDataView(0).setDataSource(dataModel); 
        // A non-null tooltip text registers the chart with Swing's tooltip manager; without it,
        // getToolTipText is never called.
        chart.setToolTipText("");
        chart.setOpaque(false);
    }
    
    /**
     * Binds the series{@link #seriesNames} to the {@link #dataModel} and the {@link #dataSource}.
     * @param seriesNames The series names for this chart.
     * @param dataSource The Statistics to bind this to.
     */
    public void bindSeries(String[] seriesNames,Statistics dataSource)
    {
        // dataSource and seriesNames stay null until this runs, so binding must come before any
        // refresh.
        this.seriesNames = seriesNames;
        this.dataSource = dataSource;
        dataModel.resetSeries(this.seriesNames);
                 
        // Color each series after its statistic; series without a colored statistic are skipped.
        ChartDataViewSeries[] dvSeries =dataView.getSeries();
        for (int i = 0;i < dvSeries.length; i++)
        {
            Color color = null;
            try
			{
				color = ((ColoredStatistic)this.dataSource.getStatistic(dvSeries[i].getName())).color;
			}
			catch (Exception e)
			{
				// If the statistic is missing or is not a ColoredStatistic, that series keeps its
				// default colors.
				continue;
			}
            dvSeries[i].getStyle().setLineColor(color);
            dvSeries[i].getStyle().setFillColor(color);
            dvSeries[i].getStyle().setSymbolColor(color);
            
            //Try to change the shape in case the symbol is fill-less
            int sShape = dvSeries[i].getStyle().getSymbolShape();
            if (sShape == 0 || sShape == 1 || sShape == 7)
            {
                dvSeries[i].getStyle().setSymbolShape(3);
            }
        }
    }
    
    /** Populate the tooltip text. */
    public String tooltipFor(MouseEvent e)
    {
        try
        {   
            JCChartArea area = chart.getChartArea();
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

            // Points at tooltipDistance or farther get no tip.
            if (dataIndex.getDistance() >= tooltipDistance)
            {

               return null;
            }

            ChartDataViewSeries series = dataIndex.getSeries();
            if (series == null)
            {
               return null;
            }
                    
            // Row 0 of the data model holds the x values, so series rows start at 1.
            int seriesIndex = dataView.getSeriesIndex(series) + 1; 
            int rowIndex = dataIndex.getPoint();
            Object datum = dataModel.getDataItem(seriesIndex, rowIndex);
        
            // Produces text such as "BW In (Kbits/sec) [12 per sec.]".
            StringBuffer text = new StringBuffer()
                .append(series.getName())
                .append(" [")
                .append((Integer)datum)
                .append(" per sec.]");
                    
            return text.toString();
            
        }
        catch (Exception ex)
        {
            // Any failure hides the tooltip.
            return null;
        }
    }

 }
