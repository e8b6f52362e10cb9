package unnamed;

/** The source port, picked by clicking a port in the chassis view. */
public class PortMirroringSourcePortPage extends PortMirroringTextPage {
	public PortMirroringSourcePortPage() {
		super("copy2.gif");
	}

	public String getTitle() {
		return "Select Source Port";
	}

	public String getText() {
		return "Please select the source port by clicking it in the device view.\n\nSource Port:\n" + getSourceName();
	}

	public boolean isNextEnabled() {
		return getMirror().getSource() != null;
	}

	public void onPortSelected(ModuleHolder selected) {
		getMirror().setSource(selected);
		onEnter();
	}
}
