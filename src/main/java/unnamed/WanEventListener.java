package unnamed;

/**
 * Listener for WAN events.
 * 
 */
public interface WanEventListener {

    /**
     * Response to elements or other sources of WAN events.
     * 
     * @param binding
     *            The change information.
     */
    public abstract void onEvent(Binding binding);
}
