package unnamed;

import jaltatia.config.Configuration;

/**
 * A notify mode item that offers only the labels getValues() gives: it takes the manager's
 * name and codes from the manager it is added to, and stands in for the manager's own one.
 */
public abstract class LabelledValuesItem extends ValueListItem {

    public LabelledValuesItem() {
        super(null, SnmpStrings.notifyMode, null, null);
    }

    public void setConfiguration(Configuration row) {
        super.setConfiguration(row);
        SnmpTrapItemList manager = (SnmpTrapItemList) row;
        index = manager.displayName;
        key = manager.valueLabel;
        models = manager.oidColumn;
        levels = manager.dataColumn;
    }
}
