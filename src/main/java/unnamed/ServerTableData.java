/*
 * Holds one SNMP table of servers as parallel string arrays and writes row edits back to it. fetch
 * walks the address, port and mode columns and replaces all four arrays, numbering rows 1 to n in
 * walk order. commit turns one edited row into a single SET request. ServerEditTable calls fetch
 * before reading the getters, and it calls commit for each row in state 2, passing the 1-based
 * index it got from getIndexes.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class ServerTableData
{
  private String[] indexes;
  private String[] addresses;
  private String[] ports;
  private String[] modes;

  public SNMP_Session session;
  public ServerEditTable owner;

  /**
   * Next-to-last part of every OID that commit writes; the constructor fixes it at 1.
   */
  public int rowGroup;

  // Constructor
  public ServerTableData(SNMP_Session s, ServerEditTable owner)
  {
    session = s;
    this.owner = owner;

    rowGroup = 1;
  }

  /**
   * Each getter returns the array the latest fetch built, not a copy; all are null before the
   * first fetch.
   */
  public String[] getIndexes()
  {
    return (indexes);
  }

  public String[] getAddresses()
  {
    return (addresses);
  }

  public String[] getPorts()
  {
    return (ports);
  }

  public String[] getModes()
  {
    return (modes);
  }

  public void fetch() throws SnmpException
  {
    MibTableWalker tableWalker = new MibTableWalker(session);

    Vector oids = new Vector();
    oids.add(new VarBind(".1.3.6.1.4.1.6889.2.13.2.1.5.1.3"));
    oids.add(new VarBind(".1.3.6.1.4.1.6889.2.13.2.1.5.1.4"));
    oids.add(new VarBind(".1.3.6.1.4.1.6889.2.13.2.1.5.1.5"));

    tableWalker.addAllEntries(oids);

    String address = null;
    String port = null;

    // Each result row is a Vector whose elements follow the order the columns were added: address,
    // port, mode.
    Vector results = tableWalker.walkAll();

    int rows = results.size();

    indexes = new String[rows];
    addresses = new String[rows];
    ports = new String[rows];
    modes = new String[rows];
      Vector retVarBinds = new Vector();

      for (int iTable = 0; iTable < rows; iTable++)
    {
        // indexes are numbered from 1 in walk order
        indexes[iTable] = new Integer(iTable+1).toString();

        addresses[iTable] = ((VarBind) ((Vector) results.elementAt(iTable)).elementAt(0)).getValue().toString();
        ports[iTable] = ((VarBind) ((Vector) results.elementAt(iTable)).elementAt(1)).getValue().toString();
        modes[iTable] = ((VarBind) ((Vector) results.elementAt(iTable)).elementAt(2)).getValue().toString();
    }
  }

  public void commit(String index, String address, String address_old, String port, String port_old, String mode, String mode_old) throws SnmpException
  {
    Vector varBinds = new Vector();

    Oid oid;

    // Rows are numbered from 1 but addressed from 0: index "3" with rowGroup 1 gives the suffix
    // ".1.2". A non-numeric index throws NumberFormatException.
    Integer indexToUse = new Integer(new Integer(index).intValue()-1);

     // When the mode changes to the active label, a changed address is bound before the mode; for
     // any other new mode the mode comes first. An unchanged address leaves only the mode. A null
     // or unchanged mode binds only a changed address.
     if (mode != null && !mode.equals(mode_old))
    {
      // an active mode is written after the address, other modes before it
      if (mode.equals(PortMirrorLabels.activeLabel))
      {
        if  (address != null && !address.equals(address_old) )
        {
          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.3."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, address));

          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.5."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, PortMirrorLabels.toAdminStateCode(mode)));
        }
        else // (!address.equals(address_old))
        {
          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.5."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, PortMirrorLabels.toAdminStateCode(mode)));
        }
      }
      else // Mode not active
      {
        if  (address != null && !address.equals(address_old) )
        {
          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.5."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, PortMirrorLabels.toAdminStateCode(mode)));

          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.3."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, address));
        }
        else // (!address.equals(address_old))
        {
          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.5."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, PortMirrorLabels.toAdminStateCode(mode)));
        }
      }
    }
    else // Mode did not change, do address then port
    {
        if  (address != null && !address.equals(address_old) )
        {
          oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.3."+rowGroup+"."+indexToUse);
          varBinds.add(new VarBind(oid, address));
        }
    }

    // A changed port is bound last and sent as a Long, which VarBind tags as 66.
    if ( port != null && !port.equals(port_old))
    {
        oid = new Oid(".1.3.6.1.4.1.6889.2.13.2.1.5.1.4."+rowGroup+"."+indexToUse);
      varBinds.add(new VarBind(oid, new Long(port)));
    }

    // All bindings go out in one SET request; nothing is sent when nothing changed.
    if (varBinds.size() > 0)
    {
        SnmpRequest setRequest = new SnmpRequest("Set",varBinds);
      setRequest.setPduType(1);
      session.sendRequest(setRequest);
    }
  }
}
