package jaltatia.dm.element;

import java.util.Map;
import java.util.Vector;

import jaltatia.snmp.SNMP_Session;

import unnamed.BaseValueHolder;
import unnamed.ContainerNode;
import unnamed.SessionHolder;

/**
 * A module of the device in its slot, the container of its ports.
 */
public abstract class Module extends BaseValueHolder implements ContainerNode {

  /** the module's number, its slot: V1..V8 on a G350, 10 for the main board */
  public int index = 0;

  public abstract void configure(Map map) throws Exception;

  public abstract Vector getPorts();

  public void attach(SessionHolder holder) { setValue(holder); }

  public SessionHolder getAgent() { return getValue(); }

  public SNMP_Session getSnmpSession() { return getValue().getSession(); }

  public int getIndex() { return index; }

  public void setIndex(int i) { index = i; }

  public int getNumber() { return getIndex(); }

  public int getModuleNumber() { return getIndex(); }

  public String getModuleName() { return getName(); }

  public int getVersion() { return getIndex(); }

  public void setVersion(int v) { setIndex(v); }

  public int getType() { return getIndex(); }

  public String getName() { return "Module " + getIndex(); }

  public Vector getChildren() { return getPorts(); }

  public void applyProperties(Map map) throws Exception { configure(map); }
}
