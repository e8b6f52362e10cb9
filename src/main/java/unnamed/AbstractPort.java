package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

/**
 * Base class for a port identified by its encoded port id.
 */
public abstract class AbstractPort implements NamedElement, PortInfo  {

  public ChannelGroup channelGroup = null;

  public SerialManager deviceModel = null;

  public int index = 0;

  public int portId = 0;

  public String longName = null;

  public String shortName = null;

  /**
   * The channel group is registered before the short name, index and device model are assigned, so
   * the group sees the port with only its id and long name set.
   */
  public AbstractPort(SerialManager deviceModel, int portId, ChannelGroup mainPort,
                      String longName, String shortName, int index)
  {
    this.portId = portId;
    setLongName(longName);
    setChannelGroup(mainPort);
    setShortName(shortName);
    setIndex(index);
    this.deviceModel = deviceModel;
  }

  public void setLongName(String s) {
    this.longName = s;
  }

  public void setChannelGroup(ChannelGroup mp) {
    this.channelGroup = mp;
    // A null group is allowed and is simply stored.
    if (this.channelGroup != null) {
      channelGroup.setPort(this);
    }
  }

  public AbstractPort() {
  }

  /**
   * Get the main port
   */
  public ChannelGroup getChannelGroup() {
    return channelGroup;
  }

  /**
   * Get the device view
   */
  public SerialManager getDeviceModel() {
    return deviceModel;
  }

  /**
   * Set the entity index
   */
  public void setIndex(int i) {
    index = i;
  }

  /**
   * Get the long name of this port
   */
  public String getLongName() {
    return longName;
  }

  /**
   * Get the short name of this port
   */
  public String getShortName() {
    return shortName;
  }

  public void setShortName(String s) {
    this.shortName = s;
  }

  /*
   * Get the short name, followed by the long name in parentheses when they differ
   */
  public String getDescription() {
    // Both names must be non-null. With no space before the bracket, short "1" and long "Port 1"
    // give "1(Port 1)"; equal names give just the short name.
    StringBuffer buf = new StringBuffer(getShortName());
    if (!getLongName().equals(getShortName())) {
      buf.append("(").append(getLongName()).append(")");
    }
    return buf.toString();
  }

  /*
   * Get the port id
   */
  public int getPortId() {
    return portId;
  }

  /* The port id is the interface's ifIndex */
  public int getIfIndex() {
    return getPortId();
  }

  /*
   * Get Slot of this port
   */
  public int getSlot() {
    // Reads bits 12-19 of the port id.
    return PortIdEncoder.getSlotField(getPortId());
  }
  
  /*
   * Get Shelf of this port
   */
  public int getShelf() {
    // Reads bits 20-23 of the port id.
    return PortIdEncoder.getShelf(getPortId());
  }

  public String getTypeName() {
    // Needs a device model, which the no-argument constructor leaves null.
    return getDeviceModel().getTypeTable().getTypeName(getShelf());
  }
  /*
   * Checks the equality of two ports id
   */
  public boolean equals(Object o) {
    // Identity is the port id alone, matching hashCode.
    return (o instanceof AbstractPort) && (getPortId() == ((AbstractPort)o).getPortId());
  }

  public int hashCode() {
    return getPortId();
  }

  public String getName() {
    // For example, "T, 2, Port-5, 1(Port 1)".
    return new StringBuffer()
                     .append(getTypeName())
                     .append(", ")
                     .append(getShelf())
                     .append(", Port-")
                     .append(getSlot())
                     .append(", ")
                     .append(getDescription())
           .toString();
  }
}
