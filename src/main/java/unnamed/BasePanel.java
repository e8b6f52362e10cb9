package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JPanel;

/**
 * Provides methods and properties common to all form panels.
 */
public abstract class BasePanel extends JPanel {
	/**
	 * Null until setViewModel is called; setTitle tolerates that, but canAccess and the pick
	 * listener would fail on it.
	 */
	public FormField viewModel;
	public String title;
	
	public BasePanel() {
		// Default title shown until setTitle is called.
		this.title = "N/A";
	}
	
	/**
	 * Sets the information model that will allow the panel to manage ids
	 * and validate values.
	 */
	public void setViewModel(FormField model) {
		this.viewModel = model;
	}
	
	public FormField getViewModel() {
		return viewModel;
	}
	
	/**
	 * Sets the title text for this page and pushes the view model's value.
	 */
	public void setTitle(String value) {
		title = value;
		// Any failure, including a view model not yet set, is swallowed so the title is still
		// stored.
		try {
			viewModel.pushValue(false);
		}
		catch (Throwable e) {
		}
	}
	
	/**
	 * Gets the title for this page panel.
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * Dispatches the command with its arguments and flags.
	 */
	public abstract void dispatch(String command, Object argument, Object[] arguments, boolean flag1, boolean flag2, boolean flag3);
	
	/**
	 * Initialization from the specified object.
	 * @return a flag indicating whether the object was accepted
	 */
	public boolean canAccess(Object item) {
		// Requires a view model; the result is whatever it reports about accepting the item.
		return getViewModel().setItemValue(item);
	}
	
	/**
	 * Returns a flag indicating whether a form is static or editable.
	 */
	public boolean isEditable() {
		return true;
	}
	
	/**
	 * One listener shared by every panel. A pick anywhere inside a panel climbs the parent chain
	 * to the nearest BasePanel and logs its item's description. A pick outside any panel logs
	 * nothing.
	 */
	public static PickListener popupListener = new PickListener() {
		public void onPick(Component component, Point p) {
			while (component != null) {
				if (component instanceof BasePanel) {
					break;
				}
				
				component = component.getParent();
			}
			
			if (component instanceof BasePanel) {
				BasePanel panel = (BasePanel)component;
				LogManager.getDefaultLog().info(panel.getViewModel().getItem().describe());
			}
		}
	};
	
	static {
		(CursorPicker.getInstance()).addListener(popupListener);
	}
}
