package unnamed;

import java.awt.Image;

/**
 * <code>RedundancyImageProvider</code> provides rendering for the wizard. While a port
 * is being selected the default images are shown; otherwise the primary and the
 * secondary port get their own images.
 */
public class RedundancyImageProvider extends RedundancyTableRenderer {
    public RedundancyWizardModel model;

    // CREATE RENDERER
    public RedundancyImageProvider(RedundancyWizardModel model) {
	super();
	this.model = model;
    }

    public Image getImage(ElementView item) {
	// On the two port-selection steps every item keeps the base image.
	if(model.getCurrentStep() == model.getFirstPanel() || model.getCurrentStep()== model.getSecondPanel()) {
	    return super.getImage(item);
	}

	RedundancyRow selection = getSelection ();

	// Items that are not ports always keep the base image.
	if (!(item instanceof ModuleHolder))
	    return super.getImage(item);

		ModuleHolder port = (ModuleHolder)item;

	// Ports are matched by identity. If one port is both primary and secondary, "_b" is used.
	return (port == selection.getPrimary()) ? item.getContainerView ().loadImage("_b") :
	    (port == selection.getSecondary()) ? item.getContainerView ().loadImage("_c") :
	    item.getContainerView ().loadImage("_flat");
    }

    public RedundancyRow getSelection() {
	return model.getSelection();
    }
}
