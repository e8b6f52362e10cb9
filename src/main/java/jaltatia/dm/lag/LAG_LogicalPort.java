/*
 * A LAG element that takes its module from the group's base port; subclasses supply the index.
 */
package jaltatia.dm.lag;

import jaltatia.dm.element.Module;

import unnamed.ModuleHolder;

public abstract class LAG_LogicalPort extends LAG_Element implements ModuleHolder {
	
  public abstract int getIndex();

  public Module getModule() { 
  	return (lagInfo.basePort.getModule()); 
  }
  
}
