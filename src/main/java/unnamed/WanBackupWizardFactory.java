/*
 * Starts a WanBackupWizard and exposes it as a GetSetItem. start builds the wizard for a view,
 * loads the given entry (null for a new pairing) before initialising it, and keeps both
 * references. getStatusView wraps the wizard in a property view whose renderer gives Port elements
 * their container's "_flat" image and whose editor is a ConditionalAction. isOn, isEnabled and the
 * view's isReady all report false.
 */
package unnamed;

import jaltatia.dm.element.Port;

import java.awt.Image;

public class WanBackupWizardFactory implements GetSetItem {

	/**
	 * Reference to the wan backup wizard
	 */
	public WanBackupWizard wizard = null;
	/**
	 * Reference to the main WAN panel
	 */
	public DmControllerView context = null;


	// interface implementation
	public void start(DmControllerView context,WanBackupEntry entry){
		this.wizard = new WanBackupWizard(context);
		this.context = context;

		// The entry is loaded before initialize, so the wizard already knows whether it is editing
		// or creating.
		this.wizard.loadEntry(entry);
		this.wizard.initialize();

	}
	public ConfigPanel getState() {
		// Null until start has been called.
		return this.wizard;
	}
	public boolean isOn(){
		return false;
	}
	public boolean isEnabled(){
		return false;
	}
	public void refresh(){};
	public PropertyView getStatusView(){


		final AbstractItemImage itemImage= new AbstractItemImage(wizard) {
			public Image loadImage(ElementView element, WizardNavigator navigator, WizardStep step){
				if(element instanceof Port) {
			   		// Only Port elements get an image, taken from their container view; every
			   		// other element gets null.
			   		return element.getContainerView().loadImage("_flat");
				}
				return null;
			}
			public ImageProvider getImageProvider(ElementView object){
				return context.getDefaultView();
			}
		};

		final ConditionalAction conditionalAction= new ConditionalAction(wizard, false);

		return new PropertyView() {
			public ImageProvider getRenderer() {
				return itemImage;
			}
			public ToolEventListener getEditor() {
				return conditionalAction;
			}
			public boolean isReady() {
				return  false;
			}
		};
	}
	public void onEvent(Binding binding) {}
}
