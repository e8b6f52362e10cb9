package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws the elements of the chassis view while a wizard is open: the image the wizard's current
 * step gives for an element, else the image of the provider given for it.
 */
public abstract class AbstractItemImage implements ImageProvider {
	public WizardNavigator navigator = null;

	public AbstractItemImage(WizardNavigator navigator) {
		this.navigator = navigator;
	}

	public abstract Image loadImage(ElementView element, WizardNavigator navigator, WizardStep step);

	public abstract ImageProvider getImageProvider(ElementView element);

	public Image getImage(ElementView element) {
		Image image = loadImage(element, navigator, navigator.getCurrentStep());
		return image != null ? image : getImageProvider(element).getImage(element);
	}

	public Rectangle getBounds(ElementView element) {
		return getImageProvider(element).getBounds(element);
	}

	public Point getLocation(ElementView element) {
		return getImageProvider(element).getLocation(element);
	}

	public boolean isVisible(ElementView element) {
		return getImageProvider(element).isVisible(element);
	}

	public boolean isShown(ElementView element) {
		return getImageProvider(element).isShown(element);
	}

	public String getLabel(ElementView element) {
		return getImageProvider(element).getLabel(element);
	}
}
