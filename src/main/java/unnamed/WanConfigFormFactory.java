/*
 * Opens a configuration form for a target element. setTarget stores the target and launches
 * through the controller, and createNew builds the form. createNew returns null when there is no
 * target, when the target is not a NamedElement, or when initialization fails. The form closes
 * itself on an event whose target subtree has no port channel group that contains the form's
 * channel group.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortChannelGroup;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

import java.util.Vector;

public class WanConfigFormFactory extends FormLauncher {

	public DmControllerView controller=null;
	public Object target=null;

	public WanConfigFormFactory(DmControllerView view) {
		this.controller=view;
	}
	
	public void setTarget(Object target)
	{
		this.target=target;
		// The target is stored before launching, because createNew returns null while target is
		// null.
		super.launch(controller, false);
	}
	
	public boolean canHandle(GetSetItem child, DmControllerView parent) {
		return false;
	}

	public GetSetItem createNew(DmControllerView parent) {
		DebugPrinter.log("in createNew for config-form-WAN");
		
		if (target==null)
			return null;

		ConfigFormApp applet 	= new ConfigFormApp() {

			// This field shadows the factory's controller. initialize fills it with the view it
			// receives, and closeFrame in onEvent uses it.
			public DmControllerView controller=null;
			public boolean initialize(NamedElement object, DmControllerView controller) {
				super.initialize(object, controller);
				this.controller=controller;
				return true;
			}
			
			public String getTitleFor(NamedElement obj) {
				return "ppp_session";
			}

			public void onEvent(Binding btn) {

				// Events are ignored unless the form's element is a ChannelGroup.
				if (!(getElement() instanceof ChannelGroup))
					return;

				ChannelGroup chanGroup=(ChannelGroup) getElement();
				Vector wanPortGroups= TreeUtils.descendantsOfType( btn.target, PortChannelGroup.class );

				for (int i =0;i<wanPortGroups.size();i++) {
					PortChannelGroup wanPortGroup=(PortChannelGroup)wanPortGroups.get(i);
					// Finding one containing group is enough to keep the form open.
					if (wanPortGroup.retrieveChannelGroups().contains(chanGroup))
						return;
				}
				
				// no port channel group holds this channel group, so close the form
				controller.closeFrame(this,false);
				return;
			}
		};

		if (!(target instanceof NamedElement)) {
			return null;
		}
		
		boolean initOK = applet.initialize((NamedElement) target,
											parent);
		if (!initOK) {
			return null;
		}
			
		return applet;
	}
}
