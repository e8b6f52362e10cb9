package unnamed;

import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.element.wan.kernel.PPPSession;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Keeps the PPP sessions learned from the device and mirrors name changes made to them onto their
 * channel groups.
 */
public class PPPSessionManager implements ConfigChangeListener {
  private static final Log logger = LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.PPPSessionManager");

  /** The SNMP interface to our device. */
  public SNMP_Session session = null;
  public ChannelGroupManager channelSource = null;
  public SerialManager serialManager = null;

  public Map channelIndexMap = null;

  public Vector sessions = new Vector();
  public MibTableWalker groupWalker = null;
  public MibTableWalker pppWalker = null;

  public int sessionCount = 0;
  public boolean updating = false;

  public void initialize(SNMP_Session s, ChannelGroupManager channelSource, SerialManager m) {
    this.session = s;
    this.channelSource = channelSource;
    this.serialManager = m;
    // Registers for this MIB's configuration changes, which arrive in onConfigChanged.
    session.getMib().addConfigChangeListener(this);
    this.groupWalker = new MibTableWalker(s);
    // The walk is bounded by the PortIdEncoder values for 31 and 36: it starts after the first and
    // stops before the second.
    this.groupWalker.addAllEntries(this.defaultOids());
    this.groupWalker.setTableOid("" + PortIdEncoder.toTopByte(31));
    this.groupWalker.setEndSuffix("" + PortIdEncoder.getRangeEnd(36));

    this.pppWalker = new MibTableWalker(s);
    // A single column. Each row's value is a channel group number, and the last part of its oid is
    // the session's index.
    this.pppWalker.addVarBind(new VarBind(".1.3.6.1.2.1.10.23.1.1.1.1.1"));
  }


  public SNMP_Session getSession() {
    return session;
  }

  /**
   * The order is fixed. learnSessions reads index, status, alias and name by position 0 to 3.
   */
  public Vector defaultOids() {
    Vector result = new Vector(Arrays.asList(
        new VarBind(".1.3.6.1.2.1.2.2.1.1"),  // A port index
        new VarBind(".1.3.6.1.2.1.2.2.1.8"), // Operational status
        new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6"), // Pretty Name
        new VarBind(".1.3.6.1.2.1.31.1.1.1.1")));

    return result;
  }

  /**
   * Learn as many sessions as possibly from the device
   * @param channelSource the source of the channel groups
   * @throws Exception if the sessions can't be learned
   */
  public synchronized void learnSessions(ChannelGroupManager channelSource) throws Exception {
    Map sessionIndexes = null;
    Vector rows = null;
    try {
      // A failed walk propagates and leaves sessions untouched.
      rows = this.groupWalker.walkAll();
    } catch (Exception e) {
      throw e;
    }

    try {
      // A failure here is only logged.
      sessionIndexes = readSessionIndexes();
    } catch (Exception e) {
      logger.error("Can't learn Channel groups", e);
    }

    // The list is cleared only after the walk has succeeded.
    this.sessions.clear();

    for (int i = 0; i < rows.size(); i++) {
      Vector row = (Vector) rows.get(i);
      Integer index = (Integer) ((VarBind) row.get(0)).getValue();
      Integer operStatus = (Integer) ((VarBind) row.get(1)).getValue();
      String name = (String) ((VarBind) row.get(2)).getValue();
      String descr = (String) ((VarBind) row.get(3)).getValue();
      // Maps the interface index to a channel group number. When no group is found, the session is
      // created without a group link.
      ChannelGroup group = channelSource.getGroupByNumber((Integer) sessionIndexes.get(index));

      PPPSession pppSession = new PPPSession(serialManager, index, group, descr, name, operStatus);
      if (group != null)
        group.setPort(pppSession);
      this.sessions.add(pppSession);
    }

  }

