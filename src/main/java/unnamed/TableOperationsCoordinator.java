package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.util.ActivityFeedback;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

import lucent.util.ViewUtils;

/**
 * This centralizes the control logic governing a {@link EditableTable} and the buttons
 * managing it.  Because the state of the buttons depends on both the table and the
 * model underlying it (i.e. selections, changed rows), instances of this class listen
 * for table and model events, especially for things that might effect the enablement
 * of buttons.<p>
 *
 */
public class TableOperationsCoordinator {

  private static final Log LOG = LogManager.getLogger(
    "jaltatia.table.edit.TableOperationsCoordinator");

  public EditableTableModel model = null;

  public EditableTable table = null;
  public ActivityFeedback feedback = null;

  // if true, this will select the row that is added
  public boolean selectAddedRow = true;

  // if true, this will edit the row that is added
  public boolean editAddedRow = true;

  // if true, the added row is scrolled to
  public boolean scrollToAddedRow = true;
  

  // these are the buttons that control different operations
  public AbstractButton addButton = null;
  
  public AbstractButton revertButton = null;
  
  public AbstractButton removeButton = null;

  public AbstractButton editButton = null;

  public AbstractButton applyButton = null;

  public AbstractButton moveDownButton = null;
  public AbstractButton moveUpButton = null;

  // registered on every button set on this coordinator
  public ActionListener buttonListener = null;

  // when set, will be used to reload the model after a change is applied
  public ObjectPredicate pendingTask = null;

  // the default status messages
  public String applyingMessage = "Applying table changes";
  public String idleStatus = "Idle";
  public String retrievingMessage = "Retrieving table data";
  public String currentStatus = idleStatus;
  public String applyFailedMessage = "Failed to apply table changes";
  public String retrieveFailedMessage = "Failed to retrieve table data";

