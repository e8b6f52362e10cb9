package unnamed;

import java.util.WeakHashMap;

/**
 * Maps each row object of an SNMP table model to the binding table of its SNMP values.
 */
public class AciRegistry extends WeakHashMap {

  public BindingTable newAci() {
    return new BindingTable();
  }

  public BindingTable getOrCreate(Object row) {
    BindingTable aci = (BindingTable) get(row);
    if (aci == null) {
      aci = newAci();
      put(row, aci);
    }
    return aci;
  }
}
