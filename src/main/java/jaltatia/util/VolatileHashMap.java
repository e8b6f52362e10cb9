package jaltatia.util;

/**
 * <code>VolatileHashMap</code> is an <code>ImpermanentMap</code>; the entries
 * are held and managed by the <code>ImpermanentMap</code> it extends.
 * 
 * @see jaltatia.util.ImpermanentMap
 */
public class VolatileHashMap extends ImpermanentMap
{
	public VolatileHashMap(int p_initialCapacity)
	{
		super(p_initialCapacity);	
	}

	/**
	 * Passes capacity and load factor unchanged to the ImpermanentMap constructor.
	 */
	public VolatileHashMap(int p_initialCapacity, int p_loadFactor)
	{
		super(p_initialCapacity, p_loadFactor);	
	}
}
