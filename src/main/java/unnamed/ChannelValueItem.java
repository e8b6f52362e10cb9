/*
 * Value row keyed by port type whose default is the channel spec's value.
 */
package unnamed;

public class ChannelValueItem extends ValueRow {
	public ChannelSpec source = null;

	public ChannelValueItem(ChannelSpec source) {
		this.source = source;
	}

	public String getId() {
		return PortLabels.portType;
	}

	public Object computeDefault() {
		return source.getValue();
	}
}
