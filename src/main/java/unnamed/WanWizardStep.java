/*
 * Base for WAN wizard steps. It casts the generic wizard to WANWizard and exposes the wizard's
 * port, group name and model. describe turns a null element into an empty string, so getPortName
 * gives "" when no port is set.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public abstract class WanWizardStep extends WizardStepBase {
	
	private static final Log log = LogManager.getLogger("jaltatia.g350dm.wan.wizard.WAN_WizardStep");
	
	public String describe( final NamedElement x ) {
		if ( x == null ) {
			return "";
		} else {
			return x.getName();
		}
	}
	
	public WANWizard getWizard() {
		// Throws ClassCastException if the step is attached to a wizard of another type.
		return (WANWizard) super.getWizard();
	}

	public WANWizard getWanWizard() {
		WANWizard wiz = (WANWizard) getWizard();
		return wiz;
	}
	
	public String getPortName() {
		return describe( getPort() );
	}	
	
	public PortWAN getPort(){
		if(getWanWizard()==null && log.isDebugEnabled())
			log.debug("WAN Wizard is null!!!!");
		// This step needs a non-null wizard.
		return getWanWizard().getPort();
	}
	
	public String getWizardName(){
		return getWanWizard().getGroupName();
	}
	
	public WANModel getModel() {
		return getWanWizard().getWanModel();
	}

}
