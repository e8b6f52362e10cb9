package unnamed;

/**
 * Called by the Countdown when a scheduled timeout expires.
 */
public interface TimeoutListener {
    public void onTimeout(Object timeoutID);
}
