package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the value for a certain object and caches it.
 */

public abstract class ConfigLookup
{

	public Map cache = new HashMap();

	/**
	 * derived classes have to override this member function
	 *
	 * @param obj the object to look up
	 *
	 * @return the value for the object
	 */
	public abstract Object compute(Object obj);

	public Object get(Object obj)
	{
		Object returnObj = cache.get(obj);
		// The containsKey check makes a cached null count as computed, so compute runs once per
		// key even when it returns null.
		if ((returnObj == null) && (!cache.containsKey(obj)))
		{
			returnObj = compute(obj);
			cache.put(obj, returnObj);
		}
		return returnObj;
	}

	public Map getCache()
	{
		return cache;
	}
}
