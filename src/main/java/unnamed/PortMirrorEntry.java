/*
 * Mutable value holder for one port mirroring setting: source and destination ports, which frames
 * are copied (1 received, 2 transmitted, 3 all) and a VLAN filter. In the filter, 0 means none and
 * -1 means all VLANs. isComplete checks that both ports are set and that the frame type is one of
 * the three codes. toString and the static describe helpers turn these codes into display text.
 */
package unnamed;

public class PortMirrorEntry {
	public ModuleHolder source;
	public ModuleHolder destination;
	public Integer frameType;
	/**
	 * Defaults to NO_VLAN, so an entry built with the no-argument constructor has no filter.
	 */
	public Integer vlanFilter = NO_VLAN;

	public static final Integer RX_FRAMES  = new Integer(1);
	public static final Integer TX_FRAMES  = new Integer(2);
	public static final Integer ALL_FRAMES = new Integer(3);

	public static final Integer NO_VLAN  = new Integer(0);
	public static final Integer ALL_VLANS  = new Integer(-1);

	public PortMirrorEntry(){
	}

	/**
	 * Copies field by field; the copy shares the same source and destination objects rather than
	 * duplicates.
	 */
	public PortMirrorEntry(PortMirrorEntry copy){
		this.source = copy.source;
		this.destination = copy.destination;
		this.frameType = copy.frameType;
		this.vlanFilter = copy.vlanFilter;
	}

	/**
	 * Without a VLAN argument the entry gets NO_VLAN.
	 */
	public PortMirrorEntry(ModuleHolder source, ModuleHolder dest, Integer type){
	    this(source,dest,type,NO_VLAN);
	}

	public PortMirrorEntry(ModuleHolder source, ModuleHolder dest, Integer type, Integer vlan){
		this.source = source;
		this.destination = dest;
		this.frameType = type;
		this.vlanFilter = vlan;
	}

	public ModuleHolder getSource() {
		return this.source;
	}

	public ModuleHolder getDestination() {
		return this.destination;
	}

	public void setSource(ModuleHolder source){
		this.source = source;
	}

	public void setDestination(ModuleHolder port){
		this.destination = port;
	}

	public Integer getFrameType() {
		return this.frameType;
	}

	public void setFrameType(Integer type) {
		this.frameType = type;
	}

	/**
	 * A null or unknown frame type makes the entry incomplete, e.g. frame type 0 fails even with
	 * both ports set.
	 */
	public boolean isComplete(){
		return getSource() != null && getDestination() != null &&
		(RX_FRAMES.equals(frameType) || TX_FRAMES.equals(frameType) || ALL_FRAMES.equals(frameType));
	}

	public void setVlanFilter(Integer vid){
		this.vlanFilter = vid;
	}

	public Integer getVlanFilter(){
		return vlanFilter;
	}

	/**
	 * True for a specific VLAN id, e.g. 10. False for 0 and -1. A null filter also gives true,
	 * because neither equals call matches null.
	 */
	public boolean hasVlanFilter(){
		return !NO_VLAN.equals(vlanFilter) && !ALL_VLANS.equals(vlanFilter);
	}

	public String toString(){
		return new StringBuffer()
			.append("Source : ").append(source)
			.append(", Dest : ").append(destination)
			.append(", Frames : ").append(describeFrames(frameType))
			.append(", Vlan Filter: ").append(describeVlan(vlanFilter))
			.toString();
	}

	/**
	 * Any value other than 1, 2 or 3, including null, is shown as "NONE".
	 */
	public static String describeFrames(Integer frameType){
		return RX_FRAMES.equals(frameType) ? "Rx Frames Only" : TX_FRAMES.equals(frameType) ? "Tx Frames Only" :
			ALL_FRAMES.equals(frameType) ? "All Frames" : "NONE";
	}

	/**
	 * Ids other than -1 and 0 are shown with a prefix, e.g. 5 gives "VLAN 5".
	 */
	public static String describeVlan(Integer vid){
		return ALL_VLANS.equals(vid) ? "All VLANS" :
		       NO_VLAN.equals(vid) ? "NONE" : new StringBuffer().append("VLAN ").append(vid).toString();
	}
}
