/*
 * Pairs an OID with the table walker that fetches it, plus an optional parent that
 * CombinedMibTable fetches before this variable.
 */
package unnamed;

public class MibVariable {

  public Oid oid = null;
  public MibTableWalker table = null;

  public MibVariable parent = null;

  public MibVariable(MibTableWalker table, Oid oid) {
    this.oid = oid;
    this.table = table;
  }

  public Oid getOid() {
    return oid;
  }

  public MibTableWalker getTable() {
    return table;
  }

  public MibVariable getParent() {
    return parent;
  }
}
