/*
 * A menu action that opens the port redundancy form for G350 chassis roots. It registers itself
 * with the session's value cache so that any configuration change triggers refresh. The action
 * model launches the form, clears the current mode and refreshes the view, in that order.
 */
package unnamed;

import jaltatia.g350dm.element.ChassisG350;

import java.util.Vector;

public class PortRedundancyMenuItem extends MenuButtonAction implements ConfigChangeListener {

    public static String title = "Port Redundancy";
    
    public RedundancyLauncher redundancyLauncher = new RedundancyLauncher();
    
    public ValueCache redundancyForm;
    
    public PortRedundancyMenuItem(final DmControllerView controller) {
        super(title, "redund.gif", "redund.gif", title, false);

        // Registration happens in the constructor and nothing here removes it, so the cache keeps
        // this item as a listener.
        controller.getRootElement().getContext().getSession().getValueCache().addListener(this);
        
        // Despite its type, this field holds the session's shared value cache, the same object the
        // item just registered with.
        redundancyForm = controller.getRootElement().getContext().getSession().getValueCache();
        
        super.setModel(new AbstractSetting(title) {
            public void refresh() {
                redundancyLauncher.launch(controller, true);
                controller.getModeManager().setCurrent((AbstractSetting) null);
                controller.refreshView();                
            }
            // The item is visible only when the root element is a ChassisG350.
            public boolean isVisible() {
                if (controller.getRootElement() instanceof ChassisG350)
                    return true;                 
                return false;                
            }
        });
    }

	/**
	 * Every change notification calls refresh, whatever the indices, column or value.
	 */
	public void onConfigChanged(Vector indices, String columnName, Object value) {
		refresh();
	}
}
