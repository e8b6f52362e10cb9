package unnamed;

import java.util.Map;

public class MappedColumn extends ColumnDefinition {

  public MibVariable variable = null;

  public SnmpTableModel store = null;

  public Map translations = null;

  public Map legalValues = null;

  public Class valueClass = null;

  public boolean editable = true;

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * Creates a column with a fixed value class.
   *
   * @param name String
   * @param immutable boolean
   * @param valueClass Class
   * @param v MibVariable
   * @param store SnmpTableModel
   */
  public MappedColumn(String name, boolean immutable, Class valueClass, MibVariable v, SnmpTableModel store) {
    super(name, immutable);

    this.variable = v;
    this.store = store;
    this.valueClass = valueClass;
    setEditable(false);
  }

  /**
   * Creates a String column whose value class follows the fetched values.
   *
   * @param name String
   * @param immutable boolean
   * @param v MibVariable
   * @param store SnmpTableModel
   */
  public MappedColumn(String name, boolean immutable, MibVariable v, SnmpTableModel store) {
    this(name, immutable, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), v, store);
    setEditable(true);
  }

  public MibVariable getVariable() {
    return variable;
  }

  public SnmpTableModel getStore() {
    return store;
  }

  public Object getValue(Object row) {
    return getCellValue(row, getVariable());
  }

  public Object getCellValue(Object row, MibVariable variable) {
    return translate(fetchCellValue(row, variable));
  }

  public Object fetchCellValue(Object row, MibVariable variable) {
    return lookupCell(row, getVariable()).getValue();
  }

  public Object translate(Object in) {
    if (translations == null || in == null) {
      return in;
    }
    Object result = translations.get(in);
    return (result == null ? in : result);
  }

  public Object reverseTranslate(Object in) {

    if (legalValues == null || in == null) {
      return in;
    }
    Object result = legalValues.get(in);
    return (result == null ? in : result);
  }

  public VarBind lookupCell(Object row, MibVariable variable) {
    VarBind vb = getStore().getRowInfo(row).getHandle(variable);
    if (isEditable()) {
      if (vb.getValue() != null) {
        this.valueClass = vb.getValue().getClass();
      }
    }
    return vb;
  }

  public boolean isLegal(Object row, Object v) {
    String addr = "";

    if (legalValues == null) {
      if (addr.equals(v)) {
        System.err.println("\n\n+++++++++++++\nisLegal with empty");
      }
      return super.isLegal(row, v) && v != null && !addr.equals(v);
    }
    return v != null && legalValues.containsKey(v);
  }

  public void setValue(Object row, Object value) throws Exception {
    storeValue(row, getVariable(), reverseTranslate(value));
  }

  public void storeValue(Object row, MibVariable variable, Object value) {
    BindingTable bt = getStore().getRowInfo(row);

    String lastOid = (bt.getName(variable) != null ? bt.getName(variable) : "");
    VarBind vb = new VarBind(variable.getOid() + "." + lastOid);
    vb.setValue(value);
    bt.putHandle(variable, vb);
  }

  public boolean isChanged(Object row) {
    return hasChanged(row, getVariable());
  }

  public boolean hasChanged(Object row, MibVariable variable) {
    BindingTable bt = getStore().getRowInfo(row);
    VarBind updated = getStore().getColumns2().fetchValue(bt, variable);
    VarBind current = lookupCell(row, variable);

    Object ref1 = (updated != null ? updated.getValue() : null);
    Object ref2 = current.getValue();

    if (ref2 == null) {
      return (ref1 != null);
    }
    else if (ref1 == null) {
      return true;
    }

    return !ref1.equals(ref2);
  }

  public void refreshValue(Object row) {
    refreshCell(row, getVariable());
  }

  public void refreshCell(Object row, MibVariable variable) {
    BindingTable bt = getStore().getRowInfo(row);
    VarBind result = getStore().getColumns2().fetchValue(bt, variable);
    bt.putHandle(variable, result);
  }

  public Class getValueClass() {
    return valueClass;
  }

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public static Class stringClass;

}
