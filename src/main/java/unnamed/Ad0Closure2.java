package unnamed;

public class Ad0Closure2 extends ValueRow
  {

    public String getId()
    {
        return CircuitStrings.circuitTypeKey;
    }

    public Object computeDefault()
    {
        if(owner.isLocal())
            return CircuitStrings.typeLocal;
        if(owner.getIpConfig().isEnabled())
            return CircuitStrings.typeLocal;
        else
            return CircuitStrings.typeUnused;
    }

    private final DlciConfig owner;

    public Ad0Closure2(DlciConfig this0)
    {
        owner = this0;
    }
}
