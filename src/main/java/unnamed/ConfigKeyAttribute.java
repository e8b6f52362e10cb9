package unnamed;

import jaltatia.config.Configuration;

/**
 * A table column showing one property (by key) of the Configuration in each row
 */
public class ConfigKeyAttribute extends ColumnDefinition {
  public String key;

  public ConfigKeyAttribute(String name, boolean fixed, String key) {
    super(name, fixed);
    this.key = key;
  }

  public Property getProperty(Object row) {
    return row instanceof Configuration ? ((Configuration) row).getComponent(key) : null;
  }

  public Object getValue(Object row) {
    Property property = getProperty(row);
    return property != null ? property.getValue() : super.getValue(row);
  }

  public Object[] getAllowedValues(Object row) {
    Property property = getProperty(row);
    return property != null ? property.getLegalValues() : super.getAllowedValues(row);
  }

  public boolean isFixed(Object row) {
    Property property = getProperty(row);
    return super.isFixed(row) || (property != null && property.isReadOnly());
  }

  public void setValue(Object row, Object value) throws Exception {
    Property property = getProperty(row);
    if (property != null) {
      property.setValue(value);
    } else {
      super.setValue(row, value);
    }
  }

  public boolean isLegal(Object row, Object value) {
    Property property = getProperty(row);
    return property != null ? property.isLegal(value) : super.isLegal(row, value);
  }

  public String getDisplayText(Object row) {
    Object value = getValue(row);
    return value == null ? "" : value.toString();
  }

  public boolean isChanged(Object row) {
    Property property = getProperty(row);
    return property != null ? property.isModified() : super.isChanged(row);
  }
}
