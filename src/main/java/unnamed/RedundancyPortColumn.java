package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.StringTokenizer;

public class RedundancyPortColumn extends ColumnDefinition
{

private final static Log log = LogManager.getLogger("jaltatia.g350dm.redundancy.table.RedPortColumnHandler");

public RedundancyModel model ;
public boolean primary = false;

public RedundancyPortColumn(String header,  boolean readOnly, boolean primary, RedundancyModel model) {
	super(header, readOnly);
	this.model = model;
	this.primary = primary;
	setEnabled(true);
}

/**
 * Renders a string object as the port number and slot number on the switch
 * @param 	row
 * @return 	object
 */
public Object getValue(Object row){
	int slotNumber = getSlotNumber(row);
	int portNumber = getPortNumber(row);	
	
	// A row with no cell in this column shows an empty value.
	if (portNumber == -1 || slotNumber == -1) return null;	
	// The text is the module number, then "/", then the cell index. Module 2 with index 5 shows as
	// "2/5", and setValue and isLegal parse it in that order.
	return portNumber+"/"+slotNumber;
}

public int getSlotNumber(Object row) {
	RedundancyRow redundancyRow = (RedundancyRow)row;
	ModuleHolder cell = primary ? redundancyRow.getPrimary() : redundancyRow.getSecondary();
	
	// if there have been no cells assigned to this column yet, return -1
	if(cell == null) {
		return -1;
	}
		
	return cell.getIndex();	
}

public int getPortNumber(Object row) {
	RedundancyRow redundancyRow = (RedundancyRow)row;
	ModuleHolder cell = primary ? redundancyRow.getPrimary() : redundancyRow.getSecondary();
	
	// if there have been no cells assigned to this column yet, return -1
	if(cell == null) {
		return -1;
	}
		
	return cell.getModule().getNumber();
}

public String getTooltip(Object element){
	if (primary) {
		// The assigned cell must also be a NamedElement, or this cast fails.
		return ((RedundancyRow)element).getPrimary()!=null?((NamedElement)(((RedundancyRow)element).getPrimary())).getDescription(): null;
	} else {
		return ((RedundancyRow)element).getSecondary()!=null?((NamedElement)(((RedundancyRow)element).getSecondary())).getDescription(): null;
	}
}

public void setValue(Object object, Object cellValue)
{
	RedundancyRow redundancyRow = (RedundancyRow)object;
	
	int slotNumber = -1;
	int portNumber = -1;
	ModuleHolder found = null;
	
	if(cellValue instanceof String) { 
		// This needs text that isLegal has accepted. Fewer than two tokens or a non-numeric token
		// throws here.
		StringTokenizer tokens = new StringTokenizer(cellValue.toString(), "/");
		slotNumber = Integer.parseInt(tokens.nextToken().toString());
		portNumber = Integer.parseInt(tokens.nextToken().toString());
		
	} 
	else if (cellValue instanceof ModuleHolder) {
		found = ((ModuleHolder)cellValue);
		// These numbers are only computed. The found holder itself is what gets assigned.
		slotNumber = found.getModule().getNumber();
		portNumber = found.getIndex();
	} else {
		// Values that are neither a String nor a ModuleHolder leave the row unchanged.
		return;	
	}
	
	if(cellValue instanceof String) {
		((RedundancyTableModel)getOwner()).assignPortByNumbers(redundancyRow, this, slotNumber, portNumber);
	} else {
		((RedundancyTableModel)getOwner()).assignPort(redundancyRow, this, found);
	}
	
}


public boolean isLegal(Object row, Object cellValue) {
	if(cellValue instanceof ModuleHolder) {
		return true;
	} else if(cellValue instanceof String == false) {
		return false;
	} 
	
	
	int slotNumber = -1;
	int portNumber = -1;
	
	if(cellValue.equals("1/2")) {
		if (log.isDebugEnabled()) log.debug("");
	}
	StringTokenizer tokens = new StringTokenizer(cellValue.toString(), "/");
	// StringTokenizer skips empty tokens, so "2//5" and "/2/5/" also pass this check.
	if(tokens.countTokens() != 2) {
		return false;
	} 
	
	
	String portStr = tokens.nextToken();
	String slotStr = tokens.nextToken();
	
	// Despite the variable names, the first token becomes slotNumber and the second portNumber. So
	// "2/5" looks up module 2 with index 5, matching setValue.
	try {
		portNumber = Integer.parseInt(slotStr);
		slotNumber = Integer.parseInt(portStr);
	} catch(Exception e) {
		log.error("Failed in: isLegalCellValue ", e);
		return false;
	}
	
	ModuleHolder cell = ((RedundancyTableModel)getOwner()).findCell(slotNumber, portNumber);
	if(cell == null) {
		return false;
	} 
	
	// if the cell is already assigned to this column of the row, then it is legal
	if(primary == true && cell.equals(((RedundancyRow)row).getPrimary())) {
		return true;
	}
	
	if(primary == false && cell.equals(((RedundancyRow)row).getSecondary())) {
		return true;
	}
		
	// need to check if the currently selected cell is present in the redundancy model
	// if it isn't present, then we won't allow the value to be set
	if(primary == true && model.contains(cell) == false) {
		return false;	
	}
	
	if(model.isRemovable(cell) == false) {
		return false;
	}	
	
	// isPortAvailable returns true when the cell is already used by another row, or by this row's
	// other column. So the cell is legal only when that call returns false.
	return ((RedundancyTableModel)getOwner()).isPortAvailable(cell, row, this) == false;
}

}
