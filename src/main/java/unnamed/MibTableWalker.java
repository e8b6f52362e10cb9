package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 *  Walks a table of SNMP MIB columns with Get Next requests.
 * The columns are given as a list of VarBind or Oid entries.
 * Every call to nextBatch() returns the next row of the table,
 * continuing from the row returned before, until the walk leaves
 * the table.  walkAll() collects all rows into a Vector of Vectors.
 */
public class MibTableWalker {

  /** The Tables that we are walking*/
  public Vector entries = new Vector();

  /** A reference to the data communication channel */
  public SNMP_Session session;

  /**
   * The result of the most recent SNMP query is cached here,
   * so that the next query continues from it.
   */
  public Vector cachedResult = null;

  /** Limit set on each request; only used when positive.*/
  public int rowLimit = -1;

  /** Flags passed on to each request. */
  public Boolean flagOne = null ;
  public Boolean flagTwo = null;

  /** If set, it is appended to each entry's oid to form the first query. */
  public String tableOid = null;

  /** If the suffix is not less than this suffix, the walking ends there. This
   * avoids walking over the last row of this table and into the next table.
   */
  public String endSuffix = null;

  /**
   *  Constructs a MibTableWalker
   *
   * @param  session  the communications channel used to retrieve data.
   */
  public MibTableWalker(SNMP_Session session) {
    super();
    this.session = session;
  }

  /**
   * Sets the entries to 'v'.
   * @param v a vector of Oid or VarBind objects, one per column
   */
  public void setEntries(Vector v) {
    this.entries = v;
  }


  public void addOid(Oid oid) {
    this.entries.addElement(oid);
  }

  public void addVarBind(VarBind varBind) {
    this.entries.addElement(varBind);
  }

  public void addAllEntries(Vector v) {
    this.entries.addAll(v);
  }

  public Vector getEntries() {
    return this.entries;
  }

  /**
   * Entries may be Oid or VarBind objects; any other element, or a null entries vector, yields
   * null.
   */
  public Oid oidAt(int index) {
    if (this.entries == null)
      return null;

    Object result = this.entries.elementAt(index);
    if (result instanceof Oid)
      return (Oid) result;

    else if (result instanceof VarBind)
      return ((VarBind) result).getOid();

    else
      return null;
  }

  /**
   * Returns the row index of a response, taken after the first entry's oid.
   */
  public String indexSuffix(Vector response) {
    // A null or empty response has no suffix and yields null.
    if (response == null || response.size() == 0)
      return null;

    VarBind varBind = (VarBind) response.elementAt(0);
    Oid oid = varBind.getOid();
    String fullOid = oid.toString();
    String rowOid = this.oidAt(0).toString();
    // Drops the first column's oid and the dot after it. For example, column
    // ".1.3.6.1.2.1.2.2.1.1" and reply ".1.3.6.1.2.1.2.2.1.1.7" give "7".
    return fullOid.substring(rowOid.length() + 1);
  }

  /**
   * Sets the limit of rows to be returned in each request.
   * @param rowLimit replies can have no more than rowLimit rows
   */
  public void setRowLimit(int rowLimit) {
    this.rowLimit = rowLimit;
  }

  /**
   * Get an SNMP session used by an MibTableWalker
   *
   * @return The SNMP_Session channel which we use
   * to send and receive our queries
   */
  public SNMP_Session getSession() {
    return this.session;
  }

  /**
   * Flush the cached result.
   * Afterwards, the next batch will have to be computed
   * from the original set of entries..
   */
  public void clearCachedResult() {
    this.cachedResult = null;
  }


