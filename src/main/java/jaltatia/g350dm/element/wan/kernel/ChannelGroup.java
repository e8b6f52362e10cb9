/*
 * Holds one WAN channel group: its number, label, name, protocol, speed factor, status and the
 * Vector of Channel objects it owns, plus links to its manager and port. Module, slot and port
 * numbers are all computed from the group number through ChannelGroupManager static helpers.
 * Equality and hashing use that number alone. Adding, removing or replacing channels also updates
 * each channel's own group link.
 */
package jaltatia.g350dm.element.wan.kernel;

import java.util.Vector;

import unnamed.AbstractPort;
import unnamed.BaseValueHolder;
import unnamed.Channel;
import unnamed.ChannelGroupManager;
import unnamed.ChoiceLabels;

public class ChannelGroup extends BaseValueHolder {

	public int number;
    public String name = null;
    public String label = null;
    public Vector channels = new Vector();

    public int index = -1;

    public Integer speedFactor = null;

	public Integer protocol = null;

    /** WAN port associated with group object*/
    public AbstractPort port = null;

    public ChannelGroupManager module = null;
    public int status = 0;
    public boolean unframed = false;

    /** protocols*/
    public static final Integer PPP_PROTOCOL = ChoiceLabels.PROTOCOL_PPP;
    public static final Integer FRAME_RELAY_PROTOCOL = ChoiceLabels.PROTOCOL_FRAME_RELAY;
    private static final Integer NON_IETF_CODE = new Integer(5);
    public static final Integer FRAME_RELAY_NON_IETF_PROTOCOL = NON_IETF_CODE;

	public ChannelGroup(ChannelGroupManager m, int number, String label, String name, Integer speedFactor, boolean unframed){
		super();
		this.module = m;
		this.number = number;
		this.label = label;
		this.name = name;
		this.speedFactor = speedFactor;
		this.unframed = unframed;
	}

    public ChannelGroup(ChannelGroupManager m, int number, Integer speedFactor
    		, boolean unframed)
    {
        this(m, number, null, null, speedFactor, unframed);
    }

    public boolean isUnframed() {
    	return unframed;
    }

    public int getNumber() {
        return number;
    }
    public String getName4() {
        return name;
    }
	public void setName(String name) {
		this.name = name;
	}

    /**
     * Appends (UF) to the raw label for unframed groups, e.g. label "3" gives "3(UF)"; framed
     * groups get the label unchanged.
     */
    public String getDisplayLabel() {
        if (isUnframed()) {
            return label + "(UF)";
		}
		else
			return label;
	}


	public void setLabel(String label) {
		this.label = label;
	}

    public void setSpeedFactor(Integer speedFactor) {

        this.speedFactor = speedFactor;

    }

    public AbstractPort getPort() {
        return port;
    }

    public void setPort(AbstractPort port) {
        this.port = port;
    }

    public ChannelGroupManager getModule() {
        return module;
    }

    /**
     * Derived from the group number only, without the module link; getSlotNumber and getPortNumber
     * below work the same way with other helpers.
     */
    public int getModuleNumber() {
        return ChannelGroupManager.getPortIndex(getNumber());
    }

	public Integer getProtocol() {
		return protocol;
	}

	public String getProtocolName() {
		return protocolNameOf(this.protocol);
	}

	/**
	 * Any code other than the three constants, including null, gives null; protocolOf is the
	 * inverse, so protocolOf(protocolNameOf(c)) returns c for each known code.
	 */
	public static String protocolNameOf(Integer protocol) {
	    String valReturn = null;

		if (PPP_PROTOCOL.equals(protocol)) {
			valReturn = "PPP";

		} else if (FRAME_RELAY_PROTOCOL.equals(protocol)) {
			valReturn = "Frame Relay";

		} else if (FRAME_RELAY_NON_IETF_PROTOCOL.equals(protocol)) {
			valReturn = "Frame Relay Non Ietf";
		}
		return valReturn;
	}

	public static Integer protocolOf(String protocol) {
	    Integer valReturn = null;

		if ("PPP".equals(protocol)) {
			valReturn = PPP_PROTOCOL;

		} else if ("Frame Relay".equals(protocol)) {
			valReturn = FRAME_RELAY_PROTOCOL;

		} else if ("Frame Relay Non Ietf".equals(protocol)) {
			valReturn = FRAME_RELAY_NON_IETF_PROTOCOL;

		}
		return valReturn;
	}

