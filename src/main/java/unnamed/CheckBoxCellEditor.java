/*
 * Acts as both renderer and editor for a check-box column of a ChannelGroupTableModel table, with
 * one JCheckBox shared by both roles. Rendering pushes the value into the editor's delegate.
 * Editing goes through DefaultCellEditor with selection forced off. Both roles then call
 * getCellComponent. That method returns an empty panel for cells whose model index is 32. For
 * other cells it returns the check box, labelled from the model and enabled per the table's
 * editability.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxCellEditor extends DefaultCellEditor implements
		TableCellRenderer {
	public JPanel _panel = new JPanel();

	public CheckBoxCellEditor(JCheckBox checkBox) {
		super(checkBox);
		// A background colour is set, but the check box is made non-opaque, so the table cell's
		// own background shows through. The placeholder panel is transparent too.
		checkBox.setBackground(new Color(255, 255, 0xcc));
		checkBox.setOpaque(false);
		_panel.setOpaque(false);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		delegate.setValue(value); // not DefaultCellEditor's editor path, which asks the cell's renderer (this) for its look
		return getCellComponent(table, row, column);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// Passing false for isSelected makes the editor look like an unselected cell even when the
		// row is selected.
		super.getTableCellEditorComponent(table, value, false, row, column);
		return getCellComponent(table, row, column);
	}

	public Component getCellComponent(JTable table, int row, int column) {
		// Cells whose model index is 32 show an empty panel instead of a check box, so they
		// display nothing and offer no box to click.
		if (getCellState(row, column, table) == 32) {
			return _panel;
		}
		JCheckBox comp = (JCheckBox) editorComponent;
		String text = getCellText(row, column, table);
		comp.setText(text);
		// The check box is greyed out whenever the table reports the cell as not editable.
		comp.setEnabled(isRowEditable(row, column, table));
		return comp;
	}

	/**
	 * Requires the table's model to be a ChannelGroupTableModel. Any other model throws
	 * ClassCastException here and in getCellText.
	 */
	public int getCellState(int row, int column, JTable table) {
		ChannelGroupTableModel tm = (ChannelGroupTableModel) table.getModel();
		return tm.toIndex(row, column);
	}

	public String getCellText(int row, int column, JTable table) {
		ChannelGroupTableModel tm = (ChannelGroupTableModel) table.getModel();
		return tm.describeCell(row, column);
	}

	public boolean isRowEditable(int row, int column, JTable table) {
		return table.isCellEditable(row, column);
	}

}
