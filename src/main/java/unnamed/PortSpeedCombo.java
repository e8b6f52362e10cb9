package unnamed;

/**
 * Get/Set toolbar group: the speed of the selected ports.
 */
public class PortSpeedCombo extends ComboField {

    public PortSpeedCombo() {
        super(PortLabels.portSpeed);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.ethernet, null, new NamedValue(PortLabels.portSpeed, PortLabels.ethernet)),
            new ComboItem(PortLabels.fastEthernet, null, new NamedValue(PortLabels.portSpeed, PortLabels.fastEthernet))
        });
    }
}
