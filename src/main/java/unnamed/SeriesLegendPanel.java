/*
 * Builds a grid of checkboxes, one per series of a bound chart's data view, whose toggling shows
 * or hides that series; build must follow the context's bindSeries so the series and their colors
 * exist.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jclass.chart.ChartDataViewSeries;

/**
 * A legend panel for allowing the users to turn chart series on and off.
 */
public class SeriesLegendPanel extends JPanel implements ItemListener
{
	public JCheckBox[] checkBoxes;
	public ChartContext context;

    /** Create a checkbox panel for the series... */
	public void build(ChartContext  context, int columns)
	{
        	this.context = context;

        	ChartDataViewSeries[] dvSeries =this.context.dataView.getSeries();
        	checkBoxes = new JCheckBox[dvSeries.length];
                
        	this.setOpaque(false); 
                    
        	// Zero rows lets the grid add rows as the columns require, e.g. 5 series in 3 columns
        	// give 2 rows.
        	this.setLayout( new GridLayout(0,columns));

        	for (int i = 0; i< dvSeries.length; i++)
                {
            		// Each box starts checked and carries the series name, which itemStateChanged
            		// later uses to find the series again.
            		checkBoxes[i] = new JCheckBox(dvSeries[i].getName(),true);
        		this.add(checkBoxes[i]);
        		checkBoxes[i].addItemListener(this);
        		checkBoxes[i].setOpaque(false);
        		// Takes the line color set by bindSeries; the font is two points smaller than the
        		// default.
        		Color lineColor = dvSeries[i].getStyle().getLineColor();
		
	    		checkBoxes[i].setForeground(lineColor);
            		checkBoxes[i].setFont(
			new Font(checkBoxes[i].getFont().getName(),Font.PLAIN,
			checkBoxes[i].getFont().getSize() - 2));
        		checkBoxes[i].setMargin(new Insets(0,0,0,0));
    		}
	}

	public void add(ChartContext context, int columns) { build(context, columns); }

	public void itemStateChanged(ItemEvent event)
	{
		String name = ((JCheckBox)event.getItem()).getText();

		// Text with no matching series gives a negative index and is ignored.
		int index = context.dataView.getSeriesIndex(name);
                    
		if (index < 0 )
		{ return; }
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
        		context.dataView.getSeries(index).setIsShowing(true);
		}
    		else
    		{
        		context.dataView.getSeries(index).setIsShowing(false);
    		}
    	}
}
