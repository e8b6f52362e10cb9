package unnamed;

/** The destination port of the port mirroring, picked by clicking a port in the chassis view. */
public class ConfirmStep extends PortMirroringTextPage {
	public ConfirmStep() {
		super("copy3.gif");
	}

	public String getTitle() {
		return "Select Destination Port";
	}

	public String getText() {
		return "Please select the destination port by clicking it in the device view.\n\nSource Port:\n" + getSourceName()
				+ "\n\nDestination Port:\n" + getDestinationName();
	}

	public boolean isNextEnabled() {
		return getMirror().getDestination() != null;
	}

	public void onPortSelected(ModuleHolder selected) {
		getMirror().setDestination(selected);
		onEnter();
	}
}
