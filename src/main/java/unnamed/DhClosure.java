package unnamed;

/**
 * Get/Set toolbar group: the spanning tree mode of the selected ports.
 */
public class DhClosure extends ComboField {

    public DhClosure() {
        super(PortLabels.portSpanningTreeStatus);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.stpEnable, null, new NamedValue(PortLabels.portSpanningTreeStatus, PortLabels.stpEnable)),
            new ComboItem(PortLabels.stpDisable, null, new NamedValue(PortLabels.portSpanningTreeStatus, PortLabels.stpDisable))
        });
    }
}
