/*
 * Shows one DHCP pool's settings as a form of labeled fields, each bound to a configuration item
 * looked up by key. Loading runs the inherited form load, then builds a PoolConfigTab from this
 * panel and the pool dialog model, places that tab's panel at the bottom edge and applies its
 * changes.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;

/**
 * PoolConfigPanel creates panel for the pool settings.
 */

public class PoolConfigPanel extends FieldPanelForm {

    /**
     * Dialog model passed to each PoolConfigTab that load creates.
     */
    private DhcpPoolDialog poolModel = null;

    public SNMP_Session snmpSession;

	public PoolConfigTab configPanel;

    public PoolConfigPanel(SNMP_Session session1, DhcpPoolDialog dhcpPoolModel) {
	 	 poolModel = dhcpPoolModel;
    	 snmpSession = session1;
    }

    public String getTitle() {
    	return "DHCP Server - Pool Config Options";
    }


    public void load(Configuration[] config) throws Exception{
		super.load(config);
		// Each load call builds a new tab and overwrites configPanel with it.
		configPanel = new PoolConfigTab(this, poolModel);
		
		panel.add(configPanel.getPanel7(), BorderLayout.SOUTH);
		configPanel.applyChanges();
    }


    public FormField[] createFields(Configuration[] configurations) {

    // Only configurations[0] is read, so an empty array throws ArrayIndexOutOfBoundsException.
    // Start, end and gateway addresses go through the IP converter, lease time is converted as a
    // long, and the other fields use no converter.
    FormField field[] ={
			new FormField(ConfigLabels.NAME_LABEL, 
			    		  configurations[0].getComponent(ConfigKeys.POOL_NAME),
						         new LabeledTextField()),
			new FormField(ConfigLabels.MODE_HEADER, 
			    		  configurations[0].getComponent(ConfigKeys.POOL_STATUS),
						         new LabeledComboBox()),
			new FormField(ConfigLabels.START_LABEL, 
			    		  configurations[0].getComponent(ConfigKeys.START_ADDRESS),
			    		  AddressConverters.ipConverter,
						         new LabeledTextField()),
			new FormField(ConfigLabels.END_LABEL, 
								configurations[0].getComponent(ConfigKeys.END_ADDRESS),
								AddressConverters.ipConverter,
				        new LabeledTextField()),
			new FormField(ConfigLabels.LEASE_LABEL, 
								configurations[0].getComponent(ConfigKeys.LEASE_TIME),
								ValueConverter.LONG,
						        new LabeledTextField()),
			new FormField(ConfigLabels.CLIENT_ID_LABEL,
				configurations[0].getComponent(ConfigKeys.CLIENT_ID),
				new LabeledTextField()),
			new FormField(ConfigLabels.DESCRIPTION_LABEL,
			  configurations[0].getComponent(ConfigKeys.DESCRIPTION),
			  new LabeledTextField()),
      new FormField(ConfigLabels.GATEWAY_LABEL,
			  configurations[0].getComponent(ConfigKeys.GATEWAY),
        AddressConverters.ipConverter,
			  new LabeledTextField()),
			new FormField(ConfigLabels.VENDOR_LABEL,
			  configurations[0].getComponent(ConfigKeys.VENDOR),
			  new LabeledTextField())
	    
	    };
    	return field;
    }

}
