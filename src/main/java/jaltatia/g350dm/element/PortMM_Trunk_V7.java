/*
 * A PortMM_Trunk that adds nothing, used as a separate class by ModuleV7 and the G250 analog
 * modules.
 */
package jaltatia.g350dm.element;

public class PortMM_Trunk_V7 extends PortMM_Trunk
{

    public PortMM_Trunk_V7()
    {
    }
}
