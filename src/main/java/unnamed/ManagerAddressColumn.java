/*
 * Defines the Manager Address column: rows sort by passing both values to
 * VersionComparator.compareVersions, the tooltip is the value as text (the word "null" when
 * missing), and the header is fixed.
 */
package unnamed;

public class ManagerAddressColumn extends ColumnDefinition {
    private final ManagerTableModel owner;

    public ManagerAddressColumn(ManagerTableModel managertablemodel, String s, boolean flag) {
        super(s, flag);
        owner = managertablemodel;
    }

    public int compare(Object obj, Object obj1) {
        return VersionComparator.compareVersions(getValue(obj), getValue(obj1));
    }

    public String getDescription() {
        return "agent.gif";
    }

    public String getTooltip(Object obj) {
        return String.valueOf(getValue(obj));
    }

    public String getHeaderText() {
        return "Manager Address";
    }
}
