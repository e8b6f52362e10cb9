package unnamed;

/**
 * Get/Set toolbar group: the spanning tree mode of the selected ports.
 */
public class SpanningTreeStatusCombo extends ComboField {

    public SpanningTreeStatusCombo() {
        super(PortLabels.portSpanningTreeStatus);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.stpEnable, null, new NamedValue(PortLabels.portSpanningTreeStatus, PortLabels.stpEnable)),
            new ComboItem(PortLabels.stpDisable, null, new NamedValue(PortLabels.portSpanningTreeStatus, PortLabels.stpDisable))
        });
    }
}
