/*
 * A flow-control row with four fixed choices that can be edited only while auto-negotiation is
 * active, which is the opposite of the capabilities row.
 */
package unnamed;

public class AutoNegFlowControlRow extends ChannelLinkRow
  {
    public AutoNegFlowControlRow(RangeBounds source)
    {
      // Each label is paired with the code sent to the device: no flow control maps to value1, and
      // so on through asymRx to value4.
      super(source,new Pair2[] { 
      new Pair2(PortLabels.noFlowControl, ValueCodes.value1), 
      new Pair2(PortLabels.asymTx, ValueCodes.value2), 
      new Pair2(PortLabels.symFlow, ValueCodes.value3), 
      new Pair2(PortLabels.asymRx, ValueCodes.value4) } , false);
    }

    public boolean isReadOnly()
    {
      // The row is editable only when the current auto-negotiation value equals the active label;
      // any other value, null included, makes it read-only.
      return !PortLabels.autoNegotiationActive.equals(getAutoNegotiation().getCurrentValue());
    }

    public OidSet getGetOids()
    {
      return CompositeOids.combine(super.getGetOids(), getAutoNegotiation().getGetOids());
    }

    public OidSet getSetOids()
    {
      return CompositeOids.withDependency(super.getSetOids(), getAutoNegotiation().getSetOids());
    }

    public SnmpProperty getAutoNegotiation()
    {
      return (SnmpProperty)getConfiguration().getComponent(PortLabels.autoNegotiation);
    }
  }
