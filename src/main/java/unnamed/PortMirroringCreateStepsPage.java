package unnamed;

/** The creation welcome page listing the steps of the wizard. */
public class PortMirroringCreateStepsPage extends PortMirroringCreateWelcomePage {
	public String getText() {
		return super.getText() + "\n\nSteps:\n1. Select the source port\n2. Select the destination port\n"
				+ "3. Select the frame direction\n4. Select the VLAN filter\n5. Confirm";
	}
}
