package unnamed;

/**
 * Get/Set toolbar group: the tagging mode of the selected ports.
 */
public class VlanModeCombo extends ComboField {

    public VlanModeCombo() {
        super(PortLabels.vlanMode);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.vlanClear, null, new NamedValue(PortLabels.vlanMode, PortLabels.vlanClear)),
            new ComboItem(PortLabels.ieee8021q, null, new NamedValue(PortLabels.vlanMode, PortLabels.ieee8021q))
        });
    }
}
