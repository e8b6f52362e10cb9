package unnamed;

/** Start of editing the configured port mirroring: Next goes on to the source port. */
public class PortMirroringEditWelcomePage extends PortMirroringTextPage {
	public PortMirroringEditWelcomePage() {
		super("copy1.gif");
	}

	public String getTitle() {
		return "Edit Port Mirroring";
	}

	public String getText() {
		return "You are about to change the Port Mirroring:\n\n" + describeMirror()
				+ "\n\nTo proceed, please press 'Next'.";
	}

	public void next() {
		navigateToNamed("Select Source Port");
	}
}
