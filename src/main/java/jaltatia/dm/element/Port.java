/*
 * A port of a module, named by the module and its index, whose type and session value come from
 * that module, which must be set first.
 */
package jaltatia.dm.element;

import unnamed.BaseValueHolder;
import unnamed.ModuleHolder;
import unnamed.SessionHolder;

public abstract class Port extends BaseValueHolder implements ModuleHolder {

  public int index = 0;
  public Module module = null;

  public String getName() {
    String prefix = null;
    Module prt_module = getModule();
    prefix = prt_module.getName();
    // Module "A" with index 2 gives "A, Port-2".
    return (prefix + ", " + "Port-" + getIndex());
  }
    
  public int getIndex() { return (index); }
    
  public void setIndex(int i) { index = i; }

  public void setModule(Module mode) { module = mode; }
  
  public Module getModule() { return (module); }
  
  public int getType() { return module.getType(); }
  
  public SessionHolder getValue() {
      return getModule().getValue();
  }
  
}//Port
