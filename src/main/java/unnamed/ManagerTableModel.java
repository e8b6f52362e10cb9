package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * A table of trap managers held in the gateway's own trap manager table (the Lannet
 * .1.3.6.1.4.1.81.7.9.3.2 table: address and trap enable, one row a position from 1): the
 * rows read by loadFromNetwork(), and the Sets of each changed row on apply.
 */
public abstract class ManagerTableModel extends EditableTableModel {

    public SNMP_Session snmpAgent;
    public boolean lastResult;
    public PendingChanges pendingChanges = new PendingChanges();

    /** The table events of a load, held back until it is done: clear() fires them at once. */
    public class PendingChanges implements TableNavigator {
        public boolean changed = false;

        public void moveTo(int rowIdx) { changed = true; }
        public boolean hasNext() { return false; }
        public void moveNext() { changed = true; }
        public void movePrevious() { }
        public void selectRange(int sIdx, int eIdx) { changed = true; }
        public void extendSelection(int sIdx, int eIdx) { changed = true; }
        public void clearRange(int sIdx, int eIdx) { changed = true; }

        public void clear() {
            if (changed)
                getEventBatch().moveNext();
            changed = false;
        }
    }

    public ManagerTableModel(SNMP_Session session) {
        super(new DefaultValueHandler());
        snmpAgent = session;
        addColumn(new ManagerAddressColumn(this, "Manager Address", false));
        addColumn(new ColumnDefinition("Trap Enable", false) {
            public Class getValueClass() {
                return Boolean.class;
            }
        });
    }

    public abstract void loadFromNetwork() throws Exception;

    public PendingChanges getPendingChanges() {
        return pendingChanges;
    }

    public void insertColumn(Column column, int index) {
        columns.insertElementAt(column, index);
        if (column instanceof AbstractColumn)
            ((AbstractColumn) column).setOwner(this);
        fireTableStructureChanged();
    }

    /** Takes the values of a new row as its read ones. */
    public void prepareRow(ValueStore row) {
        for (int i = 0; i < getColumnCount(); i++)
            row.commit(getColumn(i));
    }

    /** The Sets of a row at position k (from 0): its address and trap enable. */
    public void appendRowBinds(Vector binds, int k, Object row) {
        binds.add(StackTrapMibs.trapOidWithString(k + 1, String.valueOf(getColumn(0).getValue(row))));
        binds.add(StackTrapMibs.trapOidWithFlag(k + 1, ((Boolean) getColumn(1).getValue(row)).booleanValue()));
    }

    /** Writes each changed or new row at its position; a deleted row's position is disabled. */
    public void updateRows(Vector rows, ObjectPredicate predicate, TableNavigator navigator) throws Exception {
        Vector all = new Vector(rows);
        for (int k = 0; k < all.size(); k++) {
            Object row = all.get(k);
            int status = getRowStatus(row);
            if (status == 1)
                continue;
            Vector binds = new Vector();
            if (status == 4)
                binds.add(StackTrapMibs.trapOidWithFlag(k + 1, false));
            else
                appendRowBinds(binds, k, row);
            try {
                snmpAgent.set(binds);
            } catch (SnmpException e) {
                if (predicate != null && !predicate.accepts(e))
                    return;
                continue;
            }
            if (status == 4)
                forgetRow(row);
            else
                setRowStatus(row, 1);
        }
    }
}
