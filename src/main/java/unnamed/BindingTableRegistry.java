package unnamed;

import java.util.Hashtable;
import java.util.Map;

/**
 * Keeps one binding table per key. The map is a Hashtable, so a null key or a null value throws.
 */
public class BindingTableRegistry {

  public Map entries = new Hashtable(); //key -> binding table

  /**
   * Get the binding table associated with the specified key. If not found, one will be created.
   */
  public BindingTable getOrCreate(Object key) {

    BindingTable bindingTable = (BindingTable) entries.get(key);
    if (bindingTable == null) {
      bindingTable = newBindingTable();
      put(key, bindingTable);
    }
    return bindingTable;
  }

  /**
   * Passing a null table removes the key.
   */
  public void put(Object key, BindingTable bindingTable) {
    if (bindingTable == null) {
      entries.remove(key);
    }
    else {
      entries.put(key, bindingTable);
    }
  }

  /**
   * Factory used by getOrCreate; subclasses can return their own table type.
   */
  public BindingTable newBindingTable() {
    return new BindingTable();
  }
}
