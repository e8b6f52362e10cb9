/*
 * A LAG element named "LAG " plus its group name, whose value comes from the group's base port.
 */
package jaltatia.dm.lag;

import unnamed.BaseValueHolder;
import unnamed.PortGroup;
import unnamed.SessionHolder;

public class LAG_Element extends BaseValueHolder {
  public PortGroup lagInfo = null;

  public String getName() {
  	return ("LAG " + lagInfo.name);
  }

  public SessionHolder getValue() {
  	return (lagInfo.basePort.getValue());
  }
  
}
