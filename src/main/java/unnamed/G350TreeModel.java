/*
 * Tree model that builds the children of a WAN port from the channel groups of its first child,
 * and leaves every other node to the cached base model. It requires that a WAN port's first child
 * is a PortChannelGroup; any other first child causes a ClassCastException.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortChannelGroup;
import jaltatia.g350dm.element.wan.PortWAN;

import java.util.Vector;

public class G350TreeModel extends CachedTreeModel {

    private final G350Controller controller;

    public G350TreeModel(G350Controller controller, ContainerNode root) {
        super(root);
        this.controller = controller;
    }

    @Override
    public Vector loadChildren(ContainerNode node) {
        if (node instanceof PortWAN && node instanceof ContainerNode) {
            PortChannelGroup descriptor2 = (PortChannelGroup) ((PortWAN) node).getChildren().get(0);
            return descriptor2.retrieveChannelGroups();
        }
        return super.loadChildren(node);
    }
}
