package lucent.launch;

/**
 * Told of the progress of a launch; the launchers pass it on to the applets they start.
 */
public interface ProgressListener
{
}
