/*
 * Config row for a DLCI's encapsulation whose editability and activity depend on the owning
 * DlciConfig.
 */
package unnamed;

public class DlciEncapsulationRow extends ConfigRow
  {

    public boolean isReadOnly()
    {
        // Without an IP config the row is read-only; it is editable only when the IP config values
        // contain encapsulationRole.
        if(owner.getIpConfig() == null)
            return true;
        if(owner.getIpConfig().getValues().contains(IntConstants.encapsulationRole))
            return false;
        return true;
    }

    public boolean isActive()
    {
        // A local owner never has an active row; otherwise ConfigRow decides.
        if(owner.isLocal())
            return false;
        else
            return super.isActive();
    }

    private final DlciConfig owner;

    public DlciEncapsulationRow(DlciConfig this0, int x0)
    {
        // The OID ends with x0; the two labels map to the IETF code and the non-IETF code from
        // DlciConfig.
        super(CircuitStrings.encapsulationKey, (new StringBuffer()).append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14.").append(x0).toString(), new Pair2[] {
            new Pair2(CircuitStrings.encapFrameRelay, IntConstants.ietfEncapsulation), new Pair2(CircuitStrings.encapFrameRelayNonIetf, DlciConfig.getNonIetfEncapsulation())
        }, false, false);
        owner = this0;
    }
}
