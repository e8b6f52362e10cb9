/*
 * Abstract WAN port that keeps its WAN module, an alias its module learns from the device, and a
 * name derived from that alias. Its only possible child is one channel group selector. Subclasses
 * supply a type name and an id built with encodeId, which packs a slot type, the module number and
 * the port index; getSubIndex and getPortIndex read parts back.
 */
package jaltatia.g350dm.element.wan;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.VPort;
import jaltatia.g350dm.wan.WANModel;

import java.util.Map;
import java.util.Vector;

import unnamed.Channel;

/**
 * This class represents a single WAN port of some subtype.
 *
 */
public abstract class PortWAN extends VPort {
    public ModuleWAN module = null;
    public String alias = null;
    public String name;

    public Vector channelGroups = new Vector();

    public PortWAN() {
       super();
    }     

    public PortWAN(boolean hidden) {
        super();
        // The flag decides whether the selector draws itself; the no-argument constructor leaves
        // the port with no children.
        channelGroups.add(new PortChannelGroup(this, hidden));
    }

    public void setModule(Module mod) {
        super.setModule(mod);
        module = (ModuleWAN) mod;
    }

    public ModuleWAN getModule2() {
        return module;
    }

    public abstract int getId();

    /** The number (slot) of the WAN module: the board of the port's ids and channel groups. */
    public int getModuleNumber() {
        return getModule2().getModuleNumber();
    }

    public int getType() {
        // The module number doubles as the port type, which encodeId and the channel lookups then
        // use.
        return getModuleNumber();
    }

    public int getPortId() {
        return getIndex();
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
	// Example: alias "abc,Serial 1" stores the name "Serial 1"; any space after the comma is kept.
	setName(stripPrefix(alias));
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName3() {
        return name;
    }

    /**
     * Returns the part of the name after the first comma.
     *
     * @param name the name to strip
     */
    public String stripPrefix(String name) {
	if (name == null)
	    return null;
	int i = name.indexOf(",");
	if (i == -1)
	    return name;
	else 
	    return name.substring(i+1);
    }

    
    public void applyProperties(Map map) throws Exception {
    }

    public Vector getChildren() {
        return channelGroups;
    }

    public boolean isInUse() {
	 Channel channel;
         // A port is in use when any of its channels has a nonzero ifIndex yet belongs to no
         // group; no channels means not in use.
         Vector result = WANModel.getInstance().getSerialModel().getChannelGroupModel().getChannels(getType(), getIndex());
         for (int i = 0; i < result.size(); i++) {
	    channel = (Channel)result.get(i);
            if (channel.getIfIndex() != 0 && !channel.hasGroup())
                return true;
         }
        return false;
    }

    public String getName() {
 
        return (new StringBuffer()).append(getModule2().getName())
                .append(", ")
                .append(this.alias == null ? this.toString() : this.alias).toString();  
    }

    /**
     * Provides a description (e.g. "E1/T1 4")
     *
     * @return the description
     */
    public String toString() {
        return (new StringBuffer()).append(getTypeName()).append(" ").append(getIndex()).toString();
    }

    public abstract String getTypeName();

    public static int encodeId(int slotType, int type, int index) {
        // Because & binds tighter than |, and shifts bind tighter than both, this is slotType <<
        // 24 | (type & 0xf) << 8 | (index & 0xff). For example (21, 3, 4) gives 352322308, and
        // getSubIndex and getPortIndex read back 3 and 4.
        return ((    ((0 |  slotType) 
                   << 16) |  0xf 
                   &  type) 
                   << 8)  | 0xff 
                   &  index;
    }

    public static int getPortIndex(int encoded) {
        return encoded & 0xff;
    }
    
    public static int getSubIndex(int encoded) {
        return (encoded & 0xf00) >> 8;
    }

}
