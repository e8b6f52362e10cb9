package unnamed;

import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

import java.awt.Image;

/**
 * The frame of the WAN channel-group wizard: opened by New in the channel-group popup of an
 * E1/T1 port (a new group on that port) and by Wizard in the channel group manager (the
 * selected group, or a new one).
 */
public class WanPortController implements GetSetItem {

	public WANWizard wizard = null;
	public DmControllerView context = null;

	public void attachWanPort(DmControllerView context, PortWAN port) {
		this.context = context;
		wizard = new WANWizard(context);
		wizard.applyPort(port);
	}

	public void attachChannelGroup(DmControllerView context, ChannelGroup group) {
		this.context = context;
		wizard = new WANWizard(context);
		wizard.applyChannelGroup(group);
		wizard.initialize();
	}

	public ConfigPanel getState() {
		return wizard;
	}

	public boolean isOn() {
		return false;
	}

	public boolean isEnabled() {
		return false;
	}

	public void refresh() {
	}

	public PropertyView getStatusView() {
		final AbstractItemImage itemImage = new AbstractItemImage(wizard) {
			public Image loadImage(ElementView element, WizardNavigator navigator, WizardStep step) {
				return null;
			}

			public ImageProvider getImageProvider(ElementView element) {
				return context.getDefaultView();
			}
		};
		final ConditionalAction clicks = new ConditionalAction(wizard, false);
		return new PropertyView() {
			public ImageProvider getRenderer() {
				return itemImage;
			}

			public ToolEventListener getEditor() {
				return clicks;
			}

			public boolean isReady() {
				return false;
			}
		};
	}

	public void onEvent(Binding binding) {
	}
}
