package unnamed;

import java.util.Observable;
import java.util.Vector;

import jclass.chart.ChartDataModel;
import jclass.chart.ChartDataModelUpdate;

/**
 * Chart data model backed by rows of Integer values, whose
 * change notifications can be frozen.
 */

 public class RmonDataModel extends ChartDataModel
 {
    private String name = "no_name";
    /**
     * Each element is one Vector of Integers indexed by point: element 0 holds the x values, and
     * each later element holds one series.
     */
    private Vector rows = null;
    private java.lang.String[] pointLabels = new java.lang.String[0];
    private java.lang.String[] seriesNames = new java.lang.String[0];
    /**
     * Zero means no limit on points per row.
     */
    private int maxRows = 0;
    private boolean frozen = false;
            
    /** Constructor. */
    public RmonDataModel()
    {
        rows = new Vector();
    }
  

  public synchronized void setFrozen(boolean frozen)
  {
  		if (!frozen)
  		{
  			this.frozen = false;
  		}
  		else
  		{
  			this.frozen = true;
  		}
  		// Mutators still call setChanged while frozen, so this single update covers the changes
  		// made in the meantime.
  		if (this.frozen == false)
  		{
			this.notifyObservers(
			new ChartDataModelUpdate(14,
				-1,-1));
  		}		
  }


public synchronized boolean isFrozen()
{
	return frozen; 
}

/** 
 * Resets the series names and clears the data rows.     
 */ 
public synchronized void resetSeries(String[] seriesNames)
{
     // Names are set first because clearRows sizes the rows from them.
     setSeriesNames(seriesNames);
     clearRows(); 
}

/** 
 * Clears the data rows. 
 */
public synchronized void clearRows()
{ 
    rows = new Vector();
    // Makes one row more than there are names, for the x values: 2 names give 3 empty rows.
    for (int i=0; i <= seriesNames.length; i++)
    {
        rows.addElement(new Vector());
    }
    
    setChanged();
    if (!frozen)
    {
    notifyObservers(new ChartDataModelUpdate(
    14,-1,-1));
    }
} 

/** Sets the new rows */
public synchronized void setRows(int[][] otherRows)
{       
    // Replaces every row; the inner arrays may differ in length.
    rows = new Vector();
    for (int i = 0;i < otherRows.length; i++)
    {
        Vector newRow = new Vector();
        rows.addElement(newRow);
        for (int j = 0; j < otherRows[i].length; j++)
        {
            newRow.addElement(new Integer(otherRows[i][j]));
		}
    }

    setChanged();
    if (!frozen)
    {
    notifyObservers(new ChartDataModelUpdate(
    14,-1,-1));
    }
}


/** 
 * Set the maximum rows
 * @param maxRows The max rows to have. 
 */
 public synchronized void setMaxRows(int maxRows)
 {
   this.maxRows = maxRows;
 }    
 
/** 
 * Returns the data interpretation type.
 * */
 public int getDataInterpretation()
 {
    return 0;
 }    
 
   /** 
 * Returns an object of the data point
 */
 public synchronized Object getDataItem(
                          int seriesIndex,
                          int pointIndex)
 {
 		Object anObj = null;
 		
        // Returns null for a series or point beyond the stored data.
        if(rows.size() >= seriesIndex+1 
        && ((Vector)rows.elementAt(seriesIndex)).size() >= pointIndex+1) 
        {
            anObj = (Object) ((Vector)rows.elementAt(seriesIndex)).elementAt(pointIndex);
        }
        return anObj;
 }
    
/** 
 * Returns a <i>Vector</i> of the row
 **/

public synchronized Vector getRow(int r)
{
	if (rows.size() < r+1)
	{
		return null;
	}
	else
	{
		// Returns the stored Vector itself, not a copy.
		return (java.util.Vector)rows.elementAt(r);
	}
}

/**
 * Returns the number of rows available. = series number + 1
 */
public synchronized int getNumRows()
{
    return rows.size() ;
}
    
/**
 * Returns the series name for this series index.
 * If no names, returns the row as the String. 
 */
public synchronized java.lang.String getSeriesName(int seriesIndex)
{
    if (seriesIndex < seriesNames.length)
    {
        return seriesNames[seriesIndex];
    }
	else
	{
        // With 3 names, index 5 gives "5".
        return Integer.toString(seriesIndex);
	}
}
    
/**
 * Returns the labels for the points of the series. 
 */
public synchronized java.lang.String[] getPointLabels()
{
	return pointLabels;
}
    
/**
 * Returns the label at the series. 
 */
public synchronized java.lang.String getSeriesLabel(int seriesIndex)
{
	return getSeriesName(seriesIndex);
}

/**
 * Returns the name for this data model  
 */
 public synchronized java.lang.String getName()
 {
	return this.name;
 }

        
/**
 * Replaces an element in the model.
 * @param seriesIndex Series to set at
 * @param pointIndex Point to set at
 * @param anObj The Integer to store
 */
public synchronized boolean setDataItem(
                              int seriesIndex,
                              int pointIndex,
                              Object anObj)
{
	// The cast comes before the bounds checks, so a non-Integer throws even for an out-of-range
	// index.
	Integer objData = (java.lang.Integer) anObj;
	if (seriesIndex < 0 || pointIndex < 0) 
	{
		return false;
	}

	if(   rows.size() < seriesIndex+1 
  	|| ((Vector)rows.elementAt(seriesIndex)).size() < pointIndex+1) 
  	{
          return false;
    }

    ((Vector)rows.elementAt(seriesIndex)).setElementAt(objData,pointIndex);
    setChanged();
		if (!frozen)
		{   	
    	notifyObservers(new ChartDataModelUpdate(
        0,seriesIndex,pointIndex));
		}
        
        return true;
}

/**
 * Adds a sample to every row of the data model.
 */
public synchronized boolean appendRow(int[] rowData)
{
		
		// An empty model takes its row count from the first sample.
		if (rows.size() == 0)
		{
			
			for (int i = 0; i < rowData.length; i++)
			{

				rows.addElement(new java.util.Vector());	 
			}			
		}
		
		// The model is still empty only when rowData was empty.
		if (rows.size() == 0)
		{
			return false;
		}

		// A sample needs one value per row, x included; after clearRows with 2 names it needs 3
		// values. Otherwise nothing is added.
		if (rows.size() != rowData.length)
		{
			return false;
		}
     
     for (int i = 0; i < rows.size() && i < rowData.length; i++)
     {		
			((Vector)rows.elementAt(i)).addElement(new Integer(rowData[i]));
	 }

     setChanged();
     int rowsLen = ((Vector)rows.firstElement()).size();
	 // The first point sends change 14; later points send 7 with the new point's index.
	 int changeType = rowsLen <= 1 ? 14 
	 		: 7;
	 if (!frozen)
	 {  
     	notifyObservers(new ChartDataModelUpdate(changeType
    	,-1,rowsLen - 1));
	 }
     
     // Trimming runs after the append is announced. With maxRows 1000, the 1001st point drops
     // point 0 from every row, leaving 1000.
     if (maxRows > 0 &&  rowsLen > maxRows)
      {
        for (int i = 0; i < getNumRows(); i++)
        {
            ((Vector)rows.elementAt(i)).removeElementAt(0);
        }

        setChanged();
    	if (!frozen)
    	{
        notifyObservers(new ChartDataModelUpdate(
        8 ,-1,0));
    	}
    }

    	
    return true;
}

/**
 * Sets the series names array. 
 */
public synchronized void setSeriesNames(java.lang.String[] newSeriesNames)
{
	 this.seriesNames = newSeriesNames;      
     setChanged();
	 if (!frozen)
	 {
     notifyObservers(new ChartDataModelUpdate(
          19 ,-1,-1));
	 }
}   
    
/**
 * Sets the name of this data model.
 */
public synchronized void setName(java.lang.String modelName)
{
	this.name = new java.lang.String(modelName);
	setChanged();
	if (!frozen)
	{
    notifyObservers(new ChartDataModelUpdate(
        20 ,-1,-1));
	}
}
}
