/*
 * Table model that lists redundancy pairs from a PortEditabilityFilter and sends edits back to it.
 * It shows a row-state column, a name column, and primary and secondary port columns. The port
 * columns call back into findCell, assignPort and isPortAvailable to resolve and check ports.
 * fetchRows loads all pairs, and applyChanges deletes, replaces and adds pairs in that order
 * before calling execute.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Arrays;
import java.util.Vector;

public class RedundancyTableModel extends MappedRecordSet
{

public static int maxRows = 24;

public RedundancyPortColumn primaryColumn = null;
public RedundancyPortColumn secondaryColumn = null;
public Column nameColumn = null;
public NamedElement redundancyModel = null;
public PortEditabilityFilter dataStore = null;

public NamedElement getRedundancyModel() { return redundancyModel; }

public RedundancyTableModel(PortEditabilityFilter dataStore, NamedElement redundancyModel)
{
	// set the default caching behavior for the data values
	((DefaultValueHandler)getCache()).setEnabled(true);
	
	// Both fields are set before buildColumns, which passes dataStore to the port columns as their
	// redundancy model, so the store must also be a RedundancyModel.
	this.redundancyModel = redundancyModel;
	this.dataStore = dataStore;
	buildColumns();
}

public void assignPort(RedundancyRow row, RedundancyPortColumn column, ModuleHolder value) {
	// Columns are told apart by identity, and any column other than primaryColumn sets the
	// secondary port.
	if(column == primaryColumn) {
		row.setPrimary(value);	
	} else {
		row.setSecondary(value);
	}
}

/** Find the object by the specified slot and port number, then assign it to the row in the column */
public void assignPortByNumbers(RedundancyRow row, RedundancyPortColumn column,
		final int slot, 
		final int pnum) {
	if(column == primaryColumn) {
		// findCell may return null, which clears that port from the row.
		row.setPrimary(findCell(slot, pnum));		
	} else {
		row.setSecondary(findCell(slot, pnum));
	}
}


public ModuleHolder findCell(final int slot, final int pnum) {
	Vector supported = TreeUtils.descendants(getRedundancyModel(), new NodeFilter(){
		int port = pnum;
		int slotNum = slot;
		
		// Matches a holder that is not a PortWAN, with the given port index and module number.
		// With slot 2 and pnum 5 it matches index 5 on module 2, and only the first match in
		// descendant order is returned.
		public boolean accept(Object value) {
			return (
			(value instanceof ModuleHolder) 
			&& ((value instanceof PortWAN) == false)
			&& ((ModuleHolder)value).getIndex() == port 
			&& ((ModuleHolder)value).getModule().getNumber() == slotNum);
		}		
	});
	
	if(supported.size() > 0) {	
		return (ModuleHolder)supported.get(0);
	}
	
	return null;
}
	
public void buildColumns() {	
	// add the status column
	addColumn(new EditableRowStateColumn("", getCache()));
	
	// add the name column	
	nameColumn = new ColumnDefinition("Name", false) {
		public void setValue(Object row, Object value) {
			((RedundancyRow)row).setName((String)value);
		}
		
		public Object getValue(Object row) {
			return ((RedundancyRow)row).getName();
		}

		public String getTooltip(Object row){
			return (String) getValue(row);
		}
	};
		
	addColumn(nameColumn);		
	
	// add the primary and secondary port columns
	primaryColumn = new RedundancyPortColumn("Primary", 
	                                         false, 
	                                         true, 
	                                         dataStore);
	addColumn(primaryColumn);		
	
	secondaryColumn = new RedundancyPortColumn("Secondary", 
	                                           false, 
                                             false, 
	                                           dataStore);
	addColumn(secondaryColumn);	
}



public int getMaxRows() {
	return maxRows;	
}

/**
 * Returns true when mod is already in use: either it is this row's port in the other column, or it
 * is either port of any other row, compared by identity. For a row with primary A and secondary B,
 * checking A for the secondary column returns true.
 */
public boolean isPortAvailable(ModuleHolder mod,
                               Object object,
                               Column excludeSource) {
	// excludeSource is the source where we are editing
	if(mod == (excludeSource == primaryColumn 
	           ? ((RedundancyRow)object).getSecondary() 
	           : ((RedundancyRow)object).getPrimary())) {
		return true;
	}
	
	for(int i=0; i<getRows().size(); i++) {
		RedundancyRow row = (RedundancyRow)getRows().get(i);

		if(row != object) {
			if((mod == row.getPrimary() || mod == row.getSecondary())) {
				return true;
			}	
		}
	}
	
	return false;
}




private final static Log log = LogManager.getLogger("jaltatia.g350dm.redundancy.table.RedTableModel");
/**
 * draggedObject must be a Vector, and only its first element is set.
 */
public void setCellValueAt(Object draggedObject, int assistValue, int index)
{

	if (log.isDebugEnabled()) log.debug("dragged object is " + ((Vector)draggedObject).get(0));
	super.setCellValueAt( ((Vector)draggedObject).get(0) , assistValue, index);
}

public Object copyRow(Object row) {
	return new RedundancyRow((RedundancyRow)row);
}

// the rows are edited as copies of the pairs read, which stay cached for replacePair
public Object toRecord(Object row) {
	return copyRow(row);
}

/**
 * value is an Integer row position.
 */
public Object rowFor(Object value) {
	return getRows().get(((Integer)value).intValue());
}

public Object createRow(Object source) {
	return new RedundancyRow();
	
}

public Object newRow(int index) { return createRow(null); }


public void applyChanges(Vector replaced, Vector deleted, Vector added) throws Exception {

		for(int i=0; i<deleted.size(); i++) {
			RedundancyRow row = (RedundancyRow)deleted.get(i);
			dataStore.deletePair(row);
		}
	
		for(int i=0; i<replaced.size(); i++) {
			RedundancyRow row = (RedundancyRow)replaced.get(i);
			// Looks up the original pair for the edited copy.
			RedundancyRow cached = (RedundancyRow)getCachedValue(row);
			dataStore.replacePair(cached, row);
		}
		
		for(int i=0; i<added.size(); i++) {
			RedundancyRow row = (RedundancyRow)added.get(i);
			dataStore.addModel(row);	
		}
	
	// Called once after all three loops; an exception from the data store skips it.
	execute();
	
}

public Vector fetchRows() throws Exception {
	dataStore.loadPairs();
	
	RedundancyRow[] models = dataStore.getModels();
	return new Vector(Arrays.asList(models));
}


}
