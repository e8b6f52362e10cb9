/*
 * Routes each ImageProvider query to the provider that getDelegate returns for that element, and
 * to the element's container view when it returns null. getDelegate is called afresh on every
 * query, so a subclass can choose a provider per element and per call.
 */
package unnamed;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Delegates to the provider from getDelegate, or else to the containerView of the element.
 */
public class DelegatingIconSource implements ImageProvider
{
	/**
	 * Always null here, so every query goes to the container view until a subclass overrides this.
	 */
	public ImageProvider getDelegate(ElementView element)
	{
		return null;
	}

	/**
	 * Bounds, location, visibility, shown state and label all follow the same
	 * delegate-or-container rule as the image.
	 */
	public Image getImage(ElementView element)
	{
		ImageProvider delegate = getDelegate(element);
		if (delegate != null) return delegate.getImage(element);
		return element.getContainerView().getImage(element);
	}

	public Rectangle getBounds(ElementView element)
	{
		ImageProvider delegate = getDelegate(element);
		if (delegate != null) return delegate.getBounds(element);
		return element.getContainerView().getBounds(element);
	}

	public Point getLocation(ElementView element)
	{
		ImageProvider delegate = getDelegate(element);
		if (delegate != null) return delegate.getLocation(element);
		return element.getContainerView().getLocation(element);
	}

	public boolean isVisible(ElementView element)
	{
		ImageProvider delegate = getDelegate(element);
		if (delegate != null) return delegate.isVisible(element);
		return element.getContainerView().isVisible(element);
	}

	public boolean isShown(ElementView element)
	{
		ImageProvider delegate = getDelegate(element);
		if (delegate != null) return delegate.isShown(element);
		return element.getContainerView().isShown(element);
	}

	public String getLabel(ElementView element)
	{
		ImageProvider delegate = getDelegate(element);
		if (delegate != null) return delegate.getLabel(element);
		return element.getContainerView().getLabel(element);
	}
}
