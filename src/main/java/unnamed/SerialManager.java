/*
 * Coordinates PPP sessions and multilink frame relays, which share one ChannelGroupManager created
 * when an SNMP session is attached. Every operation that changes channel groups raises the PPP
 * manager's updating flag and the multilink manager's failed flag around its work and lowers them
 * afterwards, also before rethrowing a failure. While updating is set, the PPP manager ignores
 * incoming configuration changes. Port lookups try PPP sessions first and fall back to frame
 * relays.
 */
package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.element.wan.kernel.PPPSession;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 *  Encapsulates PPP or MULTILINK SESSION management for WAN
 */
public class SerialManager {

  /** The model of this serial manager */
  public WANModel wanModel = null;
  private static final Log logger = LogManager.getLogger("jaltatia.g350dm.element.wan.kernel.SerialManager");

  public PPPSessionManager pppManager = null;
  public WanFrameRelayManager multilinkManager = null;
  public ChannelGroupManager channelSource = null;

  public static final Integer pppType = IntConstants.PPP_TYPE;
  public static final Integer multilinkType = IntConstants.MULTILINK_TYPE;
  /**
   * The value 5 counts as a multilink tag in createChannelGroup, since defaultType refers to it.
   */
  private static final Integer fallbackType = new Integer(5);
  public static final Integer defaultType = fallbackType;

  /**
   * Instantiates a new SerialManager.
   * @param wanModel the model that this's for
   */
  public SerialManager(WANModel wanModel) {
    pppManager = new PPPSessionManager();
    multilinkManager = new WanFrameRelayManager();
    this.wanModel = wanModel;
  }

  /**
   * Has to run before learning, creating or deleting, because channelSource is null until this
   * builds it.
   */
  public void attachSession(SNMP_Session session) {
    channelSource = new ChannelGroupManager(session);
    pppManager.initialize(session, channelSource, this);
    multilinkManager.initialize(session, channelSource, this);
  }

  /**
   * Fetch all the PPP sessions and Frame Relays from the remote device.
   */
  public synchronized void learnChannelGroups() throws Exception {

    // Until we learn the sessions on the present device,
    // do not signal needless configuration changes
    pppManager.setUpdating(true);
    multilinkManager.setFailed(true);

    // A failed refresh is only logged, so sessions are still learned from whatever groups the
    // channel source already holds.
    try {
      channelSource.refresh();
    } catch (Exception e) {
      logger.error("Problem in learning Channel Groups", e);
    }
    // If learnSessions throws, refreshFrameRelays is skipped entirely.
    try {
      pppManager.learnSessions(channelSource);
      multilinkManager.refreshFrameRelays(channelSource);
    } catch (Exception e) {
      pppManager.setUpdating(false);
      multilinkManager.setFailed(false);
      throw e;
    }

    pppManager.setUpdating(false);
    multilinkManager.setFailed(false);
  }

  /**
   * A port that is neither a PPPSession nor a FrameRelay is left untouched, and no group is
   * deleted for it.
   */
  public void deletePort(AbstractPort port) throws Exception {
    if (port instanceof PPPSession) {
      pppManager.setUpdating(true);
      try {
        channelSource.deleteGroup(port.getChannelGroup());
        pppManager.removeSession((PPPSession) port);
      } catch (Exception e) {
        pppManager.setUpdating(false);
        throw e;
      }  pppManager.setUpdating(false);
    } else if (port instanceof FrameRelay) {
      multilinkManager.setFailed(true);
      try {
        channelSource.deleteGroup(port.getChannelGroup());
        multilinkManager.removeFrameRelay((FrameRelay) port);
      } catch (Exception e) {
        multilinkManager.setFailed(false);
        throw e;
      }
    }
    // Reached after either branch when no exception is thrown, so the multilink flag is lowered
    // even after deleting a PPP session.
    multilinkManager.setFailed(false);
  }

  public void createChannelGroup(Vector slots, String name, int index,
                                 int timeSlots, Integer encaps, Integer typeTag) throws Exception {
    // The tag picks the path: a multilink tag or 5 creates a group plus a frame relay, the PPP tag
    // creates a group plus a PPP session, and any other tag creates nothing.
    if (multilinkType.equals(typeTag) || defaultType.equals(typeTag)) {
      multilinkManager.setFailed(true);
      try {
        ChannelGroup cg = this.channelSource.createGroup(slots, name, index,
            timeSlots, encaps);
        multilinkManager.addFrameRelay(slots, name, timeSlots, encaps, typeTag, cg);
      } catch (Exception e) {
        multilinkManager.setFailed(false);
        throw e;
      }
      multilinkManager.setFailed(false);
    } else if (pppType.equals(typeTag)) {
      pppManager.setUpdating(true);
      try {
        ChannelGroup cg = this.channelSource.createGroup(slots, name, index,
            timeSlots, encaps);
        // timeSlots is passed as createSession's third argument.
        pppManager.createSession(slots, name, timeSlots, encaps, cg);
      } catch (Exception e) {
        pppManager.setUpdating(false);
        throw e;
      }
      pppManager.setUpdating(false);
    }
  }

  /**
   * The index is taken as a raw port number, which sessionForPort encodes before searching; when
   * no PPP session matches, the frame relay whose channel matches is returned, if any.
   */
  public AbstractPort sessionByIndex(int index) {
    PPPSession pppSession = pppManager.sessionForPort(index);
    if (pppSession != null) {
      return pppSession;
    } else {
      return multilinkManager.findFrameRelayByChannel(index);
    }
  }

  public ChannelGroupManager getChannelSource() {
    return channelSource;
  }

  public void refresh() throws Exception {
    learnChannelGroups();
  }

  /** Reads the sessions again after a change of the backup interfaces. */
  public void save() throws Exception {
    // Saving re-reads every group, session and frame relay from the device.
    refresh();
  }

  public Vector getBackupInterfaces() {
    return getWanModel().getBackupInterfaces();
  }

  public ChannelGroupManager getChannelGroupModel() {
    return getChannelSource();
  }

  public WanFrameRelayManager getFrameRelayManager() {
    return getMultilinkManager();
  }

  /** The table of type names: the name of the WAN module with the given number. */
  public SerialManager getTypeTable() {
    // This object serves as its own type table, resolving type names through getTypeName.
    return this;
  }

  public String getTypeName(int moduleNumber) {
    // The name comes from the WAN model's module with that number.
    return getWanModel().findModuleName(moduleNumber);
  }

  public PPPSessionManager getPppManager() {
    return pppManager;
  }

  public WanFrameRelayManager getMultilinkManager() {
    return multilinkManager;
  }

  public WANModel getWanModel() {
    return wanModel;
  }
}
