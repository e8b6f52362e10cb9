/*
 * Table for the trap manager events form that adds one renderer for Object-typed cells on top of
 * the base renderers. Unselected rows whose row object is a DefaultedTable are painted light gray
 * and all other unselected rows white, so those rows stand out; selected rows keep the colors the
 * base renderer chose.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class EventCategoryTable extends EditableTable {
    private final TrapManagerEventsForm owner;

    public void registerRenderers() {
        super.registerRenderers();
        // The Class for java.lang.Object is resolved once through TrapManagerEventsForm.class$ and
        // cached in its static field, so later registrations reuse it.
        setDefaultRenderer(TrapManagerEventsForm.class$java$lang$Object == null ? (TrapManagerEventsForm.class$java$lang$Object = TrapManagerEventsForm.class$("java.lang.Object")) : TrapManagerEventsForm.class$java$lang$Object, new ConfigKeyCellRenderer() {
            private final EventCategoryTable owner;

            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                Component rendererComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // Selected cells are left alone so the selection highlight from the base renderer
                // stays visible.
                if(!isSelected) {
                    Object ro = ((EditableTableModel)table.getModel()).getRowObject(row);
                    if((ro instanceof DefaultedTable))
                        rendererComponent.setBackground(Color.LIGHT_GRAY);
                    else
                        rendererComponent.setBackground(Color.WHITE);
                }
                return rendererComponent;
            }
            {
                owner = EventCategoryTable.this;
            }
        });
    }

    public EventCategoryTable(TrapManagerEventsForm parent, SortableTableModel model) {
        super(model);
        owner = parent;
    }
}
