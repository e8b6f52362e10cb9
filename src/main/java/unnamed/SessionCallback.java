/*
 * Receives discovery's outcome; AbstractSnmpSession treats a null model as failure.
 */
package unnamed;

public interface SessionCallback
{
    public void onSessionComplete(SecurityModel sec_model,
                                  Exception e);
}
