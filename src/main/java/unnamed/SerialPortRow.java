/*
 * Read-only row whose value is always the fixed text "Universal Serial Port".
 */
package unnamed;

public class SerialPortRow extends ValueRow {
	public String name = SerialPortLabels.ifType;

	public Object computeDefault() {
		return "Universal Serial Port";
	}

	public String getId() {
		return name;
	}
}
