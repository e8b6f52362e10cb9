/*
 * Keeps an editable table whose rows are keys rather than the fetched row objects. cacheRows maps
 * each key to its original in rowMap and returns the key list that setRows installs. Subclasses
 * supply fetchRows, keyOf and getRowByKey. reload runs fetch, cache and setRows on the Swing event
 * thread, and updateRows later resets or forgets rows by their status value.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingUtilities;

public abstract class AbstractDataTableModel extends EditableTableModel {
    private static final Log log = LogManager.getLogger("jaltatia.table.network.DataTableModel");

    public boolean loaded = false;

    /**
     * Maps each key to the row object it came from; cleared and refilled by every cacheRows call,
     * so it holds only the latest fetch.
     */
    public HashMap rowMap = new HashMap();    

    public AbstractDataTableModel() {
        super(new DefaultValueHandler());
    }

    public abstract void load() throws Exception;
    
    public abstract Vector fetchRows();

    public abstract Object keyOf(Object row);
    public abstract Object getRowByKey(Object key);

    /**
     * Each key gets status 1. Duplicate keys keep only the last row in rowMap but are added twice
     * to the returned vector.
     */
    public Vector cacheRows(Vector fetchedRows) {
        rowMap.clear();
        		
        Vector cached = new Vector();
        for (int i=0; i<fetchedRows.size(); i++) {
        	Object orig = fetchedRows.get(i);
        	Object key  = keyOf(orig);        	
        	putMapping(key, orig);
        	setRowStatus(key, 1);
        	cached.add(key);
        }
        return cached;		
    }
    
    public void putMapping(Object key, Object row) {
    	rowMap.put(key, row);
    }
    
    public Object lookupOriginal(Object key) {
        return rowMap.get(key);    	
    }
    
    /**
     * When the superclass yields null or the argument itself, the object keyOf returns for the
     * cached original is filled column by column with the current cell values; a column whose
     * setCellValue throws is logged and left as it was.
     */
    public Object getRowObject(Object row) {
        Object r = super.getRowObject(row);
        if ((r != null) && (r != row)) {
        	return r;
        } else {
        	Object rCopy = keyOf(lookupOriginal(row));        	
        	for (int i=0; i<getColumns().size(); i++) {
        		Object cellValue = getCellValue(row, getColumn(i));
        		try {
                    setCellValue(rCopy, getColumn(i), cellValue);        		
        		} catch(Exception ex) {
        		   	log.error ("Failed in: getRowCopy . Use clone()", ex);
        		}
        	}
        	return rCopy;
        }    	
    }

    public Object newRow(int row) {
    	return getRowByKey(new Integer(row));
    }

    /**
     * Both branches run fetchRows on the event thread; off that thread the work is only queued, so
     * the rows are not yet replaced when reload returns.
     */
    public void reload() {
    	if (SwingUtilities.isEventDispatchThread()) {
            setRows(cacheRows(fetchRows()));
    	} else {
    	    SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setRows(cacheRows(fetchRows()));
                }
            });
    	}

    }

    /**
     * Runs later on the event thread. Status 2 and 3 go back to 1, and status 4 rows are passed to
     * forgetRow with i stepped back so index i is read again; other statuses are left alone.
     */
    public void updateRows(final Vector rows) {

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	for (int i=0; i<rows.size(); i++) {
                    Object r = rows.get(i);
                    switch (getRowStatus(r)) {
                        case 2:
                        case 3:
                            setRowStatus(r, 1);
                            setRowStatus(r, 1);
                            break;
                        case 4:
                            AbstractDataTableModel.removeRow(AbstractDataTableModel.this, r);
                            i--;
                            break;
                        default:
                    }
                }
            }
        }




);
    }
    
    public boolean isLoaded() {
        return loaded;
    }    
    
    public static void removeRow( AbstractDataTableModel abstractDataTableModel, Object row) {
    	abstractDataTableModel.forgetRow(row);
    }
}
