/*
 * Holds one end of a link: its frame relay, slot, channel, a vector of encodings and a master-end
 * flag.
 */
package unnamed;

import java.util.Vector;

public class LinkEndpoint
{

    public LinkEndpoint(FrameRelay frameRelay, int slot, int channel, Vector encodings, boolean masterEnd)
    {
        this.frameRelay = null;
        this.frameRelay = frameRelay;
        this.slot = slot;
        this.channel = channel;
        // The encodings vector is stored as given, so later changes by the caller show through
        // getValues.
        values = encodings;
        // The master-end flag is stored as enabled, which isEnabled returns.
        enabled = masterEnd;
    }

    public FrameRelay getFrameRelay()
    {
        return frameRelay;
    }

    public int getSlot()
    {
        return slot;
    }

    public int getChannel()
    {
        return channel;
    }

    public Vector getValues()
    {
        return values;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public FrameRelay frameRelay;
    public int slot;
    public int channel;
    public Vector values;
    public boolean enabled;
}
