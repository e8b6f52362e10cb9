/*
 * Extends the confirmation page so its text also lists the frame direction and the VLAN filter;
 * the filter is left out when it equals NO_VLAN, and layout and help come from the parent.
 */
package unnamed;

public class PortMirrorConfirmSummary extends PortMirrorConfirmStep {
	
	public PortMirrorConfirmSummary() {
		super();
	}

	
	public void prepare2() {
		
		String text = introText + "\n\n" +
				"Source Port:\n" + getSourceName() + "\n\n" +
				"Destination Port:\n" + getDestinationName() + "\n\n" +
				"Frames Direction:\n" + buildLayout() + "\n\n" + getVlanFilterText(); 		
		textArea.setText(text);
	}

	
	public String buildLayout() {
		return PortMirrorEntry.describeFrames(getMirror().getFrameType());
	}


	public String getVlanFilterText() {
		Integer vlanId = getMirror().getVlanFilter();
		if (PortMirrorEntry.NO_VLAN.equals(vlanId))
			return ""; 
		return "Vlan Filter:\n" + PortMirrorEntry.describeVlan(vlanId) + "\n\n";
	}

}
