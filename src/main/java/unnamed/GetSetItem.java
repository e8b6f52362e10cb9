/*
 * Contract for a toolbar item tied to a configuration panel and a status view.
 */
package unnamed;

public interface GetSetItem extends WanEventListener
{
	ConfigPanel getState();

	public boolean isOn();

	boolean isEnabled();

	void refresh();

	PropertyView getStatusView();
}
