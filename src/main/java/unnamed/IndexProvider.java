/*
 * Supplies the integer index that rows append to their OIDs when they are built.
 */
package unnamed;

public interface IndexProvider {

  public int getIndex();
}
