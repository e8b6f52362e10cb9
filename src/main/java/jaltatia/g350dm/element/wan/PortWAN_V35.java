/*
 * WAN port created by ModuleWAN_MM342, drawn as v35.gif with a hidden channel group selector and
 * an id packed with slot type 18.
 */
package jaltatia.g350dm.element.wan;

import java.util.Map;
import java.util.Vector;

import unnamed.ContainerNode;

/**
 * This class represents a single WAN port of the MM342 module.
 *
 */
public class PortWAN_V35 extends PortWAN implements ContainerNode {

    public PortWAN_V35() {
        super(true);
        getContainerView().setSourceName("v35.gif");
    }

    public void applyProperties(Map map) throws Exception {
        super.applyProperties(map);
    }

    public Vector getChildren() {
        return super.getChildren();
    }

    public String getName() {
        return (new StringBuffer()).append(getModule2().getName())
                .append(", ")
		.append(this.alias == null ? this.toString() :
			(new StringBuffer()).append(this.getTypeName()).append(", ").append(this.alias).toString())
                .toString();
    }

    public static int encodeV35Id(int type, int index) {
        return encodeId(18, type, index);
    }
    
    public int getId() {
        return encodeV35Id(getType(), getIndex());
    }
    
    /**
     * Provides the general type name.
     *
     * @return the type name
     */
    public String getTypeName() {
      return "USP";
    }
}
