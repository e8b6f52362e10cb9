/*
 * Table coordinator for trap managers. Its constructor installs an error handler as the pending
 * task, which lists the failed rows in a modal error dialog, and editRows reloads the whole model
 * from the network in the background before refreshing the buttons.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class TrapTableOperationsCoordinator extends TableOperationsCoordinator {
    private static final Log log = LogManager.getLogger("jaltatia.dm.trap.TrapTableOperationsCoordinator");

    public TrapTableOperationsCoordinator(ManagerTableModel context, EditableTable table) {
        super(context, table);
        setPendingTask(createErrorHandler());
    }

    public void editRows(Vector entries) {
        // The reload runs through ViewUtils.runInBackground with the table passed along; a failed
        // load is only logged, and updateButtons runs in either case.
        ViewUtils.runInBackground(new Runnable() {
            private final TrapTableOperationsCoordinator owner;

            public void run() {
                try
                {
                    ((ManagerTableModel)owner.getModel()).loadFromNetwork();
                }
                catch(Exception ex)
                {
                    TrapTableOperationsCoordinator.getLog().error("Failed reload", ex);
                }
                owner.updateButtons();
            }
            {
                owner = TrapTableOperationsCoordinator.this;
            }
        }, getTable());
    }

    public ObjectPredicate createErrorHandler() {
        return new ObjectPredicate() {
            private final TrapTableOperationsCoordinator owner;

            // Expects a Vector; each entry's toString goes on its own line under the header, the
            // dialog is parented to the table's container, and true is always returned.
            public boolean accepts(Object rows) {
                String message = "An error occured in the following trap managers:\n";
                Vector errorRows = (Vector)rows;
                for(int i = 0; i < errorRows.size(); i++)
                    message = new StringBuffer().append(message).append(errorRows.elementAt(i).toString()).append("\n").toString();

                JOptionPane.showMessageDialog(owner.getTable().getParent(), message, "Error", JOptionPane.ERROR_MESSAGE);
                return true;
            }
            {
                owner = TrapTableOperationsCoordinator.this;
            }
        };
    }

    /**
     * Exposes the logger to the anonymous Runnable in editRows.
     */
    public static Log getLog() {
        return log;
    }
}
