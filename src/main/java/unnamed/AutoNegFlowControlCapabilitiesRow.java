/*
 * A port row that is read-only while auto-negotiation is active; it reads the auto-negotiation
 * property together with its own values.
 */
package unnamed;

public class AutoNegFlowControlCapabilitiesRow extends VendorVarBinds
  {
    public AutoNegFlowControlCapabilitiesRow(RangeBounds source)
    {
      super(source);
    }

    public boolean isReadOnly()
    {
      return PortLabels.autoNegotiationActive.equals(getAutoNegotiation().getCurrentValue());
    }

    public OidSet getGetOids()
    {
      return CompositeOids.combine(super.getGetOids(), getAutoNegotiation().getGetOids());
    }

    public OidSet getSetOids()
    {
      // Set OIDs depend on the auto-negotiation set OIDs, whereas get OIDs are simply combined.
      return CompositeOids.withDependency(super.getSetOids(), getAutoNegotiation().getSetOids());
    }

    public SnmpProperty getAutoNegotiation()
    {
      return (SnmpProperty)getConfiguration().getComponent(PortLabels.autoNegotiation);
    }
  }
