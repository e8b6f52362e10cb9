/*
 * Callback contract for passing an Exception to one handler method.
 */
package unnamed;

public interface ExceptionHandler
  {
  public abstract void onError(Exception e);
  }
