/*
 * Config row for a circuit's state whose default also looks at the property stored under
 * dlcmiStateKey.
 */
package unnamed;

public class DlciCircuitStateRow extends ConfigRow
  {

    public OidSet getGetOids()
    {
        // Adds that property's get OIDs to the row's own, since computeDefault reads its actual
        // value.
        return CompositeOids.combine(super.getGetOids(), ((SnmpProperty)getProperty(DlcmiStrings.dlcmiStateKey)).getGetOids());
    }

    public Object computeDefault()
    {
        Object value = super.computeDefault();
        // When that property's actual value is disableLmi, an active default is shown as static;
        // every other value passes through unchanged.
        if(DlcmiStrings.disableLmi.equals(getProperty(DlcmiStrings.dlcmiStateKey).getActualValue()))
            if(CircuitStrings.stateActive.equals(value))
                return CircuitStrings.stateStatic;
        return value;
    }

    public DlciCircuitStateRow(int x0, int x1)
    {
        // The OID ends with both numbers, so 5 and 100 end it in ".3.5.100"; three labels map to
        // the deleted, active and inactive mode codes.
        super(CircuitStrings.circuitStateKey, (new StringBuffer()).append(".1.3.6.1.2.1.10.32.2.1.3.").append(x0).append(".").append(x1).toString(), new Pair2[] {
            new Pair2(CircuitStrings.stateDeleted, ModeCodes.circuitDeleted), new Pair2(CircuitStrings.stateActive, ModeCodes.circuitActive), new Pair2(CircuitStrings.stateInactive, ModeCodes.circuitInactive)
        }, true, true);
    }
}
