/*
 * Wraps a backup-interfaces table panel as a view item. attach builds the panel, gives it a
 * localized title and registers its help id under this item's table key. getState returns that
 * panel, and the remaining item callbacks return fixed values or do nothing.
 */
package unnamed;

import lucent.util.StringLoader;

public class BackupInterfacesModule implements GetSetItem {

	public static final String BACKUP_TITLE = StringLoader.getInstance().getString("Backup Interfaces");

	public BackupInterfacesPanel tab = null;

    /**********************************************************************
    * attach
	*/
    public void attach(final DmControllerView context) {
    	
		tab = new BackupInterfacesPanel() {
			public String getName() {
				return BACKUP_TITLE;
			}
		};
		
		tab.attach(context);
		HelpLauncher.setHelpId(tab.getPanel(), this.getTableKey());
    }
	
	/**
	 * Returns null until attach has run.
	 */
	public ConfigPanel getState() {
		return tab;
	}
	public boolean isOn() { 
		return true;
	}
	public boolean isEnabled() { 
		return false;
	}
	public void refresh() {
	}
	public PropertyView getStatusView() { 
		return null;
	}
	public String getTableKey() {
		return "backup_table";
	}
	public void onEvent(Binding e) {		
	}

}
