/*
 * Picks an icon and a label for an element from the status that a StatusManager reports. getImage
 * asks for the status and uses the superclass image when there is none. Otherwise it asks the
 * element's container view for an image named by a suffix. getLabel appends any fault text to the
 * description.
 */
package unnamed;

import java.awt.Image;

/**
 * class that uses a StatusManager to determine the image to paint for a given item
 *
 */
public class StatusIconProvider extends DelegatingIconSource
{
	public StatusManager provider = null;

	public StatusIconProvider(StatusManager stateProvider)
	{
		provider = stateProvider;
	}

	public Object lookupValue(NamedElement item)
	{
		return provider.computeStatus(item);
	}

	public Image getImage(ElementView item)
	{
		Object status = lookupValue(item);
		if (status == null) return super.getImage(item);
		String suffix = getIconSuffix(item, status);
		return item.getContainerView().getSuffixedImage(suffix);
	}

	public String getIconSuffix(ElementView item, Object state)
	{
		// This check runs before the status checks, so an admin-disabled module gets "_gr"
		// whatever its status is.
		if ((item instanceof ModuleHolder)&&AdminSecurityLabels.adminStatusDisable.equals(provider.getTargetStatus((ModuleHolder)item))) {
			return "_gr";
		}
		if (StatusConstants.okStatus.equals(state))
		{
			return "_gn";
		}
		else if (StatusConstants.warningStatus.equals(state))
		{
			return "_y";
		}
		else if (StatusConstants.fatalStatus.equals(state))
		{
			return "_r";
		}
		// A status that matches none of the three constants gives an empty suffix.
		return "";
	}

	public String getLabel(ElementView memberView)
	{
		String faultText = provider.getFaultText(memberView);
		// Example: the description "Pump" with the fault text "overheat" gives "Pump overheat",
		// and a null fault text gives just "Pump".
		if (faultText == null) return memberView.getDescription();
		return memberView.getDescription() + " " + faultText;
	}
}
