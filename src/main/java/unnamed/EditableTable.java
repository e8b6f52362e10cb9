/*
 * Sortable Swing table that gains editing support when its model is an EditableTableModel. It then
 * installs Ctrl+C, Ctrl+X and Ctrl+V actions over the selected row objects, text-field editors,
 * renderers that format values through the model's per-column Converter, and a drop target that
 * writes JVM-local dropped objects into enabled cells. Cut marks rows deleted and keeps them in a
 * clipboard vector, and paste reinserts them before the selected row. suspendUpdates and
 * resumeUpdates bracket a model reload so the selection survives it.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

public class EditableTable extends SortableTable implements DropTargetListener {

  private static final Log log = LogManager.getLogger("jaltatia.table.edit.EditableTable");

  /**
   * Gates cut, copy and paste only; each of them returns at once while this is false.
   */
  public boolean editable;

  /**
   * Row objects from the last cut or copy; null until one happens. Paste does not clear it, so the
   * same rows can be pasted again.
   */
  public Vector clipboard = null;

  public DropTarget dropTarget;

  /**
   * If the superclass constructor calls setModel, this is still false at that point, because field
   * initializers run after super returns. That is why the constructors call initialize2
   * themselves.
   */
  private boolean autoInit = true;
  public void setAutoInit(boolean autoInit) { this.autoInit = autoInit; }

  public EditableTable(SortableTableModel model, boolean editable, boolean adapt) {
    super(model, adapt);
    this.editable = editable;
    initialize2();
  }

  public EditableTable(SortableTableModel model, boolean editable) {
    this(model, editable, false);
  }

  public EditableTable(SortableTableModel model) {
    this(model, true);
    autoInit = true;
  }

  /**
   * Installs nothing; keys, editors and renderers appear only once setModel runs with autoInit
   * true and an EditableTableModel.
   */
  public EditableTable() {
  }

  public Vector getSelectedRowObjects() {
    return getSelectedObjects();
  }

  public EditableTableModel getEditableModel() {
    return (EditableTableModel) getModel();
  }

  // keeps the selection while the model is reloaded
  public void suspendUpdates() {
    // editingCanceled drops the active editor without storing its value, so a half-typed edit is
    // not written into reloaded data.
    editingCanceled(null);
    saveSelection();
  }

  public void resumeUpdates() {
    restoreSelection();
  }

  /**
   * Must be paired with endUpdate, which restores the selection saved here.
   */
  public void beginUpdate() {
    suspendUpdates();
  }

  public void endUpdate() {
    resumeUpdates();
  }

  public void setModel(TableModel model) {
    super.setModel(model);
    if (autoInit) {
      initialize2();
    }
  }

  /**
   * Installs key actions, editors, renderers and drop support when the model is editable.
   */
  private void initialize2() {
    // Tables over any other model get none of the keys, editors, renderers or drop target.
    if (!(getModel() instanceof EditableTableModel)) {
      return;
    }
    registerKeyboardActions();
    registerEditors();
    registerRenderers();
    setRowHeight(21);
    // The table acts as both the drop component and its own listener.
    dropTarget = new DropTarget(this, this);
  }

  /**
   * Returns true only when the active editor's value, if editing is in progress, passes
   * isLegalCellValue2 and the model reports isValid.
   */
  public boolean initialize() {

    int col = convertColumnIndexToModel(getEditingColumn());

    int row = getEditingRow();

    boolean isValid = true;
    if (isEditing()) {
      TableCellEditor ed = getCellEditor(row, col);
      Object value = ed.getCellEditorValue();
      isValid = ( ( (EditableTableModel) getModel()).isLegalCellValue2(row, col, value));
    }

    return isValid && ( ( (EditableTableModel) getModel()).isValid());
  }

  public void registerEditors() {

    try {
      EditableTableCellEditor editor = new EditableTableCellEditor(new JTextField(), ( (EditableTableModel) getModel()));
      // Class objects are looked up once and cached in static fields shared by all tables. Any
      // failure here is swallowed, which leaves the default editors in place.
      setDefaultEditor( (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass), editor);
      IntegerEditor integerEditor = new IntegerEditor(new JTextField(), ( (EditableTableModel) getModel()));
      setDefaultEditor( (integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass),
                       integerEditor);
    }
    catch (Exception ex) {}
  }

  public void registerRenderers() {

    // Cells whose class is the row-state column class show a status icon. A missing class raises
    // NoClassDefFoundError from loadClass, because nothing here catches it.
    setDefaultRenderer( (rowStateClass == null ? (rowStateClass = loadClass("jaltatia.table.edit.EditableRowStateColumn")) :
                         rowStateClass),
                       new StatusIconRenderer());
    setDefaultRenderer( (numberClass == null ? (numberClass = loadClass("java.lang.Number")) : numberClass),
                       new DefaultTableCellRenderer() {

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
          boolean hasFocus, int row, int column) {

        // The view column index is converted to a model index because the model's column info is
        // keyed by model column.
        int col = table.convertColumnIndexToModel(column);
        Converter fmt = ( (EditableTableModel) table.getModel()).getColumnInfo(col);
        if (fmt != null) {
          value = fmt.encode(value);
        }

        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      }
    });

    setDefaultRenderer( (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass),
                       new DefaultTableCellRenderer() {

      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
          boolean hasFocus, int row, int column) {

        int col = table.convertColumnIndexToModel(column);
        Converter fmt = ( (EditableTableModel) table.getModel()).getColumnInfo(col);
        if (fmt != null) {
          value = fmt.encode(value);
        }

        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      }
    });

  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so callers need no try
   * block.
   */
  public static Class loadClass(String className) {

    try {
      return Class.forName(className);

    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public boolean isClipboardEmpty() {
    return (clipboard == null || clipboard.size() == 0);
  }

  public void setEditable(boolean enabled) {
    this.editable = enabled;
  }

  public boolean isEditable() {
    return this.editable;
  }

  public void registerKeyboardActions() {

    registerKeyboardAction(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        copySelection();
      }
    },
                           KeyStroke.getKeyStroke(KeyEvent.VK_C, java.awt.Event.CTRL_MASK),
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    registerKeyboardAction(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cutSelection();
      }
    },
                           KeyStroke.getKeyStroke(KeyEvent.VK_X, java.awt.Event.CTRL_MASK),
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    registerKeyboardAction(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        pasteSelection();
      }
    },
                           KeyStroke.getKeyStroke(KeyEvent.VK_V, java.awt.Event.CTRL_MASK),
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

  }

  /**
   * Rows are only marked deleted, not removed, and they stay in the clipboard so a later paste can
   * bring them back.
   */
  public void cutSelection() {
    if (!isEditable()) {
      return;
    }

    if (isEditable() && !(getModel() instanceof EditableTableModel)) {
      return;
    }
    EditableTableModel m = (EditableTableModel) getModel();

    clipboard = getSelectedObjects();
    for (int i = 0; i < clipboard.size(); i++) {
      m.markRowDeleted(clipboard.get(i));
    }
  }

  /**
   * Records the selection without changing the model.
   */
  public void copySelection() {
    if (!isEditable()) {
      return;
    }

    clipboard = getSelectedObjects();
    EditableTableModel m = (EditableTableModel) getModel();
  }

  public void pasteSelection() {

    if (!isEditable()) {
      return;
    }

    if (isEditable() && !(getModel() instanceof EditableTableModel)) {
      return;
    }

    // Prints the clipboard state to standard error when there is nothing to paste.
    if (! ( (getModel() instanceof EditableTableModel) && !isClipboardEmpty()) ) {
      System.err.println("clipBoardEmpty = " + isClipboardEmpty());
      return;
    }

    EditableTableModel m = (EditableTableModel) getModel();
    Object reference = getSelectedObject();

    // Each clipboard entry is mapped to the model's row object, given status 3, and inserted
    // before the currently selected row.
    for (int i = 0; i < clipboard.size(); i++) {
      Object o = m.getRowObject(clipboard.get(i));
      m.setRowStatus(o, 3);
      m.insertRowBefore(o, reference);
    }
  }

  /**
   * Takes a view row and a model column, and delegates the decision to the model's isCellEnabled.
   */
  public boolean isDropAllowed(int rowIndex, int columnIndex) {
    return ( ( (EditableTableModel) getModel()).isCellEnabled(rowIndex, columnIndex));
  }

  /**
   * Rejects the drag over a model that is not an EditableTableModel or over a disabled cell.
   * Otherwise it accepts the source's actions and shows the copy-drop cursor.
   */
  public void dragOver(DropTargetDragEvent e) {
    if (!(getModel() instanceof EditableTableModel)) {
      e.rejectDrag();
      return;
    }

    Point location = e.getLocation();
    int col = convertColumnIndexToModel(columnAtPoint(location));
    int row = rowAtPoint(location);

    EditableTableModel m = (EditableTableModel) getModel();

    if (! (isDropAllowed(row, col))) {
      e.rejectDrag();
      return;
    }

    e.acceptDrag(e.getSourceActions());
    JvmLocalDragSource.updateCursor(e, DragSource.DefaultCopyDrop);

  }

  public void drop(DropTargetDropEvent e) {
    Object value = null;

    int col = columnAtPoint(e.getLocation());
    int row = rowAtPoint(e.getLocation());
    col = convertColumnIndexToModel(col);

    if (!isDropAllowed(row, col)) {
      return;
    }

    e.acceptDrop(e.getSourceActions());

    // Only the JVM-local object reference flavor is read, so data comes only from drags within the
    // same JVM. If reading fails, nothing is written to the model.
    try {
      DataFlavor flavor = new DataFlavor(
          "application/x-java-jvm-local-objectref");
      Transferable t = e.getTransferable();
      value = t.getTransferData(flavor);
    }
    catch (Exception ex) {
      return;
    }

    dropValue(value, row, col);
    e.dropComplete(true);

  }

  public void dropValue(Object v, int row, int col) {
    ( (EditableTableModel) getModel()).setCellValueAt(v, row, col);
  }

  /**
   * Entering the table and changing the drop action repeat the same checks as dragOver.
   */
  public void dragEnter(DropTargetDragEvent e) {
    dragOver(e);
  }

  public void dragExit(DropTargetEvent e) {
  }

  public void dropActionChanged(DropTargetDragEvent e) {
    dragOver(e);
  }

  /**
   * Lazily filled caches for registerEditors and registerRenderers, shared by every instance.
   */
  public static Class objectClass;
  public static Class integerClass;
  public static Class rowStateClass;
  public static Class numberClass;
}
