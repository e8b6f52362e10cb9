package unnamed;

/**
 * The IEEE 802.1X mode of the switch (IEEE8021-PAE-MIB dot1xPaeSystemAuthControl: enabled(1), disabled(2)).
 */
public class LldpMessageProperty extends ConfigRow {

    public LldpMessageProperty() {
        super(Dot1xLabels.ieee8021xMode, "1.0.8802.1.1.1.1.1.1.0", new Pair2[] { new Pair2(SystemStrings.enableLabel, SnmpConstants.enabledValue), new Pair2(SystemStrings.disableLabel, SnmpConstants.disabledValue) }, false, true);
    }
}
