/*
 * E1/T1 WAN port drawn as rj48.gif with a visible channel group selector, whose id packs slot type
 * 21 with its module number and index.
 */
package jaltatia.g350dm.element.wan;

import java.util.Map;
import java.util.Vector;

import unnamed.ContainerNode;

/**
 * This class represents a single WAN port of type DS1 module.
 *
 */
public class PortWAN_DS1 extends PortWAN implements ContainerNode {

    public PortWAN_DS1() {
        super(false);
        getContainerView().setSourceName("rj48.gif");
    }

    
    public void applyProperties(Map map) throws Exception {
        super.applyProperties(map);
    }

    public Vector getChildren() {
        return super.getChildren();
    }
    
    /**
     * Provides the general type name.
     *
     * @return the type name
     */
    public String getTypeName() {
        return "E1/T1";
    }

    public static int encodeDs1Id(int type, int index) {
        return encodeId(21, type, index);
    }

    
    public String getFullDescription(){
        ModuleWAN mod = getModule2();
        String modName = mod.getName();
        return (new StringBuffer()).append(getModule2().getName())
                .append(", ")
                .append(this.alias == null ? this.toString():this.getName3()).toString();

    }
    
    public int getId() {
        // Example: module 3 and index 1 give encodeId(21, 3, 1).
        return encodeDs1Id(getType(), getIndex());
    }
}
