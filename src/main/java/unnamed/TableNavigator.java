/*
 * Moves a current row position and selects, extends or clears ranges of rows given by start and
 * end index.
 */
package unnamed;

public interface TableNavigator {

  public void moveTo(int rowIdx);

  public boolean hasNext();

  public void moveNext();

  public void movePrevious();

  public void selectRange(int sIdx, int eIdx);

  public void extendSelection(int sIdx, int eIdx);

  public void clearRange(int sIdx, int eIdx);

}
