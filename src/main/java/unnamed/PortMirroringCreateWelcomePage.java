package unnamed;

/** First page when no port mirroring is configured. */
public class PortMirroringCreateWelcomePage extends PortMirroringTextPage {
	public PortMirroringCreateWelcomePage() {
		super("copy1.gif");
	}

	public String getTitle() {
		return "Port Mirroring Creation";
	}

	public String getText() {
		return "Welcome to the Port Mirroring Wizard.\n\nThis wizard will guide you through the creation of a port mirroring "
				+ "connection, which copies the traffic of a source port to a destination port.\n\nTo proceed, please press 'Next'.";
	}
}
