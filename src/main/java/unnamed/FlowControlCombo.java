package unnamed;

/**
 * Get/Set toolbar group: the flow control mode of the selected ports.
 */
public class FlowControlCombo extends ComboField {

    public FlowControlCombo() {
        super(PortLabels.flowControl);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.noFlowControl, null, new NamedValue(PortLabels.flowControl, PortLabels.noFlowControl)),
            new ComboItem(PortLabels.asymTx, null, new NamedValue(PortLabels.flowControl, PortLabels.asymTx)),
            new ComboItem(PortLabels.symFlow, null, new NamedValue(PortLabels.flowControl, PortLabels.symFlow)),
            new ComboItem(PortLabels.asymRx, null, new NamedValue(PortLabels.flowControl, PortLabels.asymRx))
        });
    }
}
