package unnamed;

import java.io.Serializable;

/**
 * An action that can be cloned and executed.
 */
public abstract class Executable
  implements Cloneable, Serializable
{
  /**
   * Override clone to be public and not throw a checked exception.
   */
  public Object clone()
  {
      try
      {
          return super.clone();
      }
      catch (Exception e)
      {
          // This cannot normally happen because the class is Cloneable. If it did, callers would
          // get null instead of an exception.
          return null;
      }
  }

  /**
   * Override this method to run the action.
   * @return the resulting ConnectionOptions
   */
  public abstract ConnectionOptions execute() throws Exception;
}
