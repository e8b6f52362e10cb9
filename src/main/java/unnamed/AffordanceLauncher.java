/*
 * Picks a monitoring panel by the runtime type of the selected element and binds the panel to that
 * element. Channel groups get an InterfaceRmonPanel. Module holders get a panel chosen from their
 * port class, or null when no port class matches.
 */
package unnamed;

import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.g350dm.element.Port_LAN;
import jaltatia.g350dm.element.Port_Router;
import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

public class AffordanceLauncher extends AffordanceFormLauncher {

	public RmonPanel createAffordance(NamedElement element) {
		// Only module holders and channel groups are handled. Any other type, and null, gives a
		// null panel.
		if (!(element instanceof ModuleHolder) &&
				!(element instanceof ChannelGroup))
			return null;
		RmonPanel af = null;

		if (element instanceof ChannelGroup) {
			af = new InterfaceRmonPanel();
			if (af != null)
				((InterfaceRmonPanel) af)
				.bindDevice((BaseValueHolder) element);
			
			return af;
		} else {
			ModuleHolder module = (ModuleHolder) element;
			// The three type checks run in sequence, and a later match replaces an earlier one. A
			// module that matches both a LAN-style port class and Port_Router therefore ends up
			// with an InterfaceStatsPanel.
			if (module instanceof Port10_100BaseTPower || module instanceof Port10_100BaseTG250 || module instanceof Port_Giga || module instanceof Port_LAN
					) 
				af = new PortMetricsProvider();
			
			if (module instanceof PortWAN_V35)
				af = new RmonPortWanUspPanel();

			if (module instanceof Port_Router) {
				af = new InterfaceStatsPanel();
			}

			// A module whose class matches none of the checks gets no binding and comes back as
			// null.
			if (af != null)
				af.bindDevice((BaseValueHolder) element);

		}
		return af;
	}
}
