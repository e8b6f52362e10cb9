/*
 * Base class for table columns. Subclasses supply the name and the way a cell value is read from a
 * row object. It provides string-based comparison for sorting, a sort order that reversing
 * negates, an owner model reference, and null defaults for tooltip, header text, panel,
 * description and formatter.
 */
package unnamed;

import javax.swing.JPanel;

public abstract class AbstractColumn implements Column {

  public SortableTableModel owner = null;
  public boolean sortable = true;
  public int sortOrder = 0;

  public abstract String getName();

  public abstract Object getValue(Object object);

  public Class getValueClass() {
    return getClass();
  }

  /**
   * Null values sort before non-null ones, and two nulls compare equal. Other values are compared
   * by their toString text, so 10 sorts before 9 because "1" is less than "9". The result is
   * folded to -1, 0 or 1.
   */
  public int compare(Object o1, Object o2) {

    Object m1 = getValue(o1);
    Object m2 = getValue(o2);
    if (m1 == null && m2 != null) {
      return -1;
    }
    else if (m1 == null && m2 == null) {
      return 0;
    }
    else if (m1 != null && m2 == null) {
      return 1;
    }
    int result = m1.toString().compareTo(m2.toString());

    if (result < 0) {
      return -1;
    }
    else if (result > 0) {
      return 1;
    }
    else {
      return 0;
    }

  }

  public int getSortOrder() {
    return sortOrder;
  }

  public boolean isSortable() {
    return sortable;
  }

  public void reverseSortOrder() {
    // Reversing negates the order, so 1 becomes -1 and back again, while 0 stays 0.
    setSortOrder(-sortOrder);
  }

  public void setSortOrder(int order) {
    sortOrder = order;
  }

  public String getTooltip(Object object) {
    return null;
  }

  public String getHeaderText() {
    return null;
  }

  public JPanel getPanel(Object object) {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public void setOwner(SortableTableModel owner) {
    this.owner = owner;
  }

  public SortableTableModel getOwner() {
    return owner;
  }

  public Converter getFormatter(){
    return null;
  }
}