  /**
   * Sends a SNMP getNext request to the SNMP channel,
   * yielding a new result.
   * If a last result exists, the query continues from it.
   * The result is saved in cachedResult.
   * @return null if the walk has left the table, otherwise the next row.
   */
  public Vector nextBatch() throws SnmpException {

    Vector oldResult = null;

    // The first call starts from initialRows. Later calls send Get Next on the oids of the
    // previous reply, which moves one row on.
    if (this.cachedResult != null)
      oldResult = this.cachedResult;
    else
      oldResult = this.initialRows();

    cachedResult = this.fetchNext(oldResult);

    // Stop once the walk has left the table
    if (this.cachedResult != null && this.isPastEnd(this.cachedResult)) {
      // Clearing here means the next call to nextBatch starts the walk again from initialRows.
      this.cachedResult = null;
    }

    return this.cachedResult;
  }

  public void setTableOid(String tableOid) {
    this.tableOid = tableOid;
  }

  public void setEndSuffix(String endSuffix) {
    this.endSuffix = endSuffix;
  }

  /**
   * With a tableOid, every column starts at that suffix. Otherwise the walk starts at the bare
   * column oids.
   */
  public Vector initialRows() {
    if (this.tableOid != null) {
      return this.buildRowsFor(tableOid);
    } else {
      return this.entries;
    }
  }

  public Vector buildRowsFor(String newTableOid) {
    // Adds the separating dot. Column ".1.3.6.1.2.1.2.2.1.1" with "5" gives
    // ".1.3.6.1.2.1.2.2.1.1.5".
    if (!newTableOid.startsWith("."))
      newTableOid = "." + newTableOid;

    Vector result = new Vector();
    for (int i = 0; i < this.entries.size(); i++) {
      Oid rowOid = this.oidAt(i);
      result.addElement(new VarBind(rowOid.toString() + newTableOid));
    }

    return result;
  }

  public boolean isPastEnd(Vector result) {
    // With no columns, every reply counts as past the end.
    if (this.entries.size() == 0)
      return true;

    // The reply must hold at least one varbind per entry, in the same order. The walk ends as soon
    // as any column leaves its own subtree.
    for (int i = 0; i < this.entries.size(); i++) {
      Oid rowOid = this.oidAt(i);
      Oid resultOid = ((VarBind) result.elementAt(i)).getOid();
      if (!resultOid.isChildOf(rowOid))
        return true;
    }

    // Stop at the end suffix, if one is set
    if (this.endSuffix != null && result.size() > 0) {
      // The end oid is the first column plus endSuffix. A row at or beyond it is not returned.
      Oid end = new Oid(this.oidAt(0).toString() + (endSuffix.startsWith(".") ? "" : ".") + endSuffix);
      Oid resultOid = ((VarBind) result.elementAt(0)).getOid();
      if (resultOid.compareTo(end) >= 0)
        return true;
    }

    return false;

  } // isPastEnd


  public Vector fetchNext(Vector query) throws SnmpException {
    Vector reply = null;
    SnmpRequest req = this.buildRequest(query);

    try {
      reply = this.session.sendRequest(req).varBinds;
    } catch (SnmpException e) {
      // These two error indexes are taken as the end of the MIB. The reply stays null, so the walk
      // ends instead of failing.
      if (e.getErrorIndex() == 2 || e.getErrorIndex() == 124) {
        System.out.println("End of mib detected in MibTable:" + e.getMessage());
      } else {
        throw e;
      }
    }

    return reply;
  }


  public Vector walkAll() throws SnmpException {

    // Always starts from the first row. An empty vector means not even the first row was inside
    // the table.
    this.clearCachedResult();
    Vector accumulator = new Vector();
    Vector partial = null;
    while ((partial = this.nextBatch()) != null) {
      accumulator.addElement(partial);
    }

    return accumulator;
  }


  public SnmpRequest buildRequest(Vector query) {
    SnmpRequest result = new SnmpRequest("Get Next", query);
    // A rowLimit of zero or less leaves maxRows as the request sets it.
    if (this.rowLimit > 0)
      result.maxRows = this.rowLimit;

    // Copied even when null.
    result.flagOne = flagOne;
    result.flagTwo = flagTwo;
    return result;
  }

}
