/*
 * Wraps another Property and takes its id, legality, legal values, read-only flag, apply step and
 * modified flag from that target. The wrapper keeps its own value. That value reaches the target
 * at once through setValue, or later through pushValue.
 */
package unnamed;

public class FilteredConfigItem extends Property {
  public Property target;
  private final FilteredConfiguration owner;

  public FilteredConfigItem(FilteredConfiguration configuration, Property configItem) {
    this.owner = configuration;
    this.target = null;
    setTarget(configItem);
  }

  public void setValue(Object value) throws IllegalArgumentException {
    super.setValue(value);
    // The target is set only after the wrapper accepted the value; if super.setValue throws, the
    // target keeps its old value.
    target.setValue(value);
  }

  public void pushValue() {
    try {
      // Any exception from the target is dropped, so a caller looping over many items keeps going.
      target.setValue(getValue());
    } catch (Exception e) {
    }
  }

  public void setTarget(Property configItem) {
    this.target = configItem;
  }

  public Property getTarget() {
    return target;
  }

  public String getId() {
    return target.getId();
  }

  public Object computeDefault() {
    Object o = null;
    try {
      o = target.getValue();
    } catch (Exception e) {
    }
    Object o2 = target.getFirstLegalValue();
    // The target's current value wins. A null value or a thrown getValue falls back to the
    // target's first legal value, which is fetched in either case.
    return (o != null ? o : o2);
  }

  public boolean isLegal(Object value) {
    return target.isLegal(value);
  }

  public Object[] getLegalValues() {
    return target.getLegalValues();
  }

  public boolean isReadOnly() {
    return target.isReadOnly();
  }

  public void applyValue(Object obj) {
    target.applyValue(obj);
  }

  public boolean isModified() {
    return target.isModified();
  }
}
