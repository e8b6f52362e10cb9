/*
 * Models the G350 chassis as a standalone element, separate from the G250 base. It owns a
 * v7Module, a v10Module with five fixed ports (cc, router, LAN, console, USB), a label view and
 * the child list read through getChildren. refreshChildren loads the plugged modules, fetches the
 * administered version over SNMP, and rebuilds children as modules, constant children, v7Module
 * and the fixed ports. createModule maps a reported type to one of fifteen module classes anchored
 * at one of six slots.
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
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import unnamed.ElementView;
import unnamed.IconFrame;
import unnamed.IconView;
import unnamed.Oid;
import unnamed.SessionHolder;
import unnamed.SnmpConstants;
import unnamed.SnmpException;

public class ChassisG350 extends HubLannet
  implements ElementView
{
  /**
   * Count of non-zero entries in the last array returned by pollValues.
   */
  public int nonZeroCount;
  private static final Log log = LogManager.getLogger(ChassisG350.class.getName());

  /**
   * Attached in attach, and added to children ahead of the fixed ports by updateChildren.
   */
  public Module v7Module = new ModuleV7();
  /**
   * The scalar OID requested by learnAdministeredMvNum and looked up in the session's MIB map by
   * getVersionSuffix.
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

  public VPort lanPort = new Port_LAN();

  public VPort usbPort = new Port_USB();

  public VPort consolePort = new Port_Console();

  /**
   * Fixed port order as it appears in the child list; nothing else is inserted into it on this
   * chassis.
   */
  public Vector portList = new Vector(Arrays.asList(new Port[] { this.ccPort, this.routerPort, this.lanPort, this.consolePort, this.usbPort }));

  public Vector constantChildren = new Vector();

  public Vector children = new Vector(this.constantChildren);

  /**
   * Six slot anchors for media modules, with slot n at index n - 1: slot 1 is at (17, 118) and
   * slot 6 at (17, 18).
   */
  public Point[] portPositions = { new Point(17, 118), new Point(17, 79), new Point(299, 138), new Point(299, 108), new Point(299, 78), new Point(17, 18) };

  public ChassisG350()
  {
    // The chassis image sits at the origin and the suffixed label image at (493, 7).
    this.labelView = new IconView() {
      public IconFrame[] getFrames(String paramString) {
        IconFrame[] arrayOfFrame2 = new IconFrame[2];
        arrayOfFrame2[0] = new IconFrame("g350.gif", 0, 0);
        arrayOfFrame2[1] = new IconFrame(insertSuffix("labels/g350_label.gif", paramString), 493, 7);
        return arrayOfFrame2;
      }
    };
    this.labelView.setBounds(new Rectangle(492, 7, 27, 10));
    // The five fixed ports get indexes 1, 2, 3, 5 and 6, each bound to v10Module with the
    // chassis's value. They sit along y = 159, except USB at y = 166.
    this.ccPort.setIndex(1);

    this.ccPort.setModule(this.v10Module);

    this.ccPort.setValue(this.value);

    this.ccPort.getContainerView().setOffset(new Point(135, 159));
    this.routerPort.setIndex(2);

    this.routerPort.setModule(this.v10Module);

    this.routerPort.setValue(this.value);

    this.routerPort.getContainerView().setOffset(new Point(159, 159));
    this.lanPort.setIndex(3);

    this.lanPort.setModule(this.v10Module);

    this.lanPort.setValue(this.value);

    this.lanPort.getContainerView().setOffset(new Point(184, 159));

    this.consolePort.setIndex(5);

    this.consolePort.setModule(this.v10Module);

    this.consolePort.setValue(this.value);

    this.consolePort.getContainerView().setOffset(new Point(248, 159));

    this.usbPort.setIndex(6);

    this.usbPort.setModule(this.v10Module);

    this.usbPort.setValue(this.value);

    this.usbPort.getContainerView().setOffset(new Point(274, 166));
  }

  public String getName() {
    String str = getSessionHolder().getSession().resolveAddress().toString();
    String versionSuffix = getVersionSuffix(getSessionHolder());
    return "G350-" + versionSuffix + " " + str;
  }

  public IconView getContainerView() {
    return this.labelView;
  }

  public Vector getChildren() {
    return this.children;
  }

  public void refreshChildren(Map paramMap)
    throws Exception
  {
    loadModules();
    learnAdministeredMvNum();
    // This is a reference comparison, so children is rebuilt only when loadModules has put a
    // different Vector in modules.
    if (this.lastChildren == this.modules)
      return;
    this.lastChildren = this.modules;
    this.children.clear();
    this.children.addAll(this.modules);
    if (log.isDebugEnabled())
      log.debug("***************************************m_constantChildren = " + this.constantChildren);

    this.children.addAll(this.constantChildren);
    updateChildren();
  }

  public void onVectorUpdate(Vector paramVector) {
  }

  public void attach(SessionHolder paramSessionHolder) {
    super.attach(paramSessionHolder);
    this.v10Module.attach(paramSessionHolder);
    this.v7Module.attach(paramSessionHolder);
  }

  public void updateChildren() {
    // v7Module comes before the five fixed ports.
    this.children.add(this.v7Module);
    this.children.addAll(this.portList);
  }

  /**
   * The get result is not used; error index 112 is thrown on to the caller, any other
   * SnmpException is logged.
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
   * Returns "000" when the holder is null or no value is stored under administeredMvOid; otherwise
   * it returns the stored value cast to String.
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
    // For example, [5, 0, 0, 2, 1] sets nonZeroCount to 3.
    int[] arrayOfInt = super.pollValues(paramSNMP_Session);
    int i = 0;
    for (int j = 0; j < arrayOfInt.length; ++j)
      if (arrayOfInt[j] != 0)
        ++i;
    this.nonZeroCount = i;
    return arrayOfInt;
  }

  public String getDescription() {
    return "Jaltatia G350 Chasis";
  }

  /**
   * Each matching constant replaces the candidate, so a type outside these fifteen leaves it null.
   */
  public Module createModule(int paramInt1, int paramInt2) {
    MediaModuleG350 localObject = null;
    if (paramInt1 == SnmpConstants.TYPE_MM312.intValue()) {
      localObject = new MM312();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM314.intValue()) {
      localObject = new MM314();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM340.intValue()) {
      localObject = new ModuleWAN_MM340();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM342.intValue()) {
      localObject = new ModuleWAN_MM342();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM710.intValue()) {
      localObject = new MM710();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM711.intValue()) {
      localObject = new MM711();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM712.intValue()) {
      localObject = new MM712();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM714.intValue()) {
      localObject = new MM714();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM720.intValue()) {
      localObject = new MM720();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM722.intValue()) {
      localObject = new MM722();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM717.intValue()) {
      localObject = new MM717();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM716.intValue()) {
      localObject = new MM716();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM316.intValue()) {
      localObject = new MM316();
    }
    if (paramInt1 == SnmpConstants.TYPE_MM314CR.intValue()) {
      localObject = new MM314CR();
    }
    if (paramInt1 == SnmpConstants.TYPE_S8300.intValue()) {
      localObject = new MM_S8300();
    }
    if (localObject == null) return null;
    // The module is indexed by its slot, given this chassis's session, then anchored at
    // getPortPosition of that slot.
    localObject.setIndex(paramInt2);
    localObject.attach(getSessionHolder());

    ((VModule)localObject).getContainerView().setAnchor(this, getPortPosition(paramInt2));

    return localObject;
  }

  /**
   * Only slots 1 to 6 are valid; slot 0 or 7 throws ArrayIndexOutOfBoundsException.
   */
  public Point getPortPosition(int paramInt) {
    return this.portPositions[(paramInt - 1)];
  }
}
