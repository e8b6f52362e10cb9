/*
 * Tracks a set of MIB variables together with the distinct table walkers they come from, and moves
 * fetched bindings into a BindingTable keyed by variable. refresh takes the next batch from every
 * walker and stores each variable's binding and row name. fetchVariables sends one request per
 * session for the given variables, handling parents before children, and stores the returned
 * bindings. Adding a variable rebuilds the walker list and clears the walkers' cached results, so
 * add variables before refreshing.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CombinedMibTable {

  private static final Log log = LogManager.getLogger("jaltatia.table.snmp.CombinedMibTable");

  public Vector variables = new Vector();

  public Vector tables = new Vector();

  public void addVariable(MibVariable v) {

    // A null or already present variable is ignored. Otherwise its OID is registered with its
    // walker if missing, because applyResults later locates the variable's binding by that OID's
    // position in the walker's entries.
    if (v == null || getVariables().contains(v)) {
      return;
    }
    variables.add(v);

    if (!v.getTable().getEntries().contains(v.getOid())) {
      v.getTable().addOid(v.getOid());
    }

    updateTables();

  }

  public Vector getVariables() {
    return variables;
  }

  /**
   * Returns null when the binding table has no row name for the variable. Otherwise the name is
   * appended to the variable's OID and the result is resolved through the session's MIB.
   */
  public VarBind fetchValue(BindingTable bindingTable, MibVariable v) {
    String n = bindingTable.getName(v);
    if (n == null) {
      return null;
    }
    VarBind vb = new VarBind(Oid.append(v.getOid(), n));
    return v.getTable().getSession().getMib().resolve(vb);
  }

  /**
   * The vector passed in is the tables field itself, so walkers that run out or fail in an
   * accepted way are removed for later refreshes until updateTables rebuilds the list. Returns
   * false when no walker produced a batch.
   */
  public boolean refresh(BindingTable bindingTable, ObjectPredicate f) throws Exception {
    Vector v = getTables();
    Map results = collectResults(v, f);
    if (results == null) {
      return false;
    }
    applyResults(bindingTable, results, true);
    return true;
  }

  public void updateTables() {
    tables = collectTables();
    for (int i = 0; i < tables.size(); i++) {
      ((MibTableWalker) tables.get(i)).clearCachedResult();
    }
  }

  public void fetchVariables(BindingTable bindingTable, MibVariable[] fv, ObjectPredicate f) throws Exception {
    fetchVariablesRecursive(bindingTable, fv, new HashSet(), f);
  }

  /**
   * Fetches the parents of the given variables first, then the variables themselves.
   */
  public void fetchVariablesRecursive(BindingTable bindingTable, MibVariable[] fv, HashSet fetched, ObjectPredicate f) throws Exception {

    // Parents are handled before children. For a chain A parent of B parent of C, fetching [C]
    // sends A, then B, then C. The shared fetched set keeps a variable from being sent twice.
    MibVariable[] parents = getParents(fv);
    if (parents.length != 0) {
      fetchVariablesRecursive(bindingTable, parents, fetched, f);
    }

    fetchBatch(bindingTable, fv, fetched, f);

    for (int i = 0; i < fv.length; i++) {
      fetched.add(fv[i]);
    }

  }

  /**
   * Sends one request per session for all variables not yet fetched.
   * Sessions whose failure is accepted by the predicate are skipped.
   */
  public void fetchBatch(
    BindingTable bindingTable,
    MibVariable[] fv,
    HashSet fetched,
    ObjectPredicate f) throws Exception {

    // v holds sessions in first-seen order, m maps each session to its bindings, and owners maps
    // each binding back to its variable.
    Vector v = new Vector();
    Map m = new Hashtable();
    Map owners = new Hashtable();

    for (int i = 0; i < fv.length; i++) {
      MibVariable mv = fv[i];
      if (fetched.contains(mv)) {
        continue;
      }
      SNMP_Session s = mv.getTable().getSession();
      // A session is listed even when none of its variables has a handle; the send loop then finds
      // no bindings for it and skips it.
      if (!v.contains(s)) {
        v.add(s);
      }

      VarBind vb = bindingTable.getHandle(mv);
      if (vb != null) {
        addToSessionMap(m, s, vb);
        owners.put(vb, mv);
      }
    }

    for (int i = 0; i < v.size(); i++) {
      SNMP_Session s = (SNMP_Session) v.get(i);
      Vector bindings = (Vector) m.get(s);
      if (bindings != null) {
        SnmpRequest sr = null;
        try {
          sr = SnmpRequest.createSet(bindings);
          ResponseEvent rsp = s.sendRequest(sr);
          bindings = rsp.getVarBinds();
        }
        catch (Exception ex) {
          if (f != null && f.accepts(ex)) {
            v.remove(s);
            i--;
            continue;
          }
          throw ex;
        }
        // Each binding in the response is looked up in owners to find its variable, and it
        // replaces that variable's handle.
        for (int j = 0; j < bindings.size(); j++) {
          VarBind vb = (VarBind) bindings.get(j);
          MibVariable mv = (MibVariable) owners.get(vb);
          bindingTable.putHandle(mv, vb);
        }
      }
    }
  }

  /**
   * Creates the session's binding vector on first use.
   */
  public void addToSessionMap(Map m, SNMP_Session s, VarBind vb) {

    Vector v = (Vector) m.get(s);
    if (v == null) {
      v = new Vector();
      m.put(s, v);
    }
    v.add(vb);

  }

  /**
   * Collects the distinct parents of the given variables.
   */
  public MibVariable[] getParents(MibVariable mv[]) {

    // Parents are collected in first-seen order; null parents and duplicates are skipped.
    Vector v = new Vector();

    for (int i = 0; i < mv.length; i++) {
      MibVariable p = ((MibVariable) mv[i]).getParent();
      if (p != null && !v.contains(p)) {
        v.add(((MibVariable) mv[i]).getParent());
      }
    }
    return (MibVariable[]) v.toArray(new MibVariable[0]);
  }

  public void applyResults(BindingTable bindingTable, Map m, boolean updateColumnNames) {
    Vector results = null;
    VarBind vb = null;

    if (m == null) {
      return;
    }

    // Variables whose walker returned no batch this round keep their previous binding.
    for (int i = 0; i < variables.size(); i++) {
      final MibVariable v = (MibVariable) variables.get(i);
      final MibTableWalker t = v.getTable();
      results = (Vector) m.get(t);
      if (results == null) {
        continue;
      }
      // The batch must be in the same order as the walker's entries. With entries [o1, o2], the
      // variable for o2 takes results.get(1).
      int bindingIdx = t.getEntries().indexOf(v.getOid());
      vb = (VarBind) results.get(bindingIdx);
      if (updateColumnNames) {
        // the name is the OID suffix after the variable's own OID
        bindingTable.putName(v, vb.getOid().toString().substring((v.getOid().toString().length() + 1)));
      }
      bindingTable.putHandle(v, vb);

    }

  }

  /**
   * Fetches the next batch of every table; returns null when no table returned anything.
   */
  public Map collectResults(Vector v, ObjectPredicate f) throws Exception {

    // A walker whose nextBatch returns null is removed from the caller's vector, and i steps back
    // so the next walker is still visited. A failure the predicate accepts is handled the same
    // way.
    Map m = new Hashtable();
    boolean allEmpty = true;
    Vector results = null;
    for (int i = 0; i < v.size(); i++) {
      MibTableWalker t = (MibTableWalker) v.get(i);
      try {
        results = t.nextBatch();
        if (results == null) {
          v.remove(t);
          i--;
        }
        else {
          allEmpty = false;
          m.put(t, results);
        }
      }
      catch (Exception ex) {
        if (f != null && f.accepts(ex)) {
          v.remove(t);
          i--;
          continue;
        }
        throw ex;
      }
    }
    if (allEmpty) {
      return null;
    }
    return m;
  }

  public void storeValues(BindingTable bindingTable, MibVariable[] fv) {

    for (int i = 0; i < fv.length; i++) {
      // Each variable's current handle from the binding table is passed to its own session's MIB
      // store.
      fv[i].getTable().getSession().getMib().store((Object) bindingTable.getHandle(fv[i]));
    }

  }

  public Vector getTables() {
    return tables;
  }

  /**
   * Lists distinct walkers in the order their variables were added.
   */
  public Vector collectTables() {
    final Vector v = new Vector();
    for (int i = 0; i < variables.size(); i++) {
      final MibVariable mv = (MibVariable) variables.get(i);
      final MibTableWalker t = mv.getTable();
      if (v.contains(t)) {
        continue;
      }
      v.add(t);
    }

    return v;
  }
}
