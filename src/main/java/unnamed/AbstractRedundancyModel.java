/*
 * Keeps a local list of port redundancy pairs in step with an SNMP table on a device and writes
 * changes back to it through session calls. initialize must run first, because it sets the
 * session, the table walker over the six column OIDs and the element tree used to resolve ports.
 * loadPairs walks the table and turns each row's slot and port numbers into ModuleHolder elements
 * found under context. addModel, deletePair and replacePair then write rows by index, and the
 * index a new row gets comes from the list last loaded.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Vector;

public abstract class AbstractRedundancyModel implements RedundancyModelExtension {

  private static final Log log = 
    LogManager.getLogger("jaltatia.dm.redundancy.kernel.AbstractRedModel");
  
  public SNMP_Session session = null;
  public Vector portPairs = new Vector();
  public NamedElement context;
  
  public MibTableWalker tableReader = null;
  /**
   * Column order matters: the walker is given these OIDs in this order, and getValue finds a
   * column by its position here.
   */
  public Oid oids[] = {
      new Oid (".1.3.6.1.4.1.81.11.1.1.1"), // pair index
      new Oid (".1.3.6.1.4.1.81.11.1.1.2"), // pair name
      new Oid (".1.3.6.1.4.1.81.11.1.1.3"), // primary module
      new Oid (".1.3.6.1.4.1.81.11.1.1.4"), // primary port
      new Oid (".1.3.6.1.4.1.81.11.1.1.5"), // secondary module
      new Oid (".1.3.6.1.4.1.81.11.1.1.6") }; // secondary port
  
  
  public void initialize (SNMP_Session session, NamedElement context) {
      this.session = session;
      tableReader = new MibTableWalker (session);
      tableReader.addAllEntries (new Vector (Arrays.asList (oids)));
      this.context = context;
  }

  /**
   * Gives -1 when no OID matches; getValue passes that straight to row.get, which then throws.
   */
  public int findOidIndex (String s) {
    for (int i = 0; i < oids.length; i++)
      if (oids[ i ].toString ().equals (s))
        return i;
    return -1;
  }

  public void deletePair (RedundancyRow pair) throws Exception {
    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.7."
      +pair.getPriority (), SnmpConstants.ROW_DESTROY));
  }
  
  /**
   * portPairs is not reloaded after the delete, so addModel still counts the deleted row's index
   * as taken and picks a different one.
   */
  public void replacePair (RedundancyRow existing, RedundancyRow newElement) throws Exception {
    deletePair (existing);
    addModel (newElement);
  }
  
  public RedundancyRow[] getModels () {
    return (RedundancyRow[]) portPairs.toArray (new RedundancyRow[0]);
  }

  public boolean hasPort (ModuleHolder port) {
    RedundancyRow[] pairs = getModels ();
    for (int i = 0; i < pairs.length; i++) {
      if (pairs[ i ].getPrimary ().equals (port)
        || pairs[ i ].getSecondary ().equals (port)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Creates the row at the chosen index first, then writes name, both slots and both ports in that
   * order, all under the same index suffix.
   */
  public void addModel (RedundancyRow pair) throws Exception  {
    // find next free index
    int newIndex = nextFreeIndex ();
    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.7."+newIndex, SnmpConstants.ROW_CREATE));
    int primSlot = pair.getPrimary ().getModule().getIndex ();
    int secSlot = pair.getSecondary ().getModule().getIndex ();
    int primPort = pair.getPrimary ().getIndex ();
    int secPort = pair.getSecondary ().getIndex ();
    

    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.2."+newIndex, /* name */ pair.getName ()));
    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.3."+newIndex, /* slots */ new Integer (primSlot)));
    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.5."+newIndex, new Integer (secSlot)));
    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.4."+newIndex, /* ports */ new Integer (primPort)));
    session.b (new VarBind (".1.3.6.1.4.1.81.11.1.1.6."+newIndex, new Integer (secPort)));
  }

  /**
   * Walks the loaded pairs and returns the first gap, which only works if they are sorted by
   * ascending priority. For priorities 1, 2, 4 it reaches 4 with lastIndex 2, finds 4 - 2 > 1 and
   * returns 3. With no pairs it returns 1.
   */
  public int nextFreeIndex () {
    int lastIndex = 0;
    RedundancyRow[] pairs = getModels ();
    for (int i = 0; i < pairs.length; i++) {
      int index = pairs[ i ].getPriority ();
      if ((index - lastIndex) > 1)
        return lastIndex + 1;
      lastIndex = index;
    }
    return lastIndex + 1;
  }
  
  public abstract boolean contains (ModuleHolder el);
  public abstract boolean isRemovable (ModuleHolder element);
    
  /**
   * An SnmpException from the commit is rethrown only when its error index is 112; any other is
   * ignored and the walk goes ahead.
   */
  public void loadPairs () throws Exception {
    try {
      sendCommit ();
    } catch (SnmpException se) {
      if (se.getErrorIndex () == 112)
        throw se;
    }
    Vector newPairs = new Vector ();
    Vector allRows = tableReader.walkAll ();
    // Each row must hold the index, name, slot and port values; a missing one makes the cast or
    // intValue call throw and stops the load.
    for (int i = 0; i < allRows.size (); i++) {
      Vector row = (Vector) allRows.get (i);
      Integer priority = (Integer) getValue (row, ".1.3.6.1.4.1.81.11.1.1.1");
      String name = (String) getValue (row, ".1.3.6.1.4.1.81.11.1.1.2");
      int primary = ((Integer) getValue (row, ".1.3.6.1.4.1.81.11.1.1.4")).intValue ();
      int secondary = ((Integer) getValue (row, ".1.3.6.1.4.1.81.11.1.1.6")).intValue ();
      int primSlot = ((Integer) getValue (row, ".1.3.6.1.4.1.81.11.1.1.3")).intValue ();
      int secSlot = ((Integer) getValue (row, ".1.3.6.1.4.1.81.11.1.1.5")).intValue ();

      ModuleHolder primEl = findPort (primSlot, primary);
      ModuleHolder secEl = findPort (secSlot, secondary);
        
      // A row whose slot and port do not match an element in the tree is logged and left out.
      if (primEl == null || secEl == null) {
          log.error ("\n\nCould not find port elements:\n"
                + "primary "+primSlot+"/"+primary+" = "+primEl+", "
                + "secondary "+secSlot+"/"+secondary+" = "+secEl+"\n");
      } else {
          RedundancyRow pair = new RedundancyRow (name, primEl, secEl, priority.intValue ());
          newPairs.add (pair);
      }
    }
    // The list is swapped only after every row is read, so a load that throws keeps the previous
    // pairs.
    portPairs = newPairs;
  }

  public void sendCommit () throws SnmpException {
      session.a (new VarBind (".1.3.6.1.4.1.81.11.2.0"));    
  }

  /**
   * returns specified value from specified row 
   */
  public Object getValue (Vector row, String oid) {
    // Assumes each row holds its VarBinds in the same order as oids.
    return ((VarBind)row.get (findOidIndex (oid))).getValue ();
  }

  /**
   * Finds port with assigned module and port indices 
   */
  public ModuleHolder findPort (final int moduleIndex, final int portIndex) {
    // Searches every descendant of context and returns the first ModuleHolder with both indices
    // matching, or null if none does.
    Vector allComps = TreeUtils.descendants (context, new NodeFilter () {
      public int wantedModule = moduleIndex;
      public int wantedPort = portIndex;
      
      public boolean accept (Object comp) {
        return (comp instanceof ModuleHolder 
          && ((ModuleHolder)comp).getIndex () == wantedPort 
          && ((ModuleHolder)comp).getModule ().getIndex () == wantedModule);
      }
    });
    if (allComps.size () > 0)
      return (ModuleHolder) allComps.get (0);
    return null;
  } 
}
