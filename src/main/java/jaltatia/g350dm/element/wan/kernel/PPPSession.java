/*
 * Represents a PPP session as an AbstractPort under a parent ChannelGroup; two sessions are equal
 * when their port ids match.
 */
package jaltatia.g350dm.element.wan.kernel;

import unnamed.AbstractPort;
import unnamed.SerialManager;

public class PPPSession extends AbstractPort {

	public SerialManager owner = null;

	public PPPSession(SerialManager owner, int moduleNumber, ChannelGroup parent, String label, String alias, int portId) {
		super(owner, moduleNumber, parent, label, alias, portId);
	}

	public boolean equals(Object object) {
	    return (object instanceof PPPSession && this.getPortId() == ((PPPSession)object).getPortId());
	}
}
