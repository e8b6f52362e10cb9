/*
 * Controlled port status row that shows "N/A" while the dot1xPortMode component holds the
 * MAC-based label. It fetches that mode's OIDs with its own. Without that component it acts as
 * PortDescriptorVarBinds.
 */
package unnamed;

public class PortStatusVarBind extends PortDescriptorVarBinds {

	public PortStatusVarBind(RangeBounds rb) {
		super(rb);
	}

	public Object getActualValue() {
		Property prop = getDot1xPortMode();
		if (prop == null) {
			return super.getActualValue();
		}

		// The test is written label.equals(value), so a null mode value yields the real status.
		if (DeviceLabels.macBasedAuthLabel.equals(prop.getActualValue())) {
			return "N/A";
		} else {
			return super.getActualValue();
		}

	}

	public OidSet getGetOids() {
		SnmpProperty mode = getDot1xPortMode();
		if (mode == null) {
			return super.getGetOids();
		}
		return CompositeOids.combine(super.getGetOids(), mode.getGetOids());
	}

	public SnmpProperty getDot1xPortMode() {
		return (SnmpProperty)getConfiguration().getComponent(DeviceLabels.dot1xPortModeLabel);
	}

}
