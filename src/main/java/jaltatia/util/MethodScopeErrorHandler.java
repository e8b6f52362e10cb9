package jaltatia.util;

/**
 * Told of each error a method meets on its way, so that the method can go on and its caller
 * sees all of them afterwards (ErrorBundle collects them).
 */
public interface MethodScopeErrorHandler {

    public void errorOccurred(Exception e);
}
