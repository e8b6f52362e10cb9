package unnamed;

import java.util.Vector;

/**
 * The error bundle of the configuration forms: collects the exceptions reported to it
 * as an ExceptionHandler.
 */
public class ErrorBundle extends jaltatia.util.ErrorBundle implements ExceptionHandler {

    public ErrorBundle() {
        super();
    }

    public ErrorBundle(Exception e) {
        super(e);
    }

    public void onError(Exception e) {
        errorOccurred(e);
    }

    public Vector getExceptions() {
        return getAllErrors();
    }
}
