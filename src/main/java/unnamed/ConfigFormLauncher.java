/*
 * Opens a configuration form for the single selected element. An open ConfigFormApp is reused only
 * when it belongs to that same element object. Otherwise a new ConfigFormApp is initialized for
 * the element.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public class ConfigFormLauncher extends FormLauncher {
    private static final Log log = LogManager.getLogger("jaltatia.dm.config.form.app.ConfigFormAppLauncher");
    
	public boolean canHandle(GetSetItem g, DmControllerView port) {		
		if (!(g instanceof ConfigFormApp)) return false;
		Object element = FormLauncher.getSingleSelection(port);
      	// Compares by identity, so an equal but distinct element object does not count as a match.
      	return (((ConfigFormApp)g).getElement() == element);
	}

	public GetSetItem createNew(DmControllerView port) {
		if (log.isDebugEnabled()) log.debug("in createNew for config-form");
		BaseValueHolder element = (BaseValueHolder) FormLauncher.getSingleSelection(port);
		
        // No selection or a multiple selection gives null, and nothing is opened.
        if (element == null)
        	return null;
		ConfigFormApp form = new ConfigFormApp();
		try {
			if (form.initialize(element, port))
			{
				return form;
			}
			else return null; 
		}
		catch (Exception e) {
			// a form that fails to initialize is not shown
		}
		// Reached only when initialize throws. The exception is discarded, and the caller sees the
		// same null as for a failed initialize.
		return null;
	}
}
