package unnamed;

/**
* This interface declares method stubs for handling <tt>String</tt>
* messages on the three levels info, warning and error.
*/

public interface StringHandler{
    /**
     * Implementations receive each message at exactly one of the three levels.
     */
    public void onInfo(String message);
    public void onWarning(String message);
    public void onError(String message);
}
