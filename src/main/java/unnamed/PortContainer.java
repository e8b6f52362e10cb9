/*
 * Contract for mapping element views and tree nodes to port ids, indices and rack and shelf
 * positions, and for iterating contained card nodes.
 */
package unnamed;

import java.util.Iterator;

public interface PortContainer {

  public int getPortId(Object obj);
  public int getIndex(Object obj);
  public boolean isCard(Object obj);
  public boolean accepts(Object obj);
  public Iterator iterator2();
  public boolean contains(ElementView view);
  public boolean isPositioned(ElementView view);
  public int getRack(ElementView view);
  public int getShelf(ElementView view);
}
