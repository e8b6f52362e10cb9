/*
 * Editable table panel of trap managers backed by a TrapManagersModel, which does all SNMP reading
 * and writing. The constructor enables caching and calls initColumns, which subclasses override to
 * change the column set. applyChanges pushes pending edits in a fixed order: it checks the event
 * category limit against the rows that would remain, then deletes, then saves modified rows sorted
 * by rowOrder, then adds new rows, reporting each failing row to the handler and carrying on with
 * the rest.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import lucent.util.StringLoader;

public class TrapManagerConfigForm extends FrameRelayPanel {
    /**
     * Returns -1 when the first row is a priority row and 1 otherwise, never 0, so the sort moves
     * priority rows toward the front.
     */
    public Comparator rowOrder = new Comparator() {
        private final TrapManagerConfigForm owner;

        public int compare(Object row1, Object row2) {
            ModelRow r1 = owner.toRow(row1);
            ModelRow r2 = owner.toRow(row2);
            return !r1.isPriority() ? 1 : -1;
        }
        {
            owner = TrapManagerConfigForm.this;
        }
    };
    private static final Log log = LogManager.getLogger("jaltatia.dm.trap.snmpv3.TrapManagerConfigForm");
    public String title;
    public TrapManagersModel model;
    public static final StringLoader strings = StringLoader.getInstance();
    public static final String managerIpLabel = strings.getString("Manager IP");
    public static final String informTimeoutLabel = strings.getString("Inform Timeout");
    public static final String informRetryCountLabel = strings.getString("Inform Retry Count");
    public static final String notifyTypeLabel = strings.getString("Notify Type");
    public static final String userNameLabel = strings.getString("User Name");
    public static final String notifyModeLabel = strings.getString("Notify Mode");

    /**
     * A null model is rejected before any table setup, so initColumns never sees an unset model.
     */
    public TrapManagerConfigForm(TrapManagersModel model) {
        title = "";
        this.model = null;
        if(model == null)
        {
            throw new NullPointerException("trapManagersModel can't be null!");
        } else
        {
            this.model = model;
            // Caching is switched on before initColumns; because initColumns is an overridable
            // call made from this constructor, a subclass override runs before the subclass
            // constructor body.
            tableModel().setCachingEnabled(true);
            initColumns();
            return;
        }
    }

    public void initColumns() {
        String titles[] = {
            userNameLabel, notifyTypeLabel
        };
        String attrs[] = {
            SnmpStrings.snmpTargetParamsSecurityName, SnmpStrings.snmpTargetAddrTagList
        };
        boolean enums[] = {
            false, false
        };
        // The manager IP column sorts through VersionComparator.compareVersions on its values
        // instead of plain string order.
        tableModel().addColumn(new ConfigKeyAttribute(managerIpLabel, false, SnmpStrings.managerType) {
            private final TrapManagerConfigForm owner;

            public int compare(Object row1, Object row2) {
                return VersionComparator.compareVersions(getValue(row1), getValue(row2));
            }
            {
                owner = TrapManagerConfigForm.this;
            }
        });

        // User name and notify type columns follow the IP column, taking titles, attributes and
        // enum flags by position, so the three arrays must stay the same length and order.
        addColumns(titles, attrs, enums);
    }

    /**
     * Only config[0] is read, so the array must hold at least one entry; timeout and retry count
     * pass through an integer converter.
     */
    public FormField[] createColumnConfigs(Configuration config[]) {
        return (new FormField[] {
            new FormField(notifyModeLabel, config[0].getComponent(SnmpStrings.notifyMode), new LabeledComboBox()), new FormField(informTimeoutLabel, config[0].getComponent(SnmpStrings.snmpTargetAddrTimeout), ValueConverter.INTEGER, new LabeledTextField()), new FormField(informRetryCountLabel, config[0].getComponent(SnmpStrings.snmpTargetAddrRetryCount), ValueConverter.INTEGER, new LabeledTextField())
        });
    }

    public ModelRow toRow(Object data) {
        return (ModelRow)unwrapRow(data);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String t) {
        title = t;
    }

    public void applyChanges(ExceptionHandler exceptionHandler) throws Exception {
        // Row type codes 4, 2 and 3 are the groups treated here as deleted, modified and added.
        Vector deletedRows = tableModel().getRowsOfType(4);
        Vector modifiedRows = tableModel().getRowsOfType(2);
        Vector addedRows = tableModel().getRowsOfType(3);
        // A clone is taken so that removing the deleted rows for the limit check leaves the
        // table's own row list untouched.
        Vector remainingRows = (Vector)tableModel().getRows().clone();
        remainingRows.removeAll(deletedRows);
        // Fails the whole apply before any device change when the rows left after deletion exceed
        // the event limit.
        if(!checkEventCategoryLimit(remainingRows))
            throw new ModelException("The number of event categories is greater than the maximum allowed for this device!\nUncheck one or more event categories from trap manager(s)");
        for(int i = 0; i < deletedRows.size(); i++) {
            Object row = deletedRows.get(i);
            try {
                deleteRow(row, exceptionHandler);
                // The row leaves the table list only after the model removal succeeded; a failed
                // delete stays in the table.
                tableModel().getRows().remove(row);
            }
            catch(Exception ex) {
                // The handler gets only the target name; the full exception goes to the log.
                String errorText = toRow(row).getTarget().getName().toString();
                exceptionHandler.onError(new Exception(errorText));
                log.error(new StringBuffer().append("Failed in: doApplyChanges deleteRow ").append(errorText).toString(), ex);
            }
        }

        Collections.sort(modifiedRows, rowOrder);
        for(int i = 0; i < modifiedRows.size(); i++) {
            Object row = modifiedRows.get(i);
            try {
                applyRowChanges(row, exceptionHandler);
                // Status 1 is set after a successful save, the same code updateRow gives to new
                // rows.
                tableModel().setRowStatus(row, 1);
            }
            catch(Exception ex) {
                String errorText = toRow(row).getTarget().getName().toString();
                exceptionHandler.onError(new Exception(errorText));
                log.error(new StringBuffer().append("Failed in: doApplyChanges applyRowChanges").append(errorText).toString(), ex);
            }
        }

        // Added rows are handled last, after all deletions and modifications.
        for(int i = 0; i < addedRows.size(); i++) {
            Object row = addedRows.get(i);
            try {
                updateRow(row, exceptionHandler);
                tableModel().setRowStatus(row, 1);
            }
            catch(Exception ex) {
                String errorText = toRow(row).getTarget().getName().toString();
                exceptionHandler.onError(new Exception(errorText));
                log.error(new StringBuffer().append("Failed in: doApplyChanges createNewRow").append(errorText).toString(), ex);
            }
        }

    }

    /**
     * Converts every row through toRow and lets the model decide; an empty Vector passes an empty
     * array.
     */
    public boolean checkEventCategoryLimit(Vector rows) {
        ModelRow rows_[] = new ModelRow[rows.size()];
        for(int i = 0; i < rows.size(); i++)
            rows_[i] = toRow(rows.elementAt(i));

        return model.isWithinEventLimit(rows_);
    }

    /**
     * The model returns the row it created, which replaces the submitted row at the same position
     * in the table list and is marked with status 1.
     */
    public void updateRow(Object row, ExceptionHandler exceptionHandler) throws Exception {
        ModelRow oldRow = toRow(row);
        ModelRow newRow = model.addRow(oldRow);
        int index = tableModel().getRows().indexOf(row);
        tableModel().getRows().setElementAt(newRow, index);
        tableModel().setRowStatus(newRow, 1);
    }

    /**
     * Refreshes the model before reading its managers, so the returned Vector comes from the
     * refreshed state.
     */
    public Vector reloadRows() throws Exception {
        model.refresh();
        return model.getManagers();
    }

    public void deleteRow(Object row, ExceptionHandler exceptionHandler) throws Exception {
        ModelRow oldRow = toRow(row);
        model.removeRow(oldRow);
    }

    public void applyRowChanges(Object row, ExceptionHandler exceptionHandler) throws Exception {
        model.saveRow(toRow(row));
    }

    /**
     * The count argument is not read; every call asks the model for a fresh row.
     */
    public Object createRow(int currentCount) {
        return model.createRow();
    }

    public String getCaption() {
        return "Trap managers";
    }

}
