package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

/**
 * Represents a channel with a number. The channel may be associated
 * with a ChannelGroup; when the group is null, no group has been
 * associated yet.
 */
public class Channel
{
    /**
     * Not read or written anywhere in this class.
     */
    public int status = 0;
    public int number = 0;
    public ChannelGroup group = null;
    
    
    /**
     * Constructs a channel with given number and associates it with
     * a given ChannelGroup object.
     */
    public Channel(int number, ChannelGroup group)
    {
        this.group = group;
        this.number = number;
    }    
    
    
    /**
	 * Constructs a channel with given number. 
	 */
    public Channel(int number)
    {
        // The group stays null, so hasGroup() returns false until setGroup is called with a group.
        this(number, null);
    }
    

    /**
	 * Returns the associated ChannelGroup object. If there is no
	 * ChannelGroup object associated yet, NULL is returned.
	 *    
	 * Returns object of type ChannelGroup
	 */   
    public ChannelGroup getGroup()
    {
        return group;
    }
    
    
    /**
     * Sets the group of which the Channel object is part. 
     */
    public void setGroup(ChannelGroup group)
    {
        this.group = group;
    }
    
    
    /**
     * Returns the channel number. 
     */
    public int getNumber()
    {
        return number;
    }
    
    
    /**
     * Returns the ifIndex for the related channel. 
     */
    public int getIfIndex()
    {
        return Channel.toIfIndex(number);
    }
  
    
    /**
     * Returns boolean indicating if the Channel object
     * is associated with a ChannelGroup.
     */
    public boolean hasGroup()
    {
        return group != null;
    }
    
    
    /**
     * Checks whether a given Object is a Channel with the same number. 
     */
    public boolean equals(Object o)
    {
        // Only the number is compared. Group and status are ignored, so two channels with the same
        // number in different groups are equal.
        return o instanceof Channel && 
            ((Channel)o).getNumber() == this.getNumber();
    }
    
    
    /**
     * Returns a hash code consistent with equals. 
     */
    public int hashCode()
    {
        // Hashes on the number alone, so channels that are equal by equals() always get the same
        // hash code.
        return getNumber();
    }
    
    
    /**
     * Returns a string representation of this object. 
     */
    public String toString()
    {
		// Shows the ifIndex derived from the number, not the raw channel number.
		return "Channel " + getIfIndex(); 
    }
    
    
    /**
     * Converts a channel number to an ifIndex using PortIdEncoder.  
     */
    public static int toIfIndex(int i)
    {
		return PortIdEncoder.getChannelBits(i);
    }
}
