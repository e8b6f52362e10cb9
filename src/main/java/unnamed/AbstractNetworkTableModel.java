/*
 * Reads table rows from a ConfigSource and writes edited rows back through it. load refreshes the
 * source, and fetchRows takes the source's interface list. updateRows turns the given rows into
 * ChangeRequest objects by their row status and hands them to the source with a progress listener.
 * If the model is loaded, it then refreshes its own rows. Subclasses supply valueAt and may
 * override keyFor.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public abstract class AbstractNetworkTableModel extends AbstractDataTableModel {

    public AbstractNetworkTableModel(ConfigSource handler) {
        this.handler = null;
        this.handler = handler;
    }

    public void load() throws Exception {
        handler.refresh();
    }

    public Vector fetchRows() {
        return handler.getInterfaces();
    }

    /**
     * A null listener is replaced by a DefaultControlListener bound to this model. The chosen
     * listener is kept in progress. If it is that default type, it is told "Finished" after the
     * changes are applied and the rows updated.
     */
    public void updateRows(Vector rows, ObjectPredicate listener, TableNavigator navigator) throws Exception {
        if (listener == null) {
            listener = createListener();
        }
        progress = listener;
        ChangeRequest toApply[] = buildChangeRequests(rows);
        handler.applyChanges(toApply, listener);
        if (isLoaded()) {
            updateRows(rows);
        }
        if (listener instanceof DefaultControlListener) {
            ((DefaultControlListener) listener).handleString("Finished");
        }
    }

    public ObjectPredicate createListener() {
        return new DefaultControlListener(this);
    }

    /**
     * Only rows whose status is 2, 4 or 3 yield a request, carrying that status code, valueAt's
     * value and keyFor's key. Any other status is skipped, so rows with statuses 2, 0 and 3 give
     * two requests, in row order.
     */
    public ChangeRequest[] buildChangeRequests(Vector rows) {
        Vector changes = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            Object key = keyFor(row, getRowStatus(row));
            Object value = valueAt(row, getRowStatus(row));
            switch (getRowStatus(row)) {
                case 2:
                    changes.add(new ChangeRequest(2, value, key));
                    break;

                case 4:
                    changes.add(new ChangeRequest(4, value, key));
                    break;

                case 3:
                    changes.add(new ChangeRequest(3, value, key));
                    break;
            }
        }

        return (ChangeRequest[]) changes.toArray(new ChangeRequest[0]);
    }

    /**
     * The default key is the row object itself, whatever the operation code.
     */
    public Object keyFor(Object row, int op) {
        return row;
    }

    public abstract Object valueAt(Object obj, int i);

    public ConfigSource getHandler() {
        return handler;
    }

    private static final Log LOG = LogManager.getLogger("jaltatia.table.network.NetworkTableModelNH");
    public ObjectPredicate progress = null;
    public ConfigSource handler;

}
