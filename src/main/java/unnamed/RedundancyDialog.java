/*
 * Concrete redundancy panel that edits a table of redundancy rows together with an interval
 * settings form created over the device's SNMP session. open must run once before use. It builds
 * the table model, the table and the form, then creates a RedundancyDialogRowHandler that drives
 * the Insert, Apply, Undo, Delete and Refresh buttons from both the table and the form. Apply and
 * reload go through that handler, which calls showApplyError and showReloadError here when the
 * form fails. isDirty decides whether pending edits may be dropped.
 */
package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;
import jaltatia.util.ActivityFeedback;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;

import lucent.util.ViewUtils;

public class RedundancyDialog extends AbstractRedundancyDialog {
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.redundancy.app.RedundancyDialogG350");
    public RedundancyTableModel intervalModel;
    public DmControllerView controller2;
    public RedundancyModel redundancyModel;
    public SNMP_Session snmpSession;
    public ConfigForm configForm;
    /**
     * Lazily cached Class object, used as the key for looking up the activity feedback in the
     * frame map.
     */
    public static Class activityFeedbackClass;

    public RedundancyDialog() {
        intervalModel = null;
        redundancyModel = null;
        snmpSession = null;
        configForm = null;
    }

    public void open(DmControllerView dmcontrollerview, RedundancyModel redundancymodel) {
        snmpSession = dmcontrollerview.getRootElement().getConnection().getSession();
        controller2 = dmcontrollerview;
        redundancyModel = redundancymodel;
        // The model must exist before createTable, which looks up its Primary and Secondary
        // columns by name.
        intervalModel = createIntervalModel(redundancyModel, dmcontrollerview.getRootElement());
        // Replaces the table built by the base constructor; setTableView at the end of open puts
        // this new one on screen.
        createTable();
        Object obj = IntervalsForm.createForm(snmpSession);
        configForm = ((ConfigForm) (obj));
        addBottomPanel(((ConfigForm) (obj)).getPanel());
        // Fetches the activity feedback stored in the frame map under ActivityFeedback's class,
        // loading that class on first use and reusing the cached object afterwards.
        ActivityFeedback activityfeedback = (ActivityFeedback) dmcontrollerview.getFrameMap().get(activityFeedbackClass != null ? activityFeedbackClass : (activityFeedbackClass = loadClass("jaltatia.util.ActivityFeedback")));
        final TableOperationsCoordinator rowHandler = new RedundancyDialogRowHandler(this, intervalModel, table, activityfeedback);
        // Any change in the interval form re-evaluates the button states, so Apply can enable for
        // form-only edits.
        getConfigForm().addChangeListener(new ChangeListener() {

            private final TableOperationsCoordinator coordinator;
            private final RedundancyDialog owner;
            {
                owner = RedundancyDialog.this;
                coordinator = rowHandler;
            }

            public void stateChanged(ChangeEvent changeevent) {
                coordinator.updateButtons();
            }
        }
);
        rowHandler.setAddButton(insertButton);
        rowHandler.setApplyButton(applyButton);
        rowHandler.setRevertButton(undoButton);
        rowHandler.setRemoveButton(deleteButton);
        // The Refresh button is wired as the edit action, which in the row handler reloads the
        // interval form.
        rowHandler.setEditButton(refreshButton);
        // Sets the initial enabled states before the table is shown.
        rowHandler.updateButtons();
        setTableView(((JTable) (table)));
    }

    public RedundancyTableModel createIntervalModel(RedundancyModel redundancymodel, NamedElement namedelement) {
        return new RedundancyTableModel((PortEditabilityFilter) redundancymodel, namedelement);
    }

    public void showReloadError(Exception exception) {
        if (log.isDebugEnabled()) {
            log.debug("Handling redundancy intervals Exception");
        }
        ViewUtils.showMessage(super.getPanel(), "Failed to reload interval parameters", "Message", 1);
    }

    public void showApplyError(Exception exception) {
        if (log.isDebugEnabled()) {
            log.debug("Handling redundancy intervals Exception");
        }
        ViewUtils.showMessage(super.getPanel(), "Failed to apply interval parameters", "Message", 1);
    }

