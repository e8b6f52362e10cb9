/*
 * View item that, when attached, builds a DynCacPanel for the view and hands that panel out
 * through getState. isOn and isEnabled both report false, and the refresh and event callbacks do
 * nothing.
 */
package unnamed;

public class DynCacTabModule implements GetSetItem {

	public ConfigPanel tab = null;
	public DmControllerView context = null;

    /**********************************************************************
    * attach
	*/
    public void attach(DmControllerView c) {

		context = c;
		tab = createTab(c);
    }

    /**********************************************************************
    * createTab
	*/
	public ConfigPanel createTab(DmControllerView c){
	
		// The panel constructor reads the view's SNMP session immediately, so the view must
		// already have its root element.
		return new DynCacPanel(c);
	}
	
	public ConfigPanel getState() {
		return tab;
	}
	
	public boolean isOn() { 
		return false;
	}
	
	public boolean isEnabled() { 
		return false;
	}

	public void refresh() {
	}

	public void onEvent(Binding e) {		
	}

	public PropertyView getStatusView() { 
		return null;
	}
}
