/*
 * Read-only property whose value joins two sibling properties, port type and sync port role. Its
 * get OIDs combine both siblings' sets so that both values are requested.
 */
package unnamed;

public class CombinedPortRow extends SnmpProperty {
	public String name = SerialPortLabels.portFunctionality;

	public Object computeDefault() {
		final Property typeProperty = getProperty(SerialPortLabels.portType);
		final Property roleProperty = getProperty(SerialPortLabels.syncPortRole);
		// Example: type "T" and role "R" give "T R". Both siblings must exist in the same item.
		return new StringBuffer().append(typeProperty.computeDefault()).append(" ")
				.append(roleProperty.computeDefault()).toString();
	}

	public String getId() {
		return name;
	}

	public OidSet getSetOids() {
		return null;
	}

	public OidSet getGetOids() {
		// Both siblings must be SnmpProperty instances, or these casts fail.
		return CompositeOids.combine(((SnmpProperty) getProperty(SerialPortLabels.portType)).getGetOids(),
				((SnmpProperty) getProperty(SerialPortLabels.syncPortRole)).getGetOids());
	}

	public Object[] getLegalValues() {
		return null;
	}

	public boolean isReadOnly() {
		return true;
	}
}
