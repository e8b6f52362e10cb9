/*
 * A row whose id is SerialPortLabels.ifType and whose default value is the fixed text "Channel
 * Group".
 */
package unnamed;

public class ChannelGroupNameRow extends ValueRow {
	public String name = SerialPortLabels.ifType;

	
	@Override
	public Object computeDefault() {
		return "Channel Group";
	}
	
	@Override
	public String getId() {
		return name;
	}
}
