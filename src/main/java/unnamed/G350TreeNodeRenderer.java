/*
 * Tree cell renderer that gives chassis, described, PPP session and WAN port nodes their own
 * labels, and gives channel groups and media modules their own icons. A chassis node is labelled
 * with the controller's title. A Described node with type "FastEth", index 3 and name "uplink"
 * becomes "FastEth/3 - uplink". Any exception while building a label is swallowed, and the base
 * label is used instead. A channel group's icon comes from the matching group that the WAN model
 * finds: status 1 gives green, any other status gives red.
 */
package unnamed;

import jaltatia.g350dm.element.ChassisG250_Base;
import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.element.MediaModuleG350;
import jaltatia.g350dm.element.ModuleV7;
import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.element.wan.kernel.PPPSession;

import java.awt.Image;

import lucent.util.ViewUtils;

public class G350TreeNodeRenderer extends TreeNodeRenderer {

    private Image greenImage;
    private Image redImage;
    private Image moduleImage;
    private final G350Controller controller;

    public G350TreeNodeRenderer(G350Controller controller, ImageProvider provider) {
        super(provider);
        this.controller = controller;
        // The three images are loaded once per renderer and reused for every cell it paints.
        greenImage = ViewUtils.loadImage("chg_gn.gif");
        redImage = ViewUtils.loadImage("chg_r.gif");
        moduleImage = ViewUtils.loadImage("module_hor.gif");
    }

    @Override
    public String labelFor(Object value) {
        try {
            if (value instanceof ChassisG350 || value instanceof ChassisG250_Base)
                return controller.getTitle();

            if (value instanceof Described) {
                Described d = (Described) value;
                return new StringBuffer().append(d.getType()).append("/").append(d.getIndex()).append(" - ").append(d.getName2()).toString();
            }

            if (value instanceof PPPSession)
                return ((PPPSession) value).getDescription();

            if (value instanceof PortWAN)
                return ((PortWAN) value).toString();
        } catch (Exception ex) {
        }
        return super.labelFor(value);
    }

    @Override
    public Image iconFor(Object value) {
        if (value instanceof ChannelGroup) {
            ChannelGroup descriptor = (ChannelGroup) value;
            // The status is read from the WAN model's own copy of the group, not from the tree
            // node.
            ChannelGroup wrapper = controller.getWanModel().findChannelGroup(descriptor);
            return wrapper.getStatus() == 1 ? greenImage : redImage;
        }
        if (value instanceof MediaModuleG350 || value instanceof ModuleV7) {
            return moduleImage;
        }
        return super.iconFor(value);
    }
}
