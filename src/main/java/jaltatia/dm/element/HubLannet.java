package jaltatia.dm.element;

import jaltatia.snmp.SNMP_Session;

import java.util.Map;
import java.util.Vector;

import unnamed.BaseValueHolder;
import unnamed.ContainerNode;
import unnamed.MibTableWalker;
import unnamed.Oid;
import unnamed.SessionHolder;
import unnamed.VarBind;

/**
 * A Lannet-MIB chassis: learns the modules in its slots from the
 * genGroupTable (genGroupType, one row a slot).
 */
public abstract class HubLannet extends BaseValueHolder implements ContainerNode {

  public static final String genGroupTypeOid = ".1.3.6.1.4.1.81.8.1.1.4";

  /** the modules in the slots, a new vector each time they change */
  public Vector modules = new Vector();

  public int[] lastTypes = new int[0];

  public abstract Module createModule(int type, int slot);

  public abstract void refreshChildren(Map map) throws Exception;

  public void applyProperties(Map map) throws Exception { refreshChildren(map); }

  public void attach(SessionHolder holder) { setValue(holder); }

  public SessionHolder getSessionHolder() { return getValue(); }

  public SessionHolder getAgent() { return getValue(); }

  /** The module type in each slot (index slot-1), 0 where it is empty. */
  public int[] pollValues(SNMP_Session session) throws Exception {
    MibTableWalker walker = new MibTableWalker(session);
    walker.addOid(new Oid(genGroupTypeOid));
    Vector rows = walker.walkAll();
    int[] types = new int[0];
    for (int i = 0; i < rows.size(); i++) {
      VarBind vb = (VarBind) ((Vector) rows.elementAt(i)).elementAt(0);
      String oid = vb.getOid().toString();
      int slot = Integer.parseInt(oid.substring(oid.lastIndexOf('.') + 1));
      if (slot > types.length) {
        int[] grown = new int[slot];
        System.arraycopy(types, 0, grown, 0, types.length);
        types = grown;
      }
      types[slot - 1] = ((Number) vb.getValue()).intValue();
    }
    return types;
  }

  /** Reads the module types and makes the modules again where they changed. */
  public void loadModules() throws Exception {
    SNMP_Session session = getSessionHolder().getSession();
    int[] types = pollValues(session);
    if (java.util.Arrays.equals(types, lastTypes))
      return;
    Vector newModules = new Vector();
    for (int i = 0; i < types.length; i++) {
      if (types[i] == 0)
        continue;
      Module module = createModule(types[i], i + 1);
      if (module == null)
        continue;
      newModules.add(module);
    }
    lastTypes = types;
    modules = newModules;
  }
}
