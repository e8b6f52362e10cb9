/*
 * A Property backed by SNMP: it exposes the OIDs to read and write and reaches its session through
 * its configuration.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;

/**
 * A SNMP property.
 *
 */
public abstract class SnmpProperty extends Property
{

	public SNMP_Session getSession()
	{
		// Requires the configuration to be an SnmpConfigItem; the cast fails otherwise.
		return ((SnmpConfigItem) getConfiguration()).getSession();
	}

	public Object getTarget()
	{
		return getValue();
	}

	public Object getCurrentValue()
	{
		return getValue();
	}

	public abstract OidSet getSetOids();

	public abstract OidSet getGetOids();

	/**
	 * Left empty, so commit on this type only resets the cached actual value.
	 */
	public void applyValue(Object value)
	{
		// SNMP values are not applied per property
	}

	public SnmpProperty getSnmpProperty(String id)
	{
		Property prop = getProperty(id);
		if (!(prop instanceof SnmpProperty)) return null;
		return (SnmpProperty) prop;
	}

	public String describe()
	{
		return super.describe() + "\n\tOidsForGet: " + getGetOids() + "\n\tOidsForSet: " + getSetOids();
	}

	public static HashSet singletonSet(Object obj)
	{
		HashSet res = new HashSet();
		res.add(obj);
		return res;
	}
}
