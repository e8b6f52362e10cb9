package jaltatia.util.table;

import java.util.Vector;

/**
 * Interface which should be implemented by a non generic
 * network data handler
 */
public interface NetworkHandler
{
	public void loadDataFromNetwork() throws Exception;
	public Vector getData();
	/**
	 * Applies a batch of change requests; the listener receives asynchronous events.
	 */
	public void applyChanges(ChangeRequest p_changes[], StatusListener p_statusListener) throws Exception;
}
