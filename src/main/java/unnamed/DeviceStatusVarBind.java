/*
 * Backend state row that returns "N/A" while the dot1xPortMode component holds the MAC-based
 * label. It also fetches that mode's OIDs with its own, so the check has data. Without that
 * component it acts exactly as the base row.
 */
package unnamed;

public class DeviceStatusVarBind extends ChassisBaseVarBinds {
	public DeviceStatusVarBind(RangeBounds rb) {
		super(rb);
	}

	public Object getActualValue() {
		Property prop = getDot1xPortMode();
		if (prop == null) {
			return super.getActualValue();
		}

		// The test is written label.equals(value), so a null mode value falls through to the real
		// state.
		if (DeviceLabels.macBasedAuthLabel.equals(prop.getActualValue())) {
			return "N/A";
		} else {
			return super.getActualValue();
		}

	}

	public OidSet getGetOids() {
		SnmpProperty portMode = getDot1xPortMode();
		if (portMode == null) {
			return super.getGetOids();
		}
		return CompositeOids.combine(super.getGetOids(), portMode.getGetOids());
	}

	public SnmpProperty getDot1xPortMode() {
		return (SnmpProperty)getConfiguration().getComponent(DeviceLabels.dot1xPortModeLabel);
	}
}
