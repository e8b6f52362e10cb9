package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Column header of the port table: marks the column the rows are sorted by.
 */
public class VlanHeaderRenderer extends DefaultTableCellRenderer {
    public VlanPortTableModel model;

    public VlanHeaderRenderer(VlanPortTableModel model) {
        this.model = model;
        setHorizontalAlignment(CENTER);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        String text = String.valueOf(value);
        if (table != null && table.convertColumnIndexToModel(column) == model.sortColumn) {
            text += model.ascending ? " \u25b2" : " \u25bc";
        }
        setText(text);
        return this;
    }
}
