/*
 * Loads rows from a subclass source and converts each raw row into a record with toRecord. It
 * remembers which raw row each record came from, so an edited record can be rebuilt on a fresh
 * copy of its original. execute must run before getRowObject can find those originals. updateRows
 * passes the rows grouped by states 2, 4 and 3 to applyChanges as inserted, updated and deleted.
 */
package unnamed;

import java.util.HashMap;
import java.util.Vector;

public abstract class MappedRecordSet extends EditableTableModel
{
  /**
   * Keyed by mapped record, so lookups rely on the records' equals and hashCode; it is cleared by
   * every mapRows, so records from an earlier load no longer resolve.
   */
  public HashMap    cache2 = new HashMap ();
  public MappedRecordSet ()
  {
    super (new DefaultValueHandler ());
  }
  
  public void execute () throws Exception
  {
    Vector rawRows = mapRows (fetchRows ());
    
    setRowsState (rawRows, 1);
  }
  
  public Vector    mapRows (Vector rows)
  {
    cache2.clear ();
    
    Vector result = new Vector ();
    
    for (int f = 0; f < rows.size (); f++)
    {
      Object raw = rows.get(f);
      Object mapped = toRecord (raw);
      cacheMapping (mapped, raw);
      result.add (mapped);
    }
    
    return result;
  }
  
  public abstract Vector fetchRows () throws Exception;
  public abstract Object    toRecord (Object row);
  
  public void cacheMapping (Object mapped, Object raw)
  {
    cache2.put (mapped, raw);
  }
  
  public void    updateRows (Vector rows, ObjectPredicate filter, TableNavigator navigator) throws Exception
  {
    applyChanges (getRowsOfType (2),
                  getRowsOfType (4),
                  getRowsOfType (3));
  }
  
  public abstract void applyChanges (Vector insertedRows, Vector updatedRows, Vector deletedRows) throws Exception;
  
  public Object getCachedValue (Object mapped)
  {
    return cache2.get (mapped);
  }
  
  
  public abstract Object    rowFor (Object value);
  
  
  /**
   * A cached record is rebuilt from its raw row, and then every column's current cell value is
   * copied onto the new record, so edits sit over the original data. A column that fails to set is
   * logged and skipped. An uncached row falls back to the superclass.
   */
  public Object getRowObject (Object row)
  {
    Object raw = getCachedValue (row);
    
    if (raw == null)
      return super.getRowObject (row);
    
    Object mapped = toRecord (raw);
    
    for (int f = 0; f < getColumns ().size (); f++)
    {
      Object mappedValue = getCellValue (row, getColumn (f));
      
      try
      {
        setCellValue (mapped, getColumn (f), mappedValue);
      } 
      catch (Exception e)
      {
        e.printStackTrace ();
      }
    }
    
    return mapped;
  }

  public Object rowAt (int f)
  {
    return rowFor (new Integer (f));
  }

}
