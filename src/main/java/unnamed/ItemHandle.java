package unnamed;

/**
 * Callers read the label and the enabled and visible flags. refresh is where implementations
 * update the gui.
 */
public interface ItemHandle
{
	String getLabel();

	/**
	 * do the update or initialization of the gui.
	 */
	void refresh();

	/**
	 * @return true if the item is enabled
	 */
	boolean isEnabled();

	/**
	 * @return if true, the item is visible
	 */
	boolean isVisible();

	ActionState getItemType();
}
