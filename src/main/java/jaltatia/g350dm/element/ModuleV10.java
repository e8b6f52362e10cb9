/*
 * Represents a module at version 10 with no ports: getPorts returns null rather than an empty
 * Vector, and configure ignores its map.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.util.Map;
import java.util.Vector;

public class ModuleV10 extends Module
{

    public ModuleV10()
    {
        setVersion(10);
    }

    public void configure(Map map)
        throws Exception
    {
    }

    public Vector getPorts()
    {
        return null;
    }
}
