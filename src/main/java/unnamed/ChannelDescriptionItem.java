/*
 * Port-title row whose default text joins the spec's fields with the port-type row's display
 * value: label A, max 1, type X, channel 3 and min 2 give "A-1, Xv3, <Port text>-2".
 */
package unnamed;

public class ChannelDescriptionItem extends ValueRow {
	public ChannelSpec source = null;

	public ChannelDescriptionItem(ChannelSpec source) {
		this.source = source;
	}

	public String getId() {
		return MediaGatewayLabels.portTitle;
	}

	public Object computeDefault() {
		return new StringBuffer().append(source.getLabel()).append("-").append(
		  source.getMax()).append(", ").append(lookup(PortLabels.portType).getDisplayValue()).append("v").append(source.getChannelNumber()).toString() + ", "
		    + ChannelDescriptions.resources.getText("Port") + "-" + source.getMin();
	}
}
