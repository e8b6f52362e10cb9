/*
 * Wizard for creating or editing a WAN backup pairing. It holds the primary (source) and backup
 * (target) entries plus two integers that the steps treat as failure delay and secondary disable
 * delay. loadEntry sets the mode: with an entry the wizard edits it and fills its fields from the
 * backup model; with null it creates a new pairing and adds a step to pick the primary interface.
 * loadEntry must therefore run before createSteps. finish writes the settings through the backup
 * model in a task run by ViewUtils.runTask and then relaunches the backup interfaces filter, which
 * cancelling also does.
 */
package unnamed;

import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

import lucent.util.ViewUtils;

public class WanBackupWizard extends AppWizard {


	private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.wan.backup.wizard.WAN_WizardBackUp");

	/*
	 * Primary interface after selecting the source interface
	 */
	public WanBackupEntry sourceEntry = null;
	/*
	 * Backup interface selected by the user
	 */
	public WanBackupEntry targetEntry = null;
	/*
	 * Connection properties selected by the user
	 */
	public int frameMode = 0;
	public int vlanMode  = 0;
	/**
	 * The entry being edited; null means the wizard is creating a new pairing.
	 */
	public WanBackupEntry selectedEntry = null;

	public WanBackupWizard(DmControllerView context){
		super(context);
	}
	public boolean hasSelectedEntry(){
		return this.selectedEntry != null;
	}
	public void loadEntry(WanBackupEntry entry){
		this.selectedEntry = entry;

		if(this.selectedEntry != null) {
		  	// The entry's index gives the source and its key gives the target, both looked up in
		  	// the backup model. Mode becomes the VLAN mode and ordinal the frame mode. A null
		  	// entry leaves all of these unchanged.
		  	setSourceEntry(this.getWanModel().getBackupModel().findInterface(this.selectedEntry.getIndex()));
		    setTargetEntry(this.getWanModel().getBackupModel().findInterface(this.selectedEntry.getKey()));
		    setVlanMode(this.selectedEntry.getMode());
		    setFrameMode(this.selectedEntry.getOrdinal());
		}
	}
	/**
	 * In create mode Finish is always enabled. In edit mode it is off only while nothing differs.
	 * Example: an entry with key 4, mode 1 and ordinal 2 against target index 4, VLAN mode 1 and
	 * frame mode 2 gives false; changing the frame mode to 3 gives true. A null target also gives
	 * true.
	 */
	public boolean isDirty2(){
		// For EDIT, the Finish button is active if
		// the user made any changes.
		if(!this.hasSelectedEntry()) {
			return true;
		}
		if(this.targetEntry != null &&
		   this.selectedEntry.getKey() == this.targetEntry.getIndex() &&
		   this.selectedEntry.getMode() == this.vlanMode &&
		   this.selectedEntry.getOrdinal() == this.frameMode)
		{
		  		return false;
		}
		// Enable Finish //
		return true;
	}
	public WANModel getWanModel() {
		// The WANModel is looked up in the host's frame map by its Class, which is loaded once and
		// cached in wanModelClass.
		return (WANModel)getHost().getFrameMap().get(wanModelClass == null ?
		(wanModelClass = loadClass("jaltatia.g350dm.wan.WANModel")) : wanModelClass);
	}

