/*
 * Models the analog G250 chassis variant on top of ChassisG250_Base. The constructor adds one
 * integrated module, a two-frame chassis image and eight powered Ethernet ports that share the
 * base's v10Module. The ports are spliced into the inherited portList, between the router port and
 * the console port. refreshChildren and updateChildren therefore list them after the modules.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

import unnamed.IconFrame;
import unnamed.IconView;
import unnamed.SessionHolder;

public class ChassisG250_Analog extends ChassisG250_Base 
{
  private static final Log log = LogManager.getLogger(ChassisG250_Analog.class.getName());

  public VPort[] ports;

  public ChassisG250_Analog()
  {
    super();
    this.ports = new VPort[8];
    this.primaryModule = new ModuleG250_IntAna2L4T();
    // The first frame is the chassis image at the origin. The second is the model label, whose
    // file name gets the view's suffix string, placed at (485, 7), the same corner as the bounds
    // set below.
    this.labelView = new IconView() {
        public IconFrame[] getFrames(String paramString)
        {
          IconFrame[] arrayOfFrame2 = new IconFrame[2];
          arrayOfFrame2[0] = new IconFrame("g250.gif", 0, 0);

          arrayOfFrame2[1] = new IconFrame(insertSuffix("labels/g250_label.gif", paramString), 485, 7);
          return arrayOfFrame2;
        }
      };
    this.labelView.setBounds(new Rectangle(485, 7, 28, 10));

    int i = 17;
    int j = 17;
    int k = 1;

    for (int l = 0; l < 8; ++l)
    {
      this.ports[l] = new Port10_100BaseTPowerG250();
      // Inserting at l + 2 keeps each new port after ccPort and routerPort and before consolePort
      // and usbPort. After the loop portList holds 12 entries: cc, router, ports 0 to 7, console,
      // usb.
      this.portList.add(l + 2, this.ports[l]);

      this.ports[l].setModule(this.v10Module);

      this.ports[l].setValue(this.value);
      // Ports pair into columns 18 pixels apart (17 plus a 1-pixel gap), and even indexes take the
      // lower row: l = 0 gives (379, 88), l = 1 gives (379, 71), l = 2 gives (397, 88).
      int i1 = 379 + l / 2 * j + l / 2 * k;
      int i2 = 71 + (l + 1) % 2 * i;
      this.ports[l].getContainerView().setOffset(new Point(i1, i2));
    }

    // Indexes 3 to 10 follow ccPort (1) and routerPort (2), which are set in the base constructor.
    for (int l = 0; l < 8; ++l)
      this.ports[l].setIndex(l + 3);
  }

  public String getName()
  {
    String str = getSessionHolder().getSession().resolveAddress().toString();
    String versionSuffix = getVersionSuffix(getSessionHolder());
    return "G250-" + versionSuffix + " " + str;
  }

  public void refreshChildren(Map paramMap)
    throws Exception
  {
    loadModules();
    learnAdministeredMvNum();
    // This is a reference comparison: the list is rebuilt only when loadModules has put a
    // different Vector in modules, while learnAdministeredMvNum above runs on every call.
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

  public void attach(SessionHolder paramSessionHolder) {
    super.attach(paramSessionHolder);
    // The base attach has already attached v10Module; here the primary module gets the session as
    // well.
    this.v10Module.attach(paramSessionHolder);

    this.primaryModule.attach(paramSessionHolder);
  }

  public void updateChildren() {
    this.children.add(this.primaryModule);
    this.children.addAll(this.portList);
  }

  public String getDescription() {
    return "Jaltatia G250 Chassis";
  }
}
