package unnamed;

/** The page showing the configured port mirroring, with its VLAN filter. */
public class PortMirroringSummaryPage extends PortMirroringIntroPage {
	public String getText() {
		String text = super.getText();
		if (getMirror().hasVlanFilter()) {
			text += "\n\nVlan Filter:\n" + PortMirrorEntry.describeVlan(getMirror().getVlanFilter());
		}
		return text;
	}
}
