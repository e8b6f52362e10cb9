/*
 * Opens a monitoring panel for the one selected element. An open RmonPanelApp is reused when its
 * device is that exact element. Otherwise the subclass's createAffordance builds a panel, and the
 * panel is wrapped in a new RmonPanelApp.
 */
package unnamed;

public abstract class AffordanceFormLauncher extends FormLauncher {

	public boolean canHandle(GetSetItem g, DmControllerView dj) {
		if (!(g instanceof RmonPanelApp))
			return false;
		Object obj = FormLauncher.getSingleSelection(dj);
		return ((RmonPanelApp) g).getDevice() == obj;
	}

	public GetSetItem createNew(DmControllerView dj) {

		Object obj = FormLauncher.getSingleSelection(dj);
		RmonPanel ch = createAffordance((NamedElement) obj);
		// A null from createAffordance, for example for an element type it does not support, means
		// no frame is created or shown.
		if (ch == null)
			return null;

		RmonPanelApp app = new RmonPanelApp();
		app.setPanel(ch);
		return app;
	}

	public abstract RmonPanel createAffordance(NamedElement element);
}
