package unnamed;

/**
 * Get/Set toolbar group: the auto-negotiation mode of the selected ports.
 */
public class AutoNegotiationCombo extends ComboField {

    public AutoNegotiationCombo() {
        super(PortLabels.autoNegotiation);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.autoNegEnable, null, new NamedValue(PortLabels.autoNegotiation, PortLabels.autoNegEnable)),
            new ComboItem(PortLabels.autoNegDisable, null, new NamedValue(PortLabels.autoNegotiation, PortLabels.autoNegDisable))
        });
    }
}
