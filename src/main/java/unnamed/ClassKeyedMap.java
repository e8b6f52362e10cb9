/*
 * Maps Class keys to values and resolves an object by its runtime class, falling back through its
 * superclasses until a key is present.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClassKeyedMap extends HashMap
{

    public ClassKeyedMap()
    {
    }

    public Object getByObjectClass(Object key)
    {
        return findByObjectClass(this, key);
    }

    public static Object findByObjectClass(Map map, Object key)
    {
        return findInClassHierarchy(map, key.getClass());
    }

    // Walks up the superclass chain until a registered key is found.
    public static Object findInClassHierarchy(Map map, Class type)
    {
        if(type == null)
            return null;
        Object value = map.get(type);
        // containsKey separates a key mapped to null, which ends the search with null, from an
        // absent key, which moves on to the superclass.
        if(value == null && !map.containsKey(type))
            return findInClassHierarchy(map, type.getSuperclass());
        else
            return value;
    }
}
