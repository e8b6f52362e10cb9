/*
 * Holds the layout and behaviour shared by the G250 chassis variants: a v10Module owning four
 * fixed ports (cc, router, console, USB), the label view, and the child list read through
 * getChildren. Subclasses set primaryModule, secondaryModule and labelView, insert their own ports
 * into portList, and override updateChildren. refreshChildren loads the plugged modules, fetches
 * the administered version over SNMP, then rebuilds children. createModule turns a reported module
 * type and slot into an attached, anchored module object.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.HubLannet;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.element.VModule;
import jaltatia.dm.element.VPort;
import jaltatia.g350dm.element.wan.ModuleWAN_MM340;
import jaltatia.g350dm.element.wan.ModuleWAN_MM342;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.mibs.MibUtils;
import jaltatia.snmp.SNMP_Session;

import java.awt.Point;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import unnamed.ElementView;
import unnamed.IconView;
import unnamed.Oid;
import unnamed.SessionHolder;
import unnamed.SnmpConstants;
import unnamed.SnmpException;

public abstract class ChassisG250_Base extends HubLannet
  implements ElementView
{
  /**
   * Count of non-zero entries in the last array returned by pollValues.
   */
  public int nonZeroCount;
  private static final Log log = LogManager.getLogger(ChassisG250_Base.class.getName());

  /**
   * Stays null here; only subclass constructors set it, and they also attach it and add it to
   * children.
   */
  public Module primaryModule = null;

  public Module secondaryModule = null;
  /**
   * The scalar OID that learnAdministeredMvNum requests and getVersionSuffix looks up in the
   * session's MIB map.
   */
  private static final Oid administeredMvOid = new Oid(".1.3.6.1.4.1.6889.2.9.1.2.1.1.0");

  public IconView labelView = null;

  /**
   * The modules Vector that children was last built from, compared by reference in
   * refreshChildren.
   */
  public Vector lastChildren = null;

  public Module v10Module = new ModuleV10();

  public VPort ccPort = new Port_CC();

  public VPort routerPort = new Port_Router();

  public VPort usbPort = new Port_USBG250();

  public VPort consolePort = new Port_ConsoleG250();

  /**
   * Starts with the four fixed ports in this order; subclass constructors insert their Ethernet
   * ports from index 2, between routerPort and consolePort.
   */
  public Vector portList = new Vector(Arrays.asList(new Port[] { this.ccPort, this.routerPort, this.consolePort, this.usbPort }));

  public Vector constantChildren = new Vector();

  /**
   * Starts as a copy of the empty constantChildren and is filled by refreshChildren.
   */
  public Vector children = new Vector(this.constantChildren);

  /**
   * Anchor points for media module slots; slot n is read at index n - 1.
   */
  public Point[] portPositions = { new Point(17, 21), new Point(287, 21) };

  public IconView getContainerView()
  {
    return this.labelView;
  }

  public Vector getChildren() {
    return this.children;
  }

  /**
   * The rebuilt list holds modules, then constantChildren, then whatever updateChildren appends.
   */
  public void refreshChildren(Map paramMap)
    throws Exception
  {
    loadModules();
    learnAdministeredMvNum();
    if (this.lastChildren == this.modules)
      return;
    this.lastChildren = this.modules;
    this.children.clear();
    this.children.addAll(this.modules);
    if (log.isDebugEnabled()) {
      log.debug("***************************************m_constantChildren = " + this.constantChildren);
    }
    this.children.addAll(this.constantChildren);
    updateChildren();
  }

  public void onVectorUpdate(Vector paramVector) {
  }

  public void attach(SessionHolder paramSessionHolder) {
    super.attach(paramSessionHolder);

    this.v10Module.attach(paramSessionHolder);
  }

  public void updateChildren() {
    this.children.addAll(this.portList);
  }

  /**
   * Field initialisers have already created the four ports and v10Module when this runs.
   * ChassisG250_DS1 later replaces the offsets set here.
   */
  public ChassisG250_Base() {
    this.ccPort.setIndex(1);

    this.ccPort.setModule(this.v10Module);

    this.ccPort.setValue(this.value);

    this.ccPort.getContainerView().setOffset(new Point(300, 88));
    this.routerPort.setIndex(2);

    this.routerPort.setModule(this.v10Module);

    this.routerPort.setValue(this.value);

    this.routerPort.getContainerView().setOffset(new Point(324, 88));

    // Console and USB take indexes 12 and 13, leaving index 3 upward for the Ethernet ports the
    // subclasses add.
    this.consolePort.setIndex(12);

    this.consolePort.setModule(this.v10Module);

    this.consolePort.setValue(this.value);

    this.consolePort.getContainerView().setOffset(new Point(248, 88));

    this.usbPort.setIndex(13);

    this.usbPort.setModule(this.v10Module);

    this.usbPort.setValue(this.value);

    this.usbPort.getContainerView().setOffset(new Point(278, 87));
  }

  public abstract String getName();

  /**
   * The result of the get is not used here. An SnmpException with error index 112 goes to the
   * caller, any other SnmpException is only logged, and other exceptions propagate.
   */
  public void learnAdministeredMvNum() throws Exception {
    try {
      getSessionHolder().getSession().get(administeredMvOid);
    } catch (SnmpException localSnmpException) {
      if (localSnmpException.getErrorIndex() == 112) {
        throw localSnmpException;
      }
      log.error("Failed learnAdministeredMVnum(): " + MibUtils.translate(localSnmpException.toString()));
    }
  }

  /**
   * Returns "000" when there is no session holder or no value is stored under administeredMvOid.
   * The cast assumes the stored value is a String.
   */
  public static String getVersionSuffix(SessionHolder paramSessionHolder) {
    String str = "000";
    if (paramSessionHolder == null) {
      return str;
    }
    String localObject = (String)paramSessionHolder.getSession().getMib().get(administeredMvOid);
    if (localObject == null) {
      localObject = str;
    }
    return localObject;
  }

  public int[] pollValues(SNMP_Session paramSNMP_Session) throws Exception {
    // For example, polled values [0, 4, 0, 7] make nonZeroCount 2.
    int[] arrayOfInt = super.pollValues(paramSNMP_Session);
    int i = 0;
    for (int j = 0; j < arrayOfInt.length; ++j)
      if (arrayOfInt[j] != 0)
        ++i;
    this.nonZeroCount = i;
    return arrayOfInt;
  }

  public String getDescription() {
    return "Jaltatia G250 Chassis";
  }

  /**
   * An unknown type returns null before anything is indexed or attached. A known one is indexed by
   * slot, attached to this chassis's session and anchored at that slot's position.
   */
  public Module createModule(int paramInt1, int paramInt2) {
    MediaModuleG350 localObject = null;
    if (paramInt1 == SnmpConstants.TYPE_MM340.intValue()) {
      localObject = new ModuleWAN_MM340();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM342.intValue()) {
      localObject = new ModuleWAN_MM342();
    }
    if (paramInt1 == SnmpConstants.TYPE_S8300.intValue()) {
      localObject = new MM_S8300();
    }
    if (localObject == null) return null;
    localObject.setIndex(paramInt2);
    localObject.attach(getSessionHolder());

    ((VModule)localObject).getContainerView().setAnchor(this, getPortPosition(paramInt2));

    return localObject;
  }

  /**
   * Slots are 1-based: slot 1 maps to (17, 21), slot 2 to (287, 21), and any other slot throws
   * ArrayIndexOutOfBoundsException.
   */
  public Point getPortPosition(int paramInt)
  {
    return this.portPositions[(paramInt - 1)];
  }
}
