/*
 * Callback contract for showing busy, failure and idle states, each with a message.
 */
package jaltatia.util;

public interface ActivityFeedbackDisplayer {
    
    public void showBusy(String message);
    public void showFailure(String message);
    public void showIdle(String message);
        
}