    /**
     * Returns true when leaving is allowed: nothing changed in the form or the table, or the user
     * confirmed discarding. In both cases the table model commits its changes, but the form is
     * reset only after a confirmed discard. Answering No returns false and keeps all edits.
     */
    public boolean isDirty() {
        if (log.isDebugEnabled()) {
            log.debug("WILL CLOSE!!!!!!!!!!!!!");
        }
        if (!configForm.isChanged() && !intervalModel.hasModifiedRows()) {
            intervalModel.commitChanges();
            return true;
        }
        if (JOptionPane.showConfirmDialog(super.getPanel(), "Lose changes?", "Changes were made", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
            intervalModel.commitChanges();
            configForm.reset();
            return true;
        } else {
            return false;
        }
    }

    public void createTable() {
        table = new EditableTable(intervalModel) {

            private final RedundancyDialog owner;

            public boolean isDropAllowed(int i1, int j1) {
                // A drop is allowed only where the base table allows it and only onto the row that
                // is currently selected.
                return super.isDropAllowed(i1, j1) && !(i1 != super.getSelectedRow());
            }

            public void dropValue(Object obj, int i1, int j1) {
                super.dropValue(obj, i1, j1);
                // After a drop, the controller's selection is refreshed so it reflects the new
                // value.
                owner.controller2.getSelection().refresh();
            }

            
            {
                owner = RedundancyDialog.this;
            }
        }
;
        table.setEditable(false);
        // 0 is ListSelectionModel.SINGLE_SELECTION, matching getTableModel, which reads one
        // selected object.
        table.setSelectionMode(0);
        table.setSortingEnabled(true);
        table.getColumnModel().getColumn(intervalModel.findColumn("Primary")).setCellRenderer(new DefaultTableCellRenderer() {

            private final RedundancyDialog owner;

            public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i1, int j1) {
                Component component = super.getTableCellRendererComponent(jtable, obj, flag, flag1, i1, j1);
                ((JComponent) component).setOpaque(true);
                // Unselected Primary cells get a fixed blue background, while selected ones keep
                // the selection colors; setOpaque(true) above is what lets that background paint.
                if (!flag) {
                    component.setBackground(new Color(104, 162, 248));
                }
                return component;
            }


            
            {
                owner = RedundancyDialog.this;
            }
        }
);
        table.getColumnModel().getColumn(intervalModel.findColumn("Secondary")).setCellRenderer(new DefaultTableCellRenderer() {

            private final RedundancyDialog owner;

            public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i1, int j1) {
                Component component = super.getTableCellRendererComponent(jtable, obj, flag, flag1, i1, j1);
                ((JComponent) component).setOpaque(true);
                // Secondary cells get cyan in the same way, so the two columns stay visually
                // distinct.
                if (!flag) {
                    component.setBackground(Color.cyan);
                }
                return component;
            }


            
            {
                owner = RedundancyDialog.this;
            }
        }
);
    }

    public void onChanged(NamedElement namedelement) {
    }

    /**
     * Reloads the table from the device and resets the form while feedback is shown. Any exception
     * ends the run with no message, whereas the row handler's edit path reports through
     * showReloadError.
     */
    public void refresh() {
        ViewUtils.runWithFeedback(new Runnable() {

            private final RedundancyDialog owner;

            public void run() {
                try {
                    owner.intervalModel.reloadData(false);
                    owner.getConfigForm().resetAll(true);
                } catch (Exception exception) {
                    return;
                }
            }


            
            {
                owner = RedundancyDialog.this;
            }
        }
, super.getPanel());
    }

    public EditableTable getTable() {
        return table;
    }

    /**
     * The current row is the table's selected object, cast to RedundancyRow.
     */
    public RedundancyRow getTableModel() {
        return (RedundancyRow) getTable().getSelectedObject();
    }

    public void launchWizard() {
        // The wizard is built over the same redundancy model the table edits and is launched
        // against the controller view.
        RedundancyTemplate redundancytemplate = new RedundancyTemplate(redundancyModel);
        redundancytemplate.launch(controller2, true);
    }

    public ConfigForm getConfigForm() {
        return configForm;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked exception handling.
     */
    public static Class loadClass(String s) {
        Class class1;
        try {
            class1 = Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }


}
