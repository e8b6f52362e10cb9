/*
 * Holds one link on a frame relay: its number, name, description, link type and a list of
 * endpoints. Endpoints are added and removed by channel, and toLinkType turns a type label into
 * one of two link-type codes.
 */
package unnamed;

import java.util.Vector;

public class LinkConfig
    implements PortInfo
{

    public LinkConfig(FrameRelay frameRelay, int linkNumber, String linkName, String linkDescription, int linkType)
    {
        this.frameRelay = null;
        endpoints = new Vector();
        index = 0;
        number = 0;
        name = null;
        description = null;
        this.frameRelay = frameRelay;
        number = linkNumber;
        name = linkName;
        description = linkDescription;
        // The link type is kept in index, which is what getIndex returns.
        index = linkType;
    }

    public void addEndpoint(LinkEndpoint point)
    {
        endpoints.add(point);
    }

    /**
     * Removes entries whose channel equals the given channel; an unknown channel leaves the list
     * as it is.
     */
    public void removeEndpoint(int channel)
    {
        for(int i = 0; i < endpoints.size(); i++)
            if(((LinkEndpoint)endpoints.elementAt(i)).getChannel() == channel)
                endpoints.remove(i);

    }

    public FrameRelay getFrameRelay()
    {
        return frameRelay;
    }

    public int getNumber()
    {
        return number;
    }

    public String getName()
    {
        return name;
    }

    public int getIndex()
    {
        return index;
    }

    public Vector getEndpoints()
    {
        // Returns the live vector, so changes made by the caller change this link's endpoints.
        return endpoints;
    }

    public void clearEndpoints()
    {
        endpoints.clear();
    }

    /**
     * Only the exact text "Point to point" gives pointToPoint; any other string, case variants
     * included, gives multipoint, and a null type throws NullPointerException.
     */
    public static int toLinkType(String type)
    {
        if(type.equals("Point to point"))
            return IntConstants.pointToPoint;
        else
            return IntConstants.multipoint;
    }

    public FrameRelay frameRelay;
    public Vector endpoints;
    public int index;
    public int number;
    public String name;
    public String description;
}
