package unnamed;

/**
 * Get/Set toolbar group: the duplex mode of the selected ports.
 */
public class DuplexModeCombo extends ComboField {

    public DuplexModeCombo() {
        super(PortLabels.duplexMode);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.halfDuplex, null, new NamedValue(PortLabels.duplexMode, PortLabels.halfDuplex)),
            new ComboItem(PortLabels.fullDuplex, null, new NamedValue(PortLabels.duplexMode, PortLabels.fullDuplex))
        });
    }
}
