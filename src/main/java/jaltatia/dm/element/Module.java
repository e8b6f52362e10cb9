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

  public int index = 0;
  public int version = 0;
  public int type = 0;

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

  public int getVersion() { return version; }

  public void setVersion(int v) { version = v; }

  public int getType() { return type; }

  public String getName() { return "Module " + getIndex(); }

  public Vector getChildren() { return getPorts(); }

  public void applyProperties(Map map) throws Exception { configure(map); }
}
