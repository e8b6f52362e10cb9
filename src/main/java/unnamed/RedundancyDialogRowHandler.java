/*
 * Drives the table buttons for RedundancyDialog so that they account for its interval form as well
 * as the table rows. Apply is enabled by table edits or by valid form edits, and Insert is capped
 * by the model's row limit. Applying or editing runs the table step first and the form step
 * second. Every re-evaluation of the buttons also refreshes the controller view.
 */
package unnamed;

import jaltatia.util.ActivityFeedback;

import java.util.Vector;

import lucent.util.ViewUtils;

public class RedundancyDialogRowHandler extends TableOperationsCoordinator {

    private final RedundancyDialog owner;

    public RedundancyDialogRowHandler(RedundancyDialog redundancydialog, EditableTableModel editabletablemodel, EditableTable editabletable, ActivityFeedback activityfeedback) {
        super(editabletablemodel, editabletable, activityfeedback);
        owner = redundancydialog;
    }

    public boolean canApply(Vector vector) {
        boolean flag;
        // && binds before ||, so the result is the base result, or else form changed and model
        // valid.
        if (super.canApply(vector) || owner.getConfigForm().isChanged() && getModel().isValid()) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public boolean canAdd(Vector vector) {
        boolean flag;
        // Example: with a maximum of 4 rows and 4 present, Insert is disabled; the vector argument
        // is not consulted.
        if (owner.intervalModel.getRowCount() < owner.intervalModel.getMaxRows()) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public void updateButtons() {
        super.updateButtons();
        owner.controller2.refreshView();
    }

    public void editRows(Vector vector) {
        super.editRows(vector);
        // Reloads the interval form while feedback is shown; a failure is reported through the
        // dialog's reload error message.
        ViewUtils.runWithFeedback(new Runnable() {

            private final RedundancyDialogRowHandler handler;

            public void run() {
                try {
                    RedundancyDialogRowHandler.getOwner(handler).getConfigForm().resetAll(true);
                } catch (Exception exception) {
                    RedundancyDialogRowHandler.getOwner(handler).showReloadError(exception);
                }
            }


            
            {
                handler = RedundancyDialogRowHandler.this;
            }
        }
, owner.getPanel());
        updateButtons();
    }

    public void doApply(Vector vector, ObjectPredicate optionpredicate) {
        // Table rows are applied before the form, so if the form step fails its error is shown
        // after the table step has already run.
        super.doApply(vector, optionpredicate);
        try {
            owner.getConfigForm().doApply();
        } catch (Exception exception) {
            owner.showApplyError(exception);
        }
        updateButtons();
    }

    /**
     * Static accessor that the anonymous runnable in editRows uses to reach the dialog.
     */
    public static RedundancyDialog getOwner(RedundancyDialogRowHandler redundancydialogrowhandler) {
        return redundancydialogrowhandler.owner;
    }
}