  /**
   * Coordinates the given model and table; both must be non-null.
   */
  public TableOperationsCoordinator(EditableTableModel model, 
                                    EditableTable table) {
    this(model, table, null);
  }
  /**
   * Coordinates the given model and table; both must be non-null.
   */
  public TableOperationsCoordinator(EditableTableModel model, 
                                    EditableTable table,
                                    ActivityFeedback feedback) {
    // Both must be non-null because listeners are attached to them right here.
    if (!(model != null && table != null)) throw new NullPointerException();

    this.model = model;
    this.table = table;
    this.feedback = feedback;
    // One listener serves every button; the event source picks the action, and the selection and
    // pending task are read at click time.
    buttonListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Vector selectedRows = getTable().getSelectedObjects();
          Object source = e.getSource();
          if (source == addButton) addRow(selectedRows);
          else if (source == revertButton) revertRows(selectedRows);
          else if (source == removeButton) deleteRows(selectedRows);
          else if (source == applyButton) applyChanges(selectedRows, pendingTask);
          else if (source == editButton) editRows(selectedRows);
          else if (source == moveUpButton) moveUp(selectedRows);
          else if (source == moveDownButton) moveDown(selectedRows);
        }
      };


    // Buttons are re-evaluated on any model change and on any row or column selection change.
    this.model.addTableModelListener(new TableModelListener() {
        public void tableChanged(TableModelEvent e) {
          updateButtons();
        }
      });

    this.table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          updateButtons();
        }
      });

    this.table.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          updateButtons();
        }
      });
  }
  
  /**
     * Tells the table to start editing the cell and give it focus.
     */
    public void focusCell(int row, int column) {
        
        // Editing starts before the focus request, so the focus goes to the component placed in
        // the table.
        getTable().editCellAt(row, column);
        TableCellEditor editor = getTable().getCellEditor(row, column);
        if (editor instanceof EditableTableCellEditor) {
            ((EditableTableCellEditor)editor).getComponent().requestFocus();
        } else if (editor instanceof Component) {
            ((Component)editor).requestFocus();
        }

        if (LOG.isDebugEnabled())
          LOG.debug("focus on cell (" + row + "," + column + ") has been set");
    }

    /**
     * Returns the lowest editable column for the row, or 0 when none is editable.
     */
    public int firstEditableColumn(int forRow) {
        
        for (int i = 0; i < getTable().getColumnCount(); i++) {
            if (getTable().isCellEditable(forRow, i)) {
              System.err.println("returning column " + i);
                return i;
          }
        }
        // no editable column found
        if (LOG.isDebugEnabled()) LOG.debug("returning column 0");
        return 0;
    }

    public boolean isEditAfterAdd() {
        return editAddedRow;
    }

  public EditableTableModel getModel() {
    return model;
  }

  public EditableTable getTable() {
    return table;
  }

  /**
   * Each button is optional; only those set are updated.
   */
  public void updateButtons() {
    Vector selectedRows = getTable().getSelectedObjects();

    if (addButton != null) addButton.setEnabled(canAdd(selectedRows));
    if (revertButton != null) revertButton.setEnabled(canRevert(selectedRows));
    if (applyButton != null) applyButton.setEnabled(canApply(selectedRows));
    if (removeButton != null) removeButton.setEnabled(canDeleteRows(selectedRows));
    if (editButton != null) editButton.setEnabled(alwaysEnabled(selectedRows));
    if (moveUpButton != null) moveUpButton.setEnabled(canMoveUp(selectedRows));
    if (moveDownButton != null) moveDownButton.setEnabled(canMoveDown(selectedRows));
  }

  public void setPendingTask(ObjectPredicate task) {
    pendingTask = task;
  }

  /**
   * Set the button that that will control editing of the selected rows.
   */
  public void setEditButton(AbstractButton b) {
    editButton = b;
    editButton.addActionListener(buttonListener);
  }
  
  /**
   * Set the button that that will control adding rows.  Registers
   * a standard event listener.
   */
  public void setAddButton(AbstractButton b) {
    addButton = b;
    addButton.addActionListener(buttonListener);
  }

  /**
   * Set the button that that will control removal of the selected rows.
   */
  public void setRemoveButton(AbstractButton b) {
    removeButton = b;
    removeButton.addActionListener(buttonListener);
  }
  /**
   * Set the button that that will control reversion of the selected rows.
   */
  public void setRevertButton(AbstractButton b) {
    revertButton = b;
    revertButton.addActionListener(buttonListener);
  }

  /**
   * Set the button that will control applying the changes.
   */
  public void setApplyButton(AbstractButton b) {
    applyButton = b;
    applyButton.addActionListener(buttonListener);
  }

  /**
   * Cancels any pending edit, then hands {@link #doApply} to
   * ViewUtils as a task for the table.
   */
  public void applyChanges(final Vector selectedRows,
                              final ObjectPredicate pendingTask)  {
    // Any edit in progress is discarded, not committed, before applying.
    getTable().editingCanceled(null);
    ViewUtils.runTask(new Runnable() {
        public void run() {
          doApply(selectedRows, pendingTask);
        }
    }, getTable());
  }

  /**
   * Reloads the model, under the pending task if one is set, and then
   * updates the button state.  If reloading without a pending task fails,
   * the table selection is restored and the exception is shown to the user.
   */
  public void doApply(Vector selectedRows, ObjectPredicate pendingTask) {
    // A reload under a pending task has no error handling here and does not touch the selection.
    if (pendingTask != null) {
      getModel().reload(pendingTask, true);
    }
    else {
      try {
        getModel().reloadData(true);
      }
      catch(Exception ex) {
        getTable().restoreSelection();
        updateButtons();
        showError(ex);
        return;
      }
    }
    updateButtons();
  }

  public void showError(Exception e) {
    // The dialog is modal and blocks until dismissed.
    e.printStackTrace();
    JOptionPane.showMessageDialog(getTable(), e.getMessage());
  }

  public void showError2(Exception e) {
    e.printStackTrace();
    JOptionPane.showMessageDialog(getTable(), e.getMessage());
  }

  /**
   * Convenience method to revert the selected rows.
   */
  public void revertAll() {
    revertRows(getTable().getSelectedObjects());
  }

  /**
   * Reverts local changes to the selected rows.  Cancels any edit, and
   * for each selected row whose status is 2 or 4 hands the row back to the
   * model.  Finally, it refreshes the model and table and updates the
   * button state.
   */
  public void revertRows(Vector selectedRows) {
    getTable().editingCanceled(null);
    getModel().getColumnArray();
    Object row = null;
    int rowStatus = -1;
    // The selection is saved before the model changes and restored after the refresh.
    getTable().saveSelection();
    for (int i = 0; i < selectedRows.size(); i++) {
      row = selectedRows.elementAt(i);
      rowStatus = getModel().getRowStatus(row);
      // Only statuses 2 and 4, the ones StatusIconRenderer shows as edited and deleted, go back to
      // the model; rows with status 3 are left alone.
      if ((rowStatus == 2)||(rowStatus == 4)) {
        getModel().commitRow(row);
      }
    }
    getModel().refresh();
    getTable().restoreSelection();
    updateButtons();
  }

  /**
   * Marks each selected row as deleted in the model, then updates the
   * button state.
   */
  public void deleteRows(Vector selectedRows) {
    getTable().editingCanceled(null);
    getTable().saveSelection();
    // Rows are only marked through the model, not taken out of the selection list here.
    for (int i = 0; i < selectedRows.size(); i++) {
      getModel().markRowDeleted(selectedRows.get(i));
    }
    getTable().restoreSelection();
    updateButtons();
  }

  public boolean isSelectAddedRow() {
    return selectAddedRow;
  }

  public void addRow(Vector selectedRows) {
    getTable().editingCanceled(null);
    int insertedIndex = insertRow(selectedRows);
    // Editing and scrolling happen only when the added row is also selected.
    if (isSelectAddedRow()) {
      getTable().setRowSelectionInterval(
                                    insertedIndex, insertedIndex);
      if (isEditAfterAdd()) {
          focusCell(insertedIndex, 
                    firstEditableColumn(insertedIndex));
      }
      if (isScrollToAddedRow()) {
        getTable().scrollToRow(insertedIndex);
      }
    }
    updateButtons();
  }

  public boolean isScrollToAddedRow() {
    return scrollToAddedRow;
  }

  public int insertRow(Vector selectedRows) {  
    // The new row always goes at the end, whatever is selected; its index is the row count before
    // the add, so 5 rows give index 5.
    int insertedIndex = getModel().getRows().size();
    
    getModel().addRow(getItemAt(insertedIndex), (Object) null);
    return insertedIndex;
  }

  public Object getItemAt(int index) {
    return getModel().newRow(index);
  }

  /**
   * Convenience method that runs {@link #editRows(Vector)} on the selected rows.
   */
  public void editAll() {
    editRows(getTable().getSelectedObjects());
  }

  public void editRows(final Vector selectedRows) {
    getTable().editingCanceled(null);
    // MappedRecordSet and AbstractDataTableModel work goes through ViewUtils.runTask with errors
    // shown in a dialog; any other model commits directly.
    if (getModel() instanceof MappedRecordSet) {
      ViewUtils.runTask(new Runnable() {
          public void run() {
            try {
              ((MappedRecordSet)getModel()).execute();
            }
            catch (Exception ex) {
              showError2(ex);
            }
          }
        }, getTable());
    }
    else if (getModel() instanceof AbstractDataTableModel) {
      ViewUtils.runTask(new Runnable() {
          public void run() {
            try {
              runEdit(selectedRows);
            }
            catch (Exception ex) {
              showError2(ex);
            }
          }
        }, getTable());
    }
    else {
      getModel().commitChanges();
    }
    // Runs as soon as runTask returns.
    finishEdit(selectedRows);
  }
  public void finishEdit(Vector selectedRows) {
    if (getModel() instanceof AbstractDataTableModel) {
      ((AbstractDataTableModel)getModel()).reload();
    }
    updateButtons();
  }

  public void runEdit(Vector selectedRows) throws Exception {
    if (getModel() instanceof AbstractDataTableModel) {
      ((AbstractDataTableModel)getModel()).load();
    }
  }
  /**
   * Method used to determine if the model has non-deleted rows in the selected
   * set.  If so, then the remove button can be enabled on the button bar.
   */
  public boolean canDeleteRows(Vector selectedRows) {
    return getModel().hasNonDeletedRows(selectedRows);
  }
  /**
   * Method used to determine if the model has non-committed rows in the selected
   * set.  If so, then the revert button can be activated.
   */
  public boolean canRevert(Vector selectedRows) {
    return getModel().hasChanges(selectedRows);
  }
  /**
   * Method used to determine if the add button should be enabled.
   */
  public boolean canAdd(Vector selectedRows) {
    return getModel().canRetrieve(selectedRows);
  }
  public boolean canEditAll() {
    return canApply(getTable().getSelectedObjects());
  }
  /**
   * Method used to determine if the apply button can be enabled: the model
   * must have modified rows and the table's check must pass.
   */
  public boolean canApply(Vector selectedRows) {
    // The table's initialize() must also return true, so it is called on every button update.
    return getModel().hasModifiedRows() &&
        getTable().initialize();
  }
  /**
   * The edit button is always enabled.
   */
  public boolean alwaysEnabled(Vector selectedRows) {
    return true;
  }
  public boolean canMoveUp(Vector selectedRows) {
    // Exactly one row is selected and it is not the first.
    return selectedRows.size() == 1 &&
           getTable().getSelectedRow() > 0;
  } 
  /**
   * Relies on canMoveUp. The row is taken out of the model's list and reinserted one place higher,
   * so index 3 goes to 2 and the old row 2 becomes 3.
   */
  public void moveUp(Vector selectedRows) {
    getTable().editingCanceled(null);
    Object selected = selectedRows.get(0);
    Vector rowList = getModel().getRows();  // stored ordered list
    int selectedIndex = getModel().indexOfRow(selected);
    rowList.remove(selectedIndex);
    selectedIndex -= 1;
    rowList.insertElementAt(selected, selectedIndex);
    getTable().getSelectionModel().setSelectionInterval(selectedIndex, selectedIndex);

    // Both swapped rows get status 2; the list was changed directly, so only fireTableRowsUpdated
    // tells the table.
    Object selRow = getModel().getRowAt(selectedIndex);
    Object otherRow = getModel().getRowAt(selectedIndex+1);
    getModel().setRowStatus(selRow, 2);
    getModel().setRowStatus(otherRow, 2);
    getModel().fireTableRowsUpdated(selectedIndex, selectedIndex+1);

  }
  public boolean canMoveDown(Vector selectedRows) {
    // Exactly one row is selected and it is not the last.
    return selectedRows.size() == 1 &&
           getTable().getSelectedRow() < getModel().getRowCount()-1;
  }
  /**
   * Relies on canMoveDown. Mirrors moveUp: index 3 goes to 4 and the old row 4 becomes 3, and both
   * are marked status 2.
   */
  public void moveDown(Vector selectedRows) {
    getTable().editingCanceled(null);
    Object selected = selectedRows.get(0);
    Vector rowList = getModel().getRows();  // stored ordered list
    int selectedIndex = getModel().indexOfRow(selected);
    rowList.remove(selectedIndex);
    selectedIndex += 1;
    rowList.insertElementAt(selected, selectedIndex);
    getTable().getSelectionModel().setSelectionInterval(selectedIndex, selectedIndex);
    Object selRow = getModel().getRowAt(selectedIndex);
    Object otherRow = getModel().getRowAt(selectedIndex-1);
    getModel().setRowStatus(selRow, 2);
    getModel().setRowStatus(otherRow, 2);
    getModel().fireTableRowsUpdated(selectedIndex-1, selectedIndex);

  }
}
