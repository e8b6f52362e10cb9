package lucent.launch;

/**
 * Thrown by an applet's init when the user cancelled the start.
 */
public class CancelException extends Exception
{
    public CancelException() { super(); }

    public CancelException(String message) { super(message); }
}