  public void removeSession(PPPSession session) throws Exception {
    try {
      this.sessions.remove(session);
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * Learn of a single session from the device.
   * We only read this new session's values,
   * not the rest.
   * @param slots the slots that this serial port is coming from
   * @param name the name the un-configured serial port had
   * @param serialIndex unused
   * @param encaps the encapsulation protocol used
   * @param pppGroup the new PPP group to link as a session
   * @throws Exception if no PPP session is found on the group, or other reason
   * the group was not updated
   */
  public void createSession(Vector slots, String name, int serialIndex,
                            Integer encaps, ChannelGroup pppGroup) throws Exception {

    try {
      Integer pppSessionIndex = null;
      Integer operStatus = null;
      // Walks the whole PPP table to find the one index for this group.
      pppSessionIndex = (Integer) readChannelIndexes().get(new Integer(pppGroup.getNumber()));
      if (pppSessionIndex == null) {
        throw new Exception("Could not find a PPP Session on top of ChannelGroup "
            + pppGroup.getNumber());
      }


      // Reads only the new session's name and operational status.
      Vector query = new Vector(Arrays.asList(
          new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + pppSessionIndex),
          new VarBind(".1.3.6.1.2.1.2.2.1.8." + pppSessionIndex)));

      Vector response = session.sendRequest(SnmpRequest.createGet(query)).getVarBinds();
      String shortDescr = (String) ((VarBind) response.get(0)).getValue();
      operStatus = (Integer) ((VarBind) response.get(1)).getValue();

      VarBind sessionAlias = new VarBind(
          ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + pppSessionIndex);
      sessionAlias.setValue(name);
      // Writes the given name to the device as the session's alias. If this fails, no session is
      // added.
      session.set(sessionAlias);

      PPPSession newSession = new PPPSession(serialManager, pppSessionIndex, pppGroup,
          shortDescr, name, operStatus);
      pppGroup.setPort(newSession);
      this.sessions.add(newSession);
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * Read the PPP table and map each value to the last index
   * of its oid.
   */
  public Map readChannelIndexes() throws Exception {
    Map result = new Hashtable();
    Vector appResult = null;

    appResult = this.pppWalker.walkAll();

    for (int i = 0; i < appResult.size(); i++) {
      Vector row = (Vector) appResult.get(i);
      VarBind vb = (VarBind) row.get(0);
      Oid oid = vb.getOid();
      int[] indexes = oid.toIntArray();
      Integer ix = new Integer(indexes[indexes.length - 1]);
      result.put((Integer) vb.getValue(), ix);
    }

    return result;
  } // readChannelIndexes


  /**
   * Read the PPP table and map the last index of each oid
   * to its value.
   */
  public Map readSessionIndexes() throws Exception {
    Map result = new Hashtable();
    Vector appResult = null;

    appResult = this.pppWalker.walkAll();

    for (int i = 0; i < appResult.size(); i++) {
      Vector row = (Vector) appResult.get(i);
      VarBind vb = (VarBind) row.get(0);
      Oid oid = vb.getOid();
      int[] indexes = oid.toIntArray();
      Integer ix = new Integer(indexes[indexes.length - 1]);
      result.put(ix, (Integer) vb.getValue());
    }

    return result;
  }

  /**
   * Gets a ppp session given its index.
   * @param itemIndex The session index
   * @return the Session object, or null if could not find one
   */
  public PPPSession sessionFor(Integer itemIndex) {
    return findSession(itemIndex.intValue());
  }

  /**
   * Find a PPP session by an encoded port number
   * @param encodedPort the integer part of an encoded port index
   * @return PPPSession object matching the index, or null if could not find
   */
  public PPPSession findSession(int encodedPort) {

    // Searches a copy, so sessions added or removed meanwhile do not upset the loop.
    Vector cl = (Vector) this.sessions.clone();
    for (int i = 0; i < cl.size(); i++) {
      PPPSession session = (PPPSession) cl.get(i);
      if (session.getIfIndex() == encodedPort)
        return session;
    }

    return null;
  }

  /**
   * Gets a PPP session given an un-encoded PORT index,
   * but one that we know is part of a PPP port
   * @param rawPort an un-encoded port index we know belongs to a PPP port
   * @return the PPPSession containing this port, or null if could not find one
   */
  public PPPSession sessionForPort(int rawPort) {

    // Encode the raw port as a serial port index
    int portIndex = PortWAN.getPortIndex(rawPort);
    // Encoded with the same PortIdEncoder scheme as the ifIndex values the sessions hold, so
    // findSession can compare them.
    int encodedPort =
        PortIdEncoder.encodeAddress(31,
        PortWAN.getSubIndex(rawPort),
        portIndex, 0);
    PPPSession s = this.findSession(encodedPort);
    return s;
  }

  public boolean isUpdating() {
    return updating;
  }

  public void setUpdating(boolean b) {
    updating = b;
  }

  public void onConfigChanged(Vector varBinds, String cName, Object sFrame) {
    // Ignored while SerialManager is applying its own changes, so the manager's own writes are not
    // handled again.
    if (isUpdating())
      return;
    for (int i = 0; i < varBinds.size(); i++) {
      VarBind vb = (VarBind) varBinds.get(i);
      if (vb.toString().startsWith(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6")) {
        String newName = (String) vb.getValue();
        // The last part of the oid is taken as the session index.
        int[] indexes = vb.getOid().toIntArray();
        Integer index = new Integer(indexes[indexes.length - 1]);
        AbstractPort session = sessionFor(index);
        if (session != null) {
          session.setShortName(newName);
          try {
            // Mirrors the new name onto the channel group's alias. A failure is logged and the
            // local rename stands.
            int chGroupNum = session.getChannelGroup().getNumber();
            VarBind alias = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." +
                chGroupNum);
            alias.setValue(newName);
            this.session.set(alias);
          } catch (Exception e) {
            // Can live with out this
            logger.error("could not set chGroup alias same as PPPSession", e);
          }
        }
      } else if (vb.toString().startsWith(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15")) {
        // This column's value is passed to setIndex of the matching session.
        Integer operStatus = (Integer) vb.getValue();
        int[] indexes = vb.getOid().toIntArray();
        Integer index = new Integer(indexes[indexes.length - 1]);
        AbstractPort session = sessionFor(index);
        if (session != null)
          session.setIndex(operStatus.intValue());
      }
    }
  }
}
