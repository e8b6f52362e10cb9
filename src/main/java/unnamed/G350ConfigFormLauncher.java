/*
 * A configuration-form launcher for G350 elements. It opens a ConfigFormApp whose getTitleFor
 * gives fixed titles for media modules, DS1 WAN ports and PPP sessions, and defers to the default
 * for every other element.
 */
package unnamed;

import jaltatia.g350dm.element.wan.PortWAN_DS1;
import jaltatia.g350dm.element.wan.kernel.PPPSession;

public class G350ConfigFormLauncher extends ConfigFormLauncher {
	public GetSetItem createNew(DmControllerView port) {
		DebugPrinter.log("in createNew for ConfigFormAppLauncherG350");
		NamedElement element = (NamedElement)   FormLauncher.getSingleSelection(port);
        if (element == null)
        	return null;
        
        ConfigFormApp form = new ConfigFormApp() {
	    	
        	// The checks run in order, and the first matching type picks the returned title
        	// string.
        	public String getTitleFor(NamedElement element) {
			  	if (element instanceof jaltatia.g350dm.element.MediaModuleG350)
				  return "Module_Configuration_Chawk_MediaModule";				
				else if (element instanceof PortWAN_DS1)
					return "x330wan_e1t1_port";				
				else if (element instanceof PPPSession)
					return "ppp_session";
					
			  	return super.getTitleFor(element);
        	
			}								
	    };
	    
	    // This override does not catch exceptions from initialize, so they reach the caller of
	    // launch. A false return gives null, and nothing is opened.
	    if (!form.initialize(element, port))
	        return null;
		
		return form;
	}
}