	public void finish(){
		ViewUtils.runTask(new Runnable(){
			public void run(){
				try{
					InterfaceManager wanBkpManager = getWanModel().getBackupModel();
					// Edit mode replaces the existing settings and create mode sets new ones. Both
					// pass source index, target index, frame mode and VLAN mode in that order, so
					// source and target must both be set.
					if(hasSelectedEntry()){
						wanBkpManager.replaceInterfaceSettings(
						getSourceEntry().getIndex(),
										getTargetEntry().getIndex(),
						getFrameMode(),
										getVlanMode());
					} else {
					 	wanBkpManager.setInterfaceSettings(
						getSourceEntry().getIndex(),
										getTargetEntry().getIndex(),
						getFrameMode(),
										getVlanMode());
						}
					getWanModel().getSerialModel().refresh();

				} catch(Exception ex){
					// An exception with an empty message is shown with a fixed text; otherwise its
					// own message is shown. The error is logged in both cases.
					if("".equals(ex.getMessage())){
						ViewUtils.showMessage(getPanel(), "Failed to create Backup Interface.", "Message", 1);
					}else { ViewUtils.showMessage(getPanel(), ex.getMessage(), "Message", 1); }
					LOG.error("Failed in: finish ", ex);
				}
		 	}
		},
		getPanel());
		new BackupInterfacesFilter().launch(getHost(), true);
	}
	public WizardStep[] createSteps(){

		// Edit mode has four steps without PrimaryInterfacePanel; create mode has five.
		if(hasSelectedEntry()) {
		  	return new WizardStep[] {
				new WanBackupWelcomeStep(),
				new WanBackupSelectStep(),
				new BackupParamsPanel(),
				new BackupConfirmationPanel()
		   };
		} else {
		  	 return new WizardStep[] {
				new WanBackupWelcomeStep(),
				new PrimaryInterfacePanel(),
				new WanBackupSelectStep(),
				new BackupParamsPanel(),
				new BackupConfirmationPanel()
			};
		    }
	}
	public void notifyCancel() {
		new BackupInterfacesFilter().launch(getHost(), true);
	}

	// input/output methods
	public WanBackupEntry getSourceEntry(){
		return this.sourceEntry;
	}
	public WanBackupEntry getTargetEntry(){
		return this.targetEntry;
	}
	public String getSourceName(){
		if(this.sourceEntry == null) {
			return null;
		}
		return this.sourceEntry.toString();
	}
	public String getTargetName(){
		if(this.targetEntry == null) {
			return null;
		}
		return this.targetEntry.toString();
	}
	public Vector getAvailableTargets(){
		// Candidates depend on the current source, so the source entry should be set before this
		// is called.
		return this.getWanModel().getBackupModel().getCandidatesFor(this.getSourceEntry());
	}
   	public Vector getAllEntries(){
    	return this.getWanModel().getBackupModel().getFreeInterfaces();
	}
  	public int getFrameMode() {
  		 return this.frameMode;
	}
  	public int getVlanMode() {
		return this.vlanMode;
	}

  	public void setFrameMode(int frameMode){
		this.frameMode = frameMode;
	}
  	public void setVlanMode(int vlanMode){
		this.vlanMode = vlanMode;
	}
  	public void setSourceEntry(WanBackupEntry entry){
		this.sourceEntry = entry;
	}
  	public void setTargetEntry(WanBackupEntry entry){
		this.targetEntry = entry;
	}
	// the names the steps use: primary = source, backup = target, failure delay = frame mode,
	// secondary disable delay = vlan mode
	public WanBackupEntry getPrimaryInterface() { return getSourceEntry(); }
	public void setPrimaryInterface(WanBackupEntry entry) { setSourceEntry(entry); }
	public WanBackupEntry getBackupInterface() { return getTargetEntry(); }
	public void setBackupInterface(WanBackupEntry entry) { setTargetEntry(entry); }
	public Vector getInterfaces() { return getAllEntries(); }
	public int getFailureDelay() { return getFrameMode(); }
	public void setFailureDelay(int delay) { setFrameMode(delay); }
	public int getDisableDelay() { return getVlanMode(); }
	public void setDisableDelay(int delay) { setVlanMode(delay); }
  	/**
  	 * A missing class becomes NoClassDefFoundError, so getWanModel needs no checked handler.
  	 */
  	public static Class loadClass(String name){
		try {
			 return Class.forName(name);
		} catch (ClassNotFoundException ex){
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
     public static Log getLog(){
		return LOG;
	}

	/**
	 * Shared cache for the WANModel class key, filled on the first getWanModel call.
	 */
	public static Class wanModelClass;
}
