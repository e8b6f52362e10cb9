/*
 * Value row for a DLCI's type, derived from the owner rather than stored.
 */
package unnamed;

public class DlciTypeRow extends ValueRow
  {

    public String getId()
    {
        return CircuitStrings.circuitTypeKey;
    }

    public Object computeDefault()
    {
        // Local owners and owners with an enabled IP config both give typeLocal; a non-local owner
        // must have an IP config, since its isEnabled is called.
        if(owner.isLocal())
            return CircuitStrings.typeLocal;
        if(owner.getIpConfig().isEnabled())
            return CircuitStrings.typeLocal;
        else
            return CircuitStrings.typeUnused;
    }

    private final DlciConfig owner;

    public DlciTypeRow(DlciConfig this0)
    {
        owner = this0;
    }
}
