/*
 * Front end for the WAN data of one managed device: it owns a SerialManager for channel groups and
 * an InterfaceManager for backup interfaces. initialize, run lazily by learnSerials, attaches both
 * to the SNMP session of the controller's root element. Each constructor call replaces the static
 * instance. Learn methods log failures and return false; edit methods delegate to the managers and
 * then ask the controller to refresh the affected tree node.
 */
package jaltatia.g350dm.wan;

import jaltatia.g350dm.element.wan.ModuleWAN;
import jaltatia.g350dm.element.wan.PortWAN;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import unnamed.BaseValueHolder;
import unnamed.Binding;
import unnamed.DmControllerView;
import unnamed.InterfaceManager;
import unnamed.NamedElement;
import unnamed.SerialManager;
import unnamed.TreeUtils;
import unnamed.WanBackupEntry;

public class WANModel {

	public boolean initialized = false;
	
    public InterfaceManager backupModel = null;
	public SerialManager serialModel = null;
	
    private static final Log LOG = LogManager.getLogger( "jaltatia.g350dm.wan.WANModel" );
	
	public DmControllerView elementManager = null;

	public static WANModel instance = null;
	
	public WANModel(DmControllerView master) {
		elementManager = master;
		serialModel = new SerialManager(this);
		backupModel = new InterfaceManager();
		instance = this;
	}
	
	public void initialize(){
		SNMP_Session session = elementManager.getRootElement().getConnection().getSession();
		serialModel.attachSession(session);
		backupModel.initialize(session, serialModel);
		initialized = true;
	}
	
	public static WANModel getInstance(){
	    return instance;
	}
	
	public ModuleWAN[] getModules(){
	    return (ModuleWAN[]) TreeUtils.descendantsOfType(
	            elementManager.getRootElement(), ModuleWAN.class ).toArray( new ModuleWAN[0] );
	}
		
	/**
	 * Initializes on the first call, then learns channel groups; any exception is logged and
	 * turned into false rather than propagated.
	 */
	public boolean learnSerials() {
	    if ( !initialized ) initialize();
		boolean retVal = false;
		try {
			getSerialModel().learnChannelGroups();
			retVal = true;
		} catch (Exception ex) {
			LOG.error("Failed to learn Serials", ex);
		}
		return retVal;
	}

    /**
     * Unlike learnSerials, this does not call initialize itself; failures are logged and reported
     * as false.
     */
    public boolean learnBackupInterfaces() {
        boolean retVal = false;

        try {
            getBackupModel().load();
            retVal = true;
        } catch (Exception ex) {
            LOG.error("Failed to learn Backup Interfaces", ex);
        }
        return retVal;
    }

    
	// ******** Channel Groups *********
	
	public ChannelGroup findChannelGroup(ChannelGroup channelgroup) {
		int moduleNumber = channelgroup.getModuleNumber();
		int portNumber = channelgroup.getPortNumber();
		Integer i = new Integer(channelgroup.getNumber());
		// Lookup is by group number alone, which is also what ChannelGroup equality compares.
		return getSerialModel().getChannelSource().getGroupByNumber(i);
	}

	public void addChannelGroup(Vector channels, String label, 
			PortWAN port, Integer speedFactor, Integer bandwidth) throws Exception {
		getSerialModel().createChannelGroup(channels, label,
				port.getModuleNumber(), port.getPortId(), speedFactor, bandwidth);
	    notifyChanged(port);
	}

	/**
	 * Returns the name of the first module whose number matches, or "E1/T1" when none does.
	 */
	public String findModuleName(int number) {
	    ModuleWAN[] mods = getModules();
	    for (int i = 0; i < mods.length; i++) {
	        if (mods[i].getModuleNumber() == number) {
	            return mods[i].getModuleName();
	        }
	    }
	    return "E1/T1";
	}
	public String getShelfPrefix(int number) {
	    return findModuleName(number);
	}

	public void updateChannelGroup(ChannelGroup channelGroup, Vector channels,
			String groupName, Integer state, Integer bandwidth) throws Exception {
	    channelGroup.getModule().updateGroup(channelGroup, channels, state, groupName, bandwidth);
	    notifyChanged(channelGroup);
	}

	public void deleteChannelGroup(ChannelGroup selection) throws Exception{
		// Deleting a group means deleting its port through that port's own device model, so the
		// group needs a port set.
		selection.getPort().getDeviceModel().deletePort(selection.getPort());
        notifyChanged(selection);
	}
	
	public void removeItem(WanBackupEntry wb) throws Exception {
        wb.getModel().deleteInterface(wb);
	}

	
	/**
	 * A PortWAN refreshes its own node; anything else is cast to ChannelGroup and refreshes the
	 * module whose number equals the group's module number, or the root element when no module
	 * matches.
	 */
	public void notifyChanged( NamedElement selection ) {
	    if ( selection instanceof PortWAN ) {
		    NamedElement mode = selection;        
		    elementManager.onTreeChanged(new Binding(this, mode));
	    }
	    else {
	    	// refresh the module that holds the channel group, or the whole tree if none matches
	    	ModuleWAN target = null;
		    ModuleWAN[] mods = getModules();
		    for (int i = 0; i < mods.length; i++) {
		        if (mods[i].getModuleNumber() == ((ChannelGroup)selection).getModuleNumber()) {
		        	target = mods[i];
		        	break;
		        }
		    }
		    BaseValueHolder node = target == null ? elementManager.getRootElement() : target;
		    elementManager.onTreeChanged(new Binding(this, node));
	    }
	}
		
	public Vector getChannelGroups() {
		return getSerialModel().getChannelSource().copyGroups();
	}

	public Vector getBackupInterfaces() {
		return getBackupModel().getBackupInterfaces();
	}
	
	public SerialManager getSerialModel(){
		return serialModel;
	}
	
	public InterfaceManager getBackupModel() {
        return backupModel;
    }


}
