/*
 * Builds the "Modem" form for the modem port. createModemForm loads a ModemPortConfig into a new
 * form and wraps it as the only tab of an untitled TabbedConfigPanel. When fields are created, one
 * SNMP Get reads a state value. State 1 shows init string, dialer status and connection speed;
 * other states and failed reads show only the first two.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class ModemPortForm extends FieldPanelForm {
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.wan.form.ConfigFormPortUSB");
    /**
     * Base OID for the state read. The port index is appended after a dot.
     */
    public static String modemOidPrefix = ".1.3.6.1.2.1.31.1.1.1.17";
    
    /**
     * Load errors are printed and swallowed, so a panel is returned even if loading failed.
     */
    public static ConfigFormModel2 createModemForm(ModemPortConfig modemConfig)
    {
        modemConfig.getPortIndex();
     
        final ModemPortForm form1 = new ModemPortForm();
       
        try
        {    
        	form1.loadConfiguration(modemConfig);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        ConfigFormModel2 form2 = null;
        
        
        // The wrapper has an empty title and holds just this one form.
        return new TabbedConfigPanel(new ConfigFormModel2[] {form1}) {
            public String getTitle()
            {
                return "";
            }
        };
    }
    /**
     * The help id is attached after the superclass has loaded the configuration and built the
     * panel.
     */
    public void loadConfiguration(Configuration config) throws Exception {
        super.loadConfiguration(config);
        HelpLauncher.setHelpId(getPanel(), "Modem_Configuration");        
    }

    public String getTitle() {
        return "Modem";
    }
    
    
    /**
     * Find Modem state.
     */
    private static Integer getModemState(SnmpConfigItem config) {  	
    	// The configuration must be a ModemPortConfig. Anything else throws ClassCastException.
    	ModemPortConfig modemConfig = (ModemPortConfig) config;
    	int index = modemConfig.getPortIndex();
        
    	Vector varBinds = new Vector();
    	
    	// With index 7, for example, the requested OID is ".1.3.6.1.2.1.31.1.1.1.17.7".
    	VarBind vbGetModemState = new VarBind(modemOidPrefix + "." + index);
    	SnmpRequest getModemStateReq = new SnmpRequest("Get");
    	varBinds.add(vbGetModemState);
    	getModemStateReq.setVarBinds(varBinds);

    	try {
    		jaltatia.snmp.SNMP_Session session = config.getSession();
    		ResponseEvent getHubResp = session.send(getModemStateReq);

    		// Only SnmpException is caught. A non-Integer value or an empty result list throws out
    		// of this method.
    		Integer modemState = (Integer)
    		(((VarBind) getHubResp.getResults().get(0)).getValue());
    		return modemState;
    	}
    	catch (SnmpException ex) {
    		ex.printStackTrace();
    	}

    	return null;
    }
    
    public FormField[] createFields(Configuration[] config)
    {  
    	// Only config[0] is read, both for the state query and for every field's component.
    	Integer modemState = getModemState((SnmpConfigItem)config[0]);
    	if(modemState != null)	
    	{
    		// Only state 1 adds the connection-speed field. Other values and null produce the same
    		// two fields.
    		if(modemState.intValue() == 1)
    		{
    			return new FormField[] {
                        //Status
    					new FormField(PortFieldLabels.modemInitString, config[0].getComponent(DeviceLabels.confStringLabel), new LabeledTextField()),
                        new FormField(PortFieldLabels.operationalStatusDialer, config[0].getComponent(DeviceLabels.operStatusLabel), new LabeledTextField()),
                        new FormField(PortFieldLabels.connectionSpeed, config[0].getComponent(DeviceLabels.ifSpeedLabel), new LabeledTextField()),
    		        }; 
    		}
    		else
    		{
    			return new FormField[] {
    					//Status
    					new FormField(PortFieldLabels.modemInitString, config[0].getComponent(DeviceLabels.confStringLabel), new LabeledTextField()),
    					new FormField(PortFieldLabels.operationalStatusDialer, config[0].getComponent(DeviceLabels.operStatusLabel), new LabeledTextField()),

    			};     			
    		}
    	}
    	else
    	{
    		return new FormField[] {
    				//Status
    				new FormField(PortFieldLabels.modemInitString, config[0].getComponent(DeviceLabels.confStringLabel), new LabeledTextField()),
    				new FormField(PortFieldLabels.operationalStatusDialer, config[0].getComponent(DeviceLabels.operStatusLabel), new LabeledTextField()),
    		};	
    	}
    	
    }
    
   
}
