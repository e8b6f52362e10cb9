/*
 * Decides which port holders can be selected, contained or removed, and all three answers come
 * from isSelectable. It rejects holders for which hasPort is true, then accepts power ports other
 * than the two G250 variants, Giga ports and LAN ports. init passes the session and parent to the
 * superclass and keeps the lookup in factory.
 */
package unnamed;

import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.Port10_100BaseTPowerG250;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.g350dm.element.Port_LAN;
import jaltatia.snmp.SNMP_Session;

public class PortEditabilityFilter extends AbstractRedundancyModel
{
public PortEditabilityFilter()
{
}

public void init(SNMP_Session session, NamedElement parent, ConfigLookup defaultSource)
{
	super.initialize(session, parent);
	factory = defaultSource;
}

public boolean contains(ModuleHolder holder)
{
	return isSelectable(holder);
}

public boolean isRemovable(ModuleHolder holder)
{
	return isSelectable(holder);
}

public boolean isSelectable(ModuleHolder holder)
{
	if(hasPort(holder))
		return false;
	if((holder instanceof Port10_100BaseTPower) && !(holder instanceof Port10_100BaseTPowerG250) && !(holder instanceof Port10_100BaseTG250))
		return true;
	return (holder instanceof Port_Giga) || (holder instanceof Port_LAN);
}

public ConfigLookup factory;
}
