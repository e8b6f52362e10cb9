package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class SortableTableModel extends AbstractTableModel implements ChangeListener
{
   public Vector /* of Column */ columns = new Vector();
   public RowFilter filter = null;
   public Vector filteredRows = new Vector();
   public Vector spareRows = new Vector();
   public int spareIndex = -1;
   public RowFilter spareFilter = null;
   public int sortColumn = -1;
   public boolean enabled = true;
   public boolean hidden = false;
   public Vector rows = new Vector();
   public TableNavigator eventBatch = null;

   /// Create a model with a given batch size
   /// 0 collects updates and fires a single tableDataChanged when they are flushed
   /// 1 fires an event for every update
   /// anything larger than 1 accumulates updates and fires them once that many are pending.
   /// Call 'flushEvents' to push pending changes into the table
   public SortableTableModel(final int batchSize)
   {
      eventBatch = new TableNavigator()
      {
         @Override
         public synchronized void addEvent(TableModelEvent ev)
         {
            events.add(ev);
            if (events.size() == size)
               moveNext();
         }

         public int size = batchSize;
         public Vector events = new Vector();

         public boolean hasNext()
         {
            return events.isEmpty();
         }

         public synchronized void moveNext()
         {
            if (size == 0)
            {
               fireTableDataChanged();
               events.clear();
               return;
            }
            for (int i = 0; i < events.size(); i++)
            {
               fireTableChanged((TableModelEvent) events.get(i));
            }
            events.clear();
         }

         public synchronized void moveTo(int newSize)
         {
            moveNext();
            size = newSize;
         }

         public void movePrevious()
         {
            addEvent(new TableModelEvent(SortableTableModel.this));

         }

         public void selectRange(int first, int last)
         {
            addEvent(new TableModelEvent(
                  SortableTableModel.this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
         }

         public void extendSelection(int first, int last)
         {
            addEvent(new TableModelEvent(
                  SortableTableModel.this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
         }

         public void clearRange(int first, int last)
         {
            addEvent(new TableModelEvent(
                  SortableTableModel.this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
         }
      };
   }

   public SortableTableModel()
   {
      this(0);
   }

   public Vector getColumns() { return columns; }

   public Vector getRows()
   {
      return rows;
   }

   public void setRows(Vector rows)
   {
      this.rows = rows;
      sortByColumn(sortColumn, false);
      refresh();
   }

   public void replaceRows(Vector rows, TableNavigator nav)
   {
      this.rows = rows;
      if (rows.size() > 1)
         sortByColumn(sortColumn, false);
      applyFilter ( nav );
   }

   public void clearRows(TableNavigator nav)
   {
      replaceRows(new Vector(), nav);
      applyFilter ( nav );
   }

   public synchronized void insertRow(Object row, Object where, TableNavigator nav)
   {
      if (where == null)
      {
         rows.add(row);
         if (getFilter() != null && getFilter().accept(row))
            filteredRows.add(row);
         if (nav == null) return;
         if (getFilter() == null)
            nav.selectRange(rows.size() - 1, rows.size() - 1);
         else
            nav.selectRange(filteredRows.size() - 1, filteredRows.size() - 1);
      }
      else
      {
         rows.insertElementAt(row, rows.indexOf(where));
         applyFilter(nav);
      }
   }

   // Insert a node into the table model, before another node
   public void insertRowBefore(Object toInsert, Object beforeNode)
   {
      insertRow(toInsert, beforeNode, getEventBatch());
      getEventBatch().moveNext();
   }

   public Column getColumn(int i) { return (Column) columns.get(i); }

   public Column getColumnByName(String columnName)
   {
      return getColumn(findColumn ( columnName ));
   }

   /** Inserts <code>column</code> at the position <code>index</code>.
   *  If <code>column</code> is an <code>AbstractColumn</code>,
   *  <code>this</code> becomes its owner.
   */
   public void insertColumn(Column column, int index)
   {
      columns.insertElementAt(column, index);
      if (column instanceof AbstractColumn)
        ((AbstractColumn)column).setOwner(this);
      fireTableStructureChanged ();
   }
   /** Inserts <code>column</code> at the position/index indicated by
  *  <code>getColumnCount()</code> of <code>this</code>.
  */
   public void addColumn(Column column)
   {
      insertColumn(column, getColumnCount());
   }

   // Toggle the sort order of a column
   public synchronized void toggleSortColumn(int column)
   {
      sortByColumn(column, true);
   }

   // sort the table on a given column
   public void sortByColumn(int column, boolean toggleOrder)
   {
      if (!isEnabled()) return;
      Comparator comparator = getColumnComparator(column);
      if (comparator == null) return; // no sorting on this column.
      Column col = (Column) columns.get(column);
      Column prevCol;
      if (sortColumn >= 0 && sortColumn < getColumnCount())
         prevCol = (Column) columns.get(sortColumn);
      else
         prevCol = null;
      if (toggleOrder)
      {
         if (sortColumn == column)
            col.reverseSortOrder();
      }
      if (sortColumn != column)
      {
         if (prevCol != null) prevCol.setSortOrder(0);
         col.setSortOrder(1);
      }

      sortColumn = column;
      Collections.sort(rows, getColumnComparator(sortColumn));

      refresh();
   }

   public void refresh()
   {
      applyFilter(null);
      fireTableDataChanged();
   }

   // apply the current filter to the list
   public void applyFilter(TableNavigator nav)
   {
      filterRows(getFilter(), nav);
   }

   public synchronized void filterRows(RowFilter filter, TableNavigator nav)
   {
      if (filter != null)
      {
         filteredRows = new Vector();
         for (int i = 0; i < rows.size(); i++)
            if (filter.accept(rows.get(i)))
               filteredRows.add(rows.get(i));
      }
      if (nav != null)
         nav.movePrevious();
   }

   public void setFilter(RowFilter filter, boolean fireNotify)
   {
      this.filter = filter;
      applyFilter ( null );
      if (fireNotify) fireTableDataChanged();
   }

   public RowFilter getFilter() { return filter; }

   public boolean hasFilter() { return getFilter() != null; }

   public int getColumnCount()
   {
      return columns.size();
   }

   public synchronized Object getValueAt(int rowIndex, int colIndex)
   {
      if ((rowIndex < 0) || (rowIndex >= getRowCount()) || (colIndex >= getColumnCount()))
      {
         return null;
      }
      Object obj;
      if (filter != null)
         obj = filteredRows.get(rowIndex);
      else
         obj = rows.get(rowIndex);
      Column col = (Column) columns.get(colIndex);
      return getCellValue(obj, col);
   }

   public Object getCellValue(Object row, Column col)
   {
      return col.getValue(row);
   }

   public synchronized Object getRowObject(int row)
   {
      if ((row < 0) || (row >= getRowCount()))
         return null;
      if (filter != null)
         return filteredRows.get(row);
      else
         return rows.get(row);
   }

   public void setEnabled(boolean aBool)
   {
      enabled = aBool;
   }

   public boolean isEnabled() { return enabled; }

   public Comparator getColumnComparator(int col)
   {
      if (col < 0) return null;
      Column column = (Column) columns.get(col);
      if (!column.isSortable())
         return null;
      if (column.getSortOrder() == 1)
         return column;
      else
      {
         comparator.setColumn(column);
         return comparator;
      }
   }

   // Compares rows in the reverse order of a column
   class ReverseColumnComparator implements Comparator
   {
      public Column column = null;

      public void setColumn(Column column)
      {
         this.column = column;
      }

      public int compare(Object o1, Object o2)
      {
         return -column.compare(o1, o2);
      }
   }

   public ReverseColumnComparator comparator = new ReverseColumnComparator();

   public synchronized int getRowCount()
   {
      if (hidden) return 0;
      if (filter != null)
         return filteredRows.size();
      else
         return rows.size();
   }

   public String getColumnName(int i)
   {
      return ((Column) columns.get(i)).getName();
   }

   public Class getColumnClass(int i)
   {
      return ((Column) columns.get(i)).getValueClass();
   }

   // A node in a row has changed notification
   public synchronized void stateChanged(ChangeEvent changeEvent)
   {
      int row = indexOfRow(changeEvent.getSource());
      if (row != -1)
         fireTableRowsUpdated(row, row);
   }

   public String getCellText(int row, int column)
   {
      if (row == -1 || column == -1) return null;
      Column col = (Column) columns.get(column);
      return col.getTooltip(getRowObject(row));
   }

   public JPanel getCellComponent(int row, int column)
   {
      if (row == -1 || column == -1) return null;
      Column col = (Column) columns.get(column);
      return col.getPanel(getRowObject(row));
   }

   public int indexOfRow(Object sender)
   {
      if (getFilter() == null)
         return rows.indexOf(sender);
      else
         return filteredRows.indexOf(sender);
   }

   public TableNavigator getEventBatch() {
      return eventBatch;
   }

   public void setBatchSize(int size)
   {
      eventBatch.moveTo(size);
   }

   public void flushEvents()
   {
      eventBatch.moveNext();
   }
}
