/*
 * Describes the modem port as SNMP-backed rows. Each OID ends with a fixed index. There are rows
 * for configuration string, operational status and speed; any other name goes to SnmpConfigItem.
 * newState returns the RangeBounds supplied at construction.
 */
package unnamed;

public class ModemPortConfig extends SnmpConfigItem {

    public int portIndex;
    public RangeBounds portState = null;
    public ModemPortConfig(RangeBounds rangeBounds) {
        // The fixed index is used for every instance and becomes the last OID component of each
        // row built below.
        portIndex = 0x34000A06;
        portState = rangeBounds;
    }

    public int getPortIndex()
    {
        return portIndex;
    }

    public Property createComponent(String compName)
    {
        // Unlike the console port configuration, there is no admin-status row here, so that name
        // falls through to the superclass.
        if (DeviceLabels.confStringLabel.equals(compName))
        {
            return new ConfigRow(DeviceLabels.confStringLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.37." + portIndex, null, false, true);
        }else if (DeviceLabels.operStatusLabel.equals(compName))
        {
            // Operational status maps four labelled modem states to their numeric codes.
            return new ConfigRow(DeviceLabels.operStatusLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + portIndex, new Pair2[] { new Pair2(DeviceLabels.modemConnectedDialInLabel, NumericOptions.value19), new Pair2(DeviceLabels.modemConnectedDialOutLabel, NumericOptions.value20) ,new Pair2(DeviceLabels.modemReadyLabel, NumericOptions.value18),new Pair2(DeviceLabels.modemUndetectedLabel, NumericOptions.value17)},true, true);
        }else if (DeviceLabels.ifSpeedLabel.equals(compName))
        {
            return new ConfigRow(DeviceLabels.ifSpeedLabel, ".1.3.6.1.2.1.2.2.1.5." + portIndex, null, true, true);
        }else    
        	return super.createComponent(compName);
    }
    
    /**
     * Returns the RangeBounds given to the constructor, not a new object.
     */
    public Object newState()
    {
        return portState;
    }
}
