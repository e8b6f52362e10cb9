package unnamed;

/** Confirms the deletion of the configured port mirroring; Finish deletes it. */
public class PortMirroringDeleteConfirmPage extends PortMirroringTextPage {
	public PortMirroringDeleteConfirmPage() {
		super("copy5.gif");
	}

	public String getTitle() {
		return "Confirm Port Mirroring Deletion";
	}

	public String getText() {
		return "Please confirm the deletion of the following Port Mirroring:\n\n" + describeMirror();
	}

	public boolean isFinishEnabled() {
		return true;
	}

	public void onButton(String label) {
		if ("Finish".equals(label)) {
			((PortMirrorWizardPage) getWizard()).loadMirror(getMirror());
		} else {
			super.onButton(label);
		}
	}
}
