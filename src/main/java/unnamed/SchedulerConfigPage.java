/*
 * Shows the scheduler rows as an editable table in place of form fields: createFields returns none
 * and createPanel shows only the scrolled table. The ServerEditTable model joins the base form's
 * lifecycle. Reload loads its rows, isChanged and validate consult it, and apply reloads its data
 * after the base apply.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableCellRenderer;

public class SchedulerConfigPage extends FieldPanelForm
{
	public EditableTable table;
	public ServerEditTable model;

	public SchedulerConfigPage(SNMP_Session snake)
	{
		model = new ServerEditTable(snake);
		table = new EditableTable(this.model);
		model.setEnabled(true);
		DefaultTableCellRenderer wh = new DefaultTableCellRenderer();
		wh.setBackground(Color.white);
		// Column 1 gets a white-background renderer and column 0 is capped at 20 pixels, so the
		// table needs at least two columns.
		table.getColumnModel().getColumn(1).setCellRenderer(wh);
		table.getColumnModel().getColumn(0).setMaxWidth(20);
	}

	public String getTitle()
	{
		return "Schedulers";
	}

	/** The table's part of the page's state, as reset enables the fields: it takes edits when editable. */
	public void updateState(boolean editable)
	{
		model.setEnabled(editable);
		table.setEnabled(editable);
	}

	public FormField[] createFields(Configuration[] config)
	{
		return new FormField[0];
	}

	public void reloadFrom(ExceptionHandler handler)
		throws Exception
	{
		super.reloadFrom(handler);
		// Rows are loaded after the base reload, so table contents follow the refreshed
		// configuration.
		model.loadRows();
	}

	public void reset()
	{
		try
		{
			// Any cell edit is cancelled first, so a half-typed value is not kept after the base
			// reset.
			this.table.editingCanceled(null);
			super.reset();
			updateState(true);
			this.notifyChanged();
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}

	public JPanel createPanel(FormField[] fields)
	{
		JPanel snow = new JPanel();
		snow.setLayout(new BorderLayout(10,10));
		JScrollPane scrollPane = new JScrollPane(this.table);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		snow.add(scrollPane,BorderLayout.CENTER);
		snow.setOpaque(false);
		return snow;
	}

	public boolean isChanged()
	{
		// Modified table rows count as changes even when no base field changed.
		return super.isChanged() ? true : model.hasModifiedRows();
	}

	public void validate()
		throws Exception
	{
		super.validate();

		if (!model.isValid())
		{
			// A table the model rejects stops validation with this message, after the base checks
			// have passed.
			throw new Exception("Scheduler Table is illegal.");
		}
	}

	public void applyTo(ExceptionHandler handler)
		throws Exception
	{
		super.applyTo(handler);

		// Reloads the table from the device after the base apply, so rows show what was actually
		// set.
		model.reloadData(true);
	}

	public ServerEditTable getModel()
	{
		return model;
	}

	public EditableTable getTable()
	{
		return table;
	}
}
