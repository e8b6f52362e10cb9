package unnamed;

/**
 * The number of modules: the slots of the Lannet chassis group list (chGroupList, one octet,
 * the module type, a slot) that hold a module.
 */
public class HardwareFaultProperty extends SnmpValueProperty {

    public HardwareFaultProperty() {
        super(SystemStrings.numberOfModulesLabel, ".1.3.6.1.4.1.81.7.18.0", null, true, true);
    }

    public Object getActualValue() {
        byte[] slots = (byte[]) super.getActualValue();
        if (slots == null) return null;
        int count = 0;
        for (int i = 0; i < slots.length; i++) if (slots[i] != 0) count++;
        return new Integer(count);
    }
}
