package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows each cell of a table of Configuration rows as its column gives it to read
 * (ConfigKeyAttribute.getDisplayText), other columns' cells by their value.
 */
public class ConfigKeyCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        SortableTableModel model = (SortableTableModel) table.getModel();
        Column shown = model.getColumn(table.convertColumnIndexToModel(column));
        if (shown instanceof ConfigKeyAttribute)
            value = ((ConfigKeyAttribute) shown).getDisplayText(model.getRowObject(row));
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
