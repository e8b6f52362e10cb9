/*
 * Interface for sources that fetch rows as Vectors and test for entries.
 */
package unnamed;

import java.util.Vector;

public interface RowSource {
    Vector fetchRows(int yieldLimit);
    Vector fetchRowsChecked(int yieldLimit, boolean useList);
    boolean hasEntry(ValueCache id, int validPads);
}
