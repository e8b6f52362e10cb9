/*
 * Binds the faultMaskGenGroup label to one fixed SNMP OID through SnmpValueProperty.
 */
package unnamed;

public class FaultMaskGenGroupProperty extends SnmpValueProperty
{

    public FaultMaskGenGroupProperty()
    {
        super(ModuleTypeLabels.faultMaskGenGroup, ".1.3.6.1.4.1.81.8.1.1.36.10", null, true, true);
    }
}
