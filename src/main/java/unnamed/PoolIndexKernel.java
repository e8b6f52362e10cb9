/*
 * Configuration item for a new DHCP pool with two properties. The pool index is read-only, and its
 * default is the lowest number from 1 to 32 not yet used by the dialog's pool list. The pool name
 * is editable and accepts up to 16 characters. Neither property's applyValue writes anything.
 */
package unnamed;

public class PoolIndexKernel extends SnmpConfigItem{
private DhcpPoolDialog dialog = null;
private String name = null;
public Object newState() {
	return null;
}

/**
 * Building the index property reads this dialog's pool list, and the no-argument constructor
 * leaves the dialog null.
 */
public PoolIndexKernel(DhcpPoolDialog d)
{
	this.dialog = d;

}


public PoolIndexKernel()
{

}

public Property createComponent(String property)
{
	if (PoolStrings.poolIndex.equals(property))
	{ return new Property() {
		public String[] takenIndexes=null;
		public Object[] legalValues = new Object[32];
		
		{
			// each entry starts with its index followed by "-"
			takenIndexes=dialog.getPoolList().getPoolNames();
			
			for (int index=1;index<=32;index++)
			  legalValues[index-1]=new Integer(index);
		}
	
	 public String getId() { return PoolStrings.poolIndex;}
	 
	 private boolean isIndexTaken(String aLegalValue)
	 {
	 for (int i=0;i < takenIndexes.length;i++)
	 {
	  	 
	 	 // Compares against the text before the entry's first "-", trimmed, so for "3 - Office"
	 	 // that is "3".
	 	 if (aLegalValue.equals(takenIndexes[i].substring(0,takenIndexes[i].indexOf("-")).trim()))
		 	
		 	return true;

	 }

	 return false;
	}
	 
		 
	 // Scans 1 to 32 in order and returns the first free index as a String. With 1 and 2 taken it
	 // returns "3"; with all 32 taken it returns the message text instead.
	 public Object computeDefault() {
	 	// the default is the smallest index that is not taken yet
	 	String minIndex=null;
		for (int i=0;i < legalValues.length;i++)
		{
		 if(!isIndexTaken(legalValues[i].toString()))
		 {
		   minIndex=legalValues[i].toString();
		   break;
		 }
		} 
	 	
		if(minIndex==null)
		  return "No Index is available.";
		else
		  return minIndex;
	 
	 
	 }
	 public void applyValue(Object val) {}

	 public Object[] getLegalValues() { return legalValues; }

	 public boolean isReadOnly() {
	   return true; }

	 public boolean isLegal(Object val) { 
	   return true; }
	  };
	}
	else if (PoolStrings.poolName.equals(property))
	{
		return new Property() {
	 public String getId() { return PoolStrings.poolName; }

	 public Object computeDefault() {
	 	return "";
	 }
	 public void applyValue(Object val) {}

	 public Object[] getLegalValues() { return null; }

	 public boolean isReadOnly() {
	   return false; }

	 public boolean isLegal(Object val) 
	 {
	  return(ValueChecker.isLengthInRange(val,0,16));
	 }

	 public boolean isActive() {
	   return (!(getProperty(PoolStrings.poolName).computeDefault().toString()).equals("No Index is available."));
	 }
	  };
		
	}
	
	else
	  return super.createComponent(property);
}
}
