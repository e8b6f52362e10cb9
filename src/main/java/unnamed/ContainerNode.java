package unnamed;

import java.util.Map;
import java.util.Vector;

/**
 * A tree node with children, which it (re)loads from the device.
 */
public interface ContainerNode extends TreeNode {

    public Vector getChildren();

    public void applyProperties(Map map) throws Exception;
}
