package jaltatia.util.table;

/**
 * Callback for events of asynchronous operations, such as applying table changes.
 */
public interface StatusListener
{
	/**
	 * When an event for an asynchronous operation arrives
	 * it is passed to this method
	 * @return Whether the event was used by the application
	 */
	public boolean incomingEvent(Object p_event); 
}
