/*
 * Mirrors each property of an inner Configuration as a FilteredConfigItem and copies the wrapped
 * values into the inner properties on commit. save and loadFrom both commit first and then
 * delegate to the inner configuration. createComponent and newState come straight from the inner
 * one.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

public class FilteredConfiguration extends Configuration {
  public Configuration inner = null;
  public Vector excludedNames = new Vector();

  public FilteredConfiguration(Configuration toFilter) {
    inner = toFilter;
    Property[] innerConfigItems = toFilter.getComponents();
      for (int i = 0; i < innerConfigItems.length; i++) {
        // Reports read-only only when the target is read-only and its id is not in excludedNames.
        // For example, an excluded id whose target is read-only reports false.
        addComponent(new FilteredConfigItem(this, innerConfigItems[i]) {
          public boolean isReadOnly() {
            if (!isIncluded(this))
            return false;
            return super.isReadOnly();
          }
      });
    }
  }

  public boolean isIncluded(FilteredConfigItem item) {
    if (excludedNames.contains(item.getId()))
      return false;
    // For an id that is not excluded, the answer is the target's own read-only flag.
    return item.getTarget().isReadOnly();
  }

  public ErrorBundle save() throws Exception {
    commit();
    return inner.save();
  }

  public void loadFrom(ExceptionHandler exHandler) throws Exception {
    commit();
    inner.loadFrom(exHandler);
  }

  public Configuration getInner() {
    return inner;
  }

  public void commit() throws Exception {
    // The inner saveAll runs before the wrapped values are pushed into the inner properties.
    inner.saveAll();
    Property[] items = getComponents();
    for (int i=0; i<items.length; i++) {
      ((FilteredConfigItem)getComponent(items[i].getId())).pushValue();
    }
  }

  public Object newState() {
    return inner;
  }

  public Property createComponent(String siteId) {
    return inner.createComponent(siteId);
  }
}
