/*
 * Form titled Dynamic CAC with three text fields: status, rbblKbps and last update seconds. Each
 * field pairs a unit label from StatusUnitStrings with the matching component of the first
 * configuration.
 */
package unnamed;

import jaltatia.config.Configuration;

/**********************************************************************
*DynCacConfigForm.java
**********************************************************************/
public class DynCacConfigForm extends FieldPanelForm {
	
	public DynCacConfigForm() {
	}
	
    /**********************************************************************
    * getTitle
	*/
	public String getTitle() { 
		return "Dynamic CAC";
	}
	
    /**********************************************************************
    * createFields
	*/
	public FormField[] createFields(Configuration[] configuration) {

		// Only configuration[0] is read; an empty array throws ArrayIndexOutOfBoundsException, and
		// that entry must supply all three components.
		return 
			new FormField[] {
				
				new FormField(StatusUnitStrings.status, 
					configuration[0].getComponent(StatusStrings.status), 
					new LabeledTextField()),
	
				new FormField(StatusUnitStrings.rbblKbps, 
					configuration[0].getComponent(StatusStrings.rbblKbps), 
					new LabeledTextField()),
					
				new FormField(StatusUnitStrings.lastUpdateSec, 
					configuration[0].getComponent(StatusStrings.lastUpdateSec), 
					new LabeledTextField())
			};
	}
}
