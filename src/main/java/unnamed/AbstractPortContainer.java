/*
 * Finds module-holder nodes below a container element and gives each a position, using the module
 * number as rack and the holder's index as shelf. Any object that is not a ModuleHolder maps to
 * -1, which isPositioned treats as unplaced. Subclasses supply accepts to choose which holders
 * belong.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractPortContainer implements PortContainer {
  public NamedElement container = null;
  
  public AbstractPortContainer(NamedElement container) {
    this.container = container;
  }
  
  /**
   * Shared filter that admits ModuleHolder instances only.
   */
  public static NodeFilter cardFilter = new NodeFilter() {
  
    public boolean accept(Object obj2) {
      return obj2 instanceof ModuleHolder; 
    }
  
  };
  
  /**
   * Passes the container and cardFilter to TreeUtils.descendants, so the iterator yields only
   * holder nodes.
   */
  public Iterator iterator2() {
    return TreeUtils.descendants(container, AbstractPortContainer.cardFilter).iterator();
  }
  
  public int getPortId(Object n) {
    if(n instanceof ModuleHolder) {
      return ((ModuleHolder)n).getIndex();
    } 
    return -1;
  }
  public int getIndex(Object n) {
    if(n instanceof ModuleHolder) {
      return ((ModuleHolder)n).getModule().getNumber();
    } 
    return -1;
  
  }
  public boolean isCard(Object n) {
    return n instanceof ModuleHolder;
  }
  
  public abstract boolean accepts(Object n);

  // a port of the VLAN view in the chassis view: rack = slot, shelf = port
  public boolean contains(ElementView view) {
    return isCard(view) && accepts(view);
  }
  /**
   * Both coordinates must be non-negative, so any non-holder view, which yields -1, fails.
   */
  public boolean isPositioned(ElementView view) {
    return getIndex(view) >= 0 && getPortId(view) >= 0;
  }
  public int getRack(ElementView view) {
    return getIndex(view);
  }
  public int getShelf(ElementView view) {
    return getPortId(view);
  }
}
