/*
 * Implements ValueHandler by forwarding each per-cell question to the column when it is an
 * EditableColumn, and answering with a fixed default otherwise. It also tracks a per-row integer
 * it calls height. With copyValues off, a ValueModel row keeps it as its own mode, while every
 * other row keeps it in the heights table; once copyValues is on, every row uses the table.
 */
package unnamed;

import java.util.Hashtable;

public class DefaultValueHandler 	
	implements ValueHandler
	{
    public boolean copyValues = false;
    public boolean enabled = true;
    /**
     * Maps row data to a boxed height; entries are never removed.
     */
    public Hashtable heights = new Hashtable();
    
    public void setCopyValues(boolean flag) { this.copyValues = flag; }
    public boolean isCopyValues() { return copyValues; }

    public void resetValue(Object key, Column column) {
    	if (column instanceof EditableColumn)
    		((EditableColumn)column).refreshValue(key);
    }
    
    public Object copyValue(Object value) {
       if (value instanceof ValueModel)
          return ((ValueModel)value).copy();
       else
       try {
          // getMethod finds only public methods, so a class without a public clone lands in the
          // catch and is returned as is; a null value also ends there and returns null.
          java.lang.reflect.Method method = value.getClass().getMethod("clone", new Class[0]);
        
          return method.invoke(value, new Object[0]);
       } catch (Exception e) {
          return value;
       }
    }

    public void setValue(Object key, Column column, Object value) 
    throws Exception {
    	if (column instanceof EditableColumn)
    		((EditableColumn)column).setValue(key, value);
    }

    public void applyValue(Object key, Column column, Object value) 
    throws Exception {
    	if (column instanceof EditableColumn) {
    		EditableColumn editableColumn = (EditableColumn)column;
    		if (column instanceof EditableColumn)
    			editableColumn.assignValue(key, value);
    	}
    }

    public Object[] getOptions(Object key, Column column) {
    	if (column instanceof EditableColumn)
    		return ((EditableColumn)column).getAllowedValues(key);
    	else
    		return null;
    }

    public boolean isValidValue(Object key, Column column, Object value) {
    	if (!(column instanceof EditableColumn)) return true;

    	return ((EditableColumn)column).isLegal(key, value);
    }

    public boolean isEditable(Object key, Column column) {
    	// Columns that aren't EditableColumn count as editable; for editable ones the answer is
    	// the column's isFixed result.
    	if (column instanceof EditableColumn)
    		return ((EditableColumn)column).isFixed(key);
    	else
    		return true;
    }
    
    public boolean canSelect(Object key, Column column) {
    	 // A disabled handler refuses every selection, and columns that aren't EditableColumn are
    	 // never selectable.
    	 if (!isEnabled()) return false;
    	 
    	 if (column instanceof EditableColumn)
    		return ((EditableColumn)column).isWritable(key);
    	 else
    		return false;
    }
    
    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { 
       this.enabled = enabled;
    }

    public boolean isRequired(Object key, Column column) {
      if (column instanceof EditableColumn) {
         EditableColumn editableColumn = (EditableColumn)column;
    		
         return editableColumn.isChanged(key);
      } else
         return false;
    }

    public int getHeight(Object data) {
       // Null data has height 0 and is never looked up in the table.
       if (data == null) return 0;
       
       if (!isCopyValues() && (data instanceof ValueModel)) {
          return ((ValueModel)data).getMode();
       } else
          return lookupHeight(data);
    }

    public void setHeight(Object data, int value) {
       if (!isCopyValues() && data instanceof ValueModel) {
          ((ValueModel)data).setMode(value);
       } else
          storeHeight(data, value);
    }

    public void refreshValue(Object data, Column column) 
    throws Exception {
       if (column instanceof EditableColumn) {
          EditableColumn editColumn = (EditableColumn)column;
		
          editColumn.saveValue(data);
       }
    }

    public int lookupHeight(Object data) {
       // Example: after storeHeight(row, 5) this returns 5.
       Integer heightObject = (Integer)heights.get(data);
       
       // 3 when nothing has been stored for this entry
       return heightObject != null ? heightObject.intValue() : 3;
    }
   
    public void storeHeight(Object data, int value) {
       // Hashtable rejects a null key, so setHeight with null data throws NullPointerException.
       heights.put(data, new Integer(value));
    }

}
