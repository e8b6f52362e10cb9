/*
 * Form for creating a DHCP pool, with one text field that edits the pool name from the first
 * configuration. Each load adds the button panel of a new NewPoolConfigDialog below the fields.
 * applyTo sends the new pool to the device over the SNMP session in two set requests, then reloads
 * every configuration and resets the form.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class DhcpPoolForm extends FieldPanelForm {

	public NewPoolConfigDialog poolDialog ;
	public SNMP_Session session;
	
	public DhcpPoolDialog owner;

	public DhcpPoolForm(SNMP_Session session,
		DhcpPoolDialog owner) {
		this.owner=owner;
		this.session=session;
	}

	public SNMP_Session getSession(){
		return session;
	}

	public String getTitle() {
		return "DHCP Server - New Pool";
	}

	public void load(Configuration[] cfgArr) throws Exception {
		super.load(cfgArr);
		
		// A new dialog is built on each load call, replacing the previous one, and its buttons go
		// on the "South" edge of the panel.
		poolDialog= new NewPoolConfigDialog(this,owner);
		panel.add(poolDialog.getButtonPanel(),"South");
	}

	public FormField[] createFields(Configuration[] configurations) {
		return new FormField[] {
			new FormField(ConfigLabels.NAME_LABEL,
			configurations[0].getComponent(PoolStrings.poolName),
			new LabeledTextField())};
	}

    /**
     * Creates the pool on the device, sets its name and then reloads
     * the configurations.
     */
	public void applyTo(ExceptionHandler exceptionHandler) throws Exception {

		Configuration[] configurations = this.configurations;
		
		// Both OIDs end with this index's text, so the value 4 and the name are written under the
		// same index.
		Object indexObj = configurations[0].getProperty(PoolStrings.poolIndex);
		String sPrefix = "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.15.";
		Vector vec = new Vector();
		VarBind vb = new VarBind(sPrefix+indexObj.toString());
		Integer integ = new Integer(4);//create and wait state	
		vb.setValue(integ);
		vec.add(vb);
		
		getSession().sendRequest(SnmpRequest.ofVarBinds(vec));
		vec.clear();	
		
		Object nameObj = configurations[0].getProperty(PoolStrings.poolName);
		sPrefix = "1.3.6.1.4.1.6889.2.1.16.2.2.1.1.5.";
		vb = new VarBind(sPrefix + indexObj.toString());
		vb.setValue(nameObj.toString());
		vec.add(vb);
		
		// The name goes out as its own request after the first one, not batched with it.
		getSession().sendRequest(SnmpRequest.ofVarBinds(vec)); 

		for (int i = 0;i<configurations.length;i++) {			
			configurations[i].loadFrom(exceptionHandler);			
		}
		reset();
	}

}
