/*
 * Builds a text listing of the endpoint channels of one sub-interface. It looks the link up
 * through the manager again on each computeDefault call.
 */
package unnamed;

import java.util.Vector;

/**
 * Displays channels used by a sub-Frame Relay Interface.
 */
public class SubInterfaceChannelsRow extends ValueRow  {
	public int index;
	public SubFrameRelayManager manager = null;
	public String id;

	public SubInterfaceChannelsRow(final int index, final SubFrameRelayManager manager)  {
		super();
		this.index = index;
		this.manager = manager;
		id = SubInterfaceStrings.staticCircuitTableKey;
	}

	public Object computeDefault() {
		final LinkConfig link = manager.findSubInterface(index);
		// A missing link and an empty endpoint list both give "None".
		if (link == null || link.getEndpoints().size() == 0) {
			return "None";
		} else {
			final Vector channels = link.getEndpoints();
			// The first channel seeds the string so that separators fall only between entries. For
			// example, channels 3, 4 and 7 give "3, 4, 7".
			String endpoints = "" + ((LinkEndpoint) channels.elementAt(0)).getChannel();
			for (int i = 1; i < channels.size(); i++) {
				endpoints += ", " + ((LinkEndpoint) channels.elementAt(i)).getChannel();
			}
			return endpoints;
		}
	}

	public String getId()	{
		return id;
	}
}
