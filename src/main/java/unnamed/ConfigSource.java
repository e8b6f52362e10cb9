package unnamed;

import java.util.Vector;

public interface ConfigSource {
  /**
   * This may fail. Callers should only trust getInterfaces after a refresh completes without an
   * exception.
   */
  public abstract void refresh() throws Exception;

  /**
   * This is a raw Vector; its element type is left to the implementation.
   */
  public abstract Vector getInterfaces();

  /**
   * Applies the changes incurred by a panel.
   * 
   * @param list
   *            The array of <tt>ChangeRequest</tt> objects.
   * @param test
   *            The predicate used while applying the changes.
   * @throws Exception
   *             iff error occurs while applying updates.
   */
  public abstract void applyChanges(ChangeRequest[] list, Predicate test)
      throws Exception;
}