	public int getSlotNumber() {
		return ChannelGroupManager.getOffset(getNumber());
	}

	public int getPortNumber() {
		return ChannelGroupManager.getBoardIndex(getNumber());
	}

    public Integer getSpeedFactor() {
        return speedFactor;
    }
	/**
	 * set status to this group object
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * return status of this group object
	 */
	public int getStatus() {
		return status;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public void addChannels(Vector channelsToAdd) {
	    for (int i = 0; i < channelsToAdd.size(); i++) {
	        addChannel((Channel) channelsToAdd.get(i));
	    }
	}

	/**
	 * Detaches the channel from its current group first, so a moved channel is not left in the old
	 * group's list; re-adding a channel already here removes it and appends it again rather than
	 * duplicating it.
	 */
	public void addChannel(Channel channel) {
	    if (channel.getGroup() != null) {
	        channel.getGroup().removeChannel(channel);
	    }
	    channels.add(channel);
	    channel.setGroup(this);
	}

	public void setChannels(Vector chnls)
	{
	    // perform adjustments in two-pass
	    for (int i = 0; i < channels.size(); i++) {
	        ((Channel) channels.get(i)).setGroup(null);
	    }
	    // Runs only after every old link is cleared, so a channel in both the old and new lists
	    // ends up linked to this group rather than to null.
	    for (int i = 0; i <chnls.size(); i++) {
	        ((Channel) chnls.get(i)).setGroup(this);
	    }
	    // adjust local member
	    channels = new Vector(chnls);
	}


	/**
	 * Clears the channel's group link only when it points at this group, so a channel already
	 * moved elsewhere keeps its new group.
	 */
	public void removeChannel(Channel channel) {
	    channels.remove(channel);
	    if (channel.getGroup().equals(this)) {
	        channel.setGroup(null);
	    }
	}

	/**
	 * Shallow copy: callers may edit the Vector without changing membership, but the Channel
	 * objects are shared.
	 */
	public Vector getChannels() {
	    return (Vector)channels.clone();
	}

	public String toString() {
	    return "WAN Group : " + getSlotNumber() + ":" + getName4() + " Port: " + getPortNumber() + " Module: " + getModuleNumber() + " speedFactor: " + speedFactor;

	}

	public boolean equals(Object object) {
	    return (object instanceof ChannelGroup && ((ChannelGroup)object).getNumber() == getNumber());
	}
	public int hashCode() {
	    return getNumber();
	}
	/**
	 * Channel count times 56 for the 56K factor, times 64 otherwise, e.g. 12 channels at 56K give
	 * "672Kb/s", 30 channels at any other factor "1920Kb/s".
	 */
	public String getBandwidth() {
		if(speedFactor.intValue() == ChoiceLabels.SPEED_FACTOR_56K.intValue()){
			return (channels.size()*56) + "Kb/s";
		}else{
			return (channels.size()*64) + "Kb/s";
		}
	}

    /**
     * Adds the stored name in parentheses when it is non-empty and differs from the display label,
     * e.g. unframed label "2" with name "wan" gives "2(UF)(wan - UnFramed)".
     */
    public String getName() {
        StringBuffer sb = new StringBuffer(getDisplayLabel());

        if (!getDisplayLabel().equals(getName4()) && !"".equals(getName4())) {
            sb.append("(");
            sb.append(getName4());
    		if (isUnframed()) {
    			sb.append(" - UnFramed");
    			sb.append(")");
    		}
    		else {
    			sb.append(")");
    		}
        }
        return sb.toString();
    }

    public String getDescription() {
        return getName();
    }

    /**
     * Codes 1 to 6 map to text; anything else, including the initial 0, reads "N/A".
     */
    public String getStatusText() {
		switch (status) {
			case 1:
				return "up";
			case 2:
				return "down";
			case 3:
				return "testing";
			case 4:
				return "partially_down";
			case 5:
				return "admin_down";
			case 6:
				return "standby";
		}
		return "N/A";
    }
}
