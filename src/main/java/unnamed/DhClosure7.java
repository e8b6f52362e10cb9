package unnamed;

/**
 * Get/Set toolbar group: the speed of the selected ports.
 */
public class DhClosure7 extends ComboField {

    public DhClosure7() {
        super(PortLabels.portSpeed);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.ethernet, null, new NamedValue(PortLabels.portSpeed, PortLabels.ethernet)),
            new ComboItem(PortLabels.fastEthernet, null, new NamedValue(PortLabels.portSpeed, PortLabels.fastEthernet))
        });
    }
}
