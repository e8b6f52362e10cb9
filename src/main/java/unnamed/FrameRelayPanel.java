package unnamed;

import jaltatia.config.Configuration;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A form tab holding an editable table of Configuration rows (sub-interfaces, DLCIs, trap managers):
 * rows are read by reloadRows() (and their values from the device), new rows made by createRow(), and on
 * apply the deleted, modified and added rows are handed to deleteRow(), applyRowChanges() and updateRow().
 */
public abstract class FrameRelayPanel extends ConfigFormModel2
{
    public ConfigTable model = new ConfigTable()
    {
        public Object newRow(int index)
        {
            return createRow(index);
        }
    };
    public EditableTable table = new EditableTable(model, true);
    public JPanel panel = null;

    public abstract String getTitle();

    public abstract Vector reloadRows() throws Exception;

    public abstract Object createRow(int currentCount);

    public void deleteRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
    }

    public void applyRowChanges(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        toConfiguration(row).save();
    }

    public void updateRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        applyRowChanges(row, exceptionHandler);
    }

    public void setColumns(String[] titles, String[] keys, boolean[] readOnly)
    {
        model.addColumns(titles, keys, readOnly);
    }

    public void addColumns(String[] titles, String[] keys, boolean[] readOnly)
    {
        setColumns(titles, keys, readOnly);
    }

    public EditableTable getTable()
    {
        return table;
    }

    public EditableTable getTableOptions()
    {
        return table;
    }

    public EditableTableModel getModel()
    {
        return model;
    }

    public EditableTableModel getTableModel()
    {
        return model;
    }

    public ConfigTable tableModel()
    {
        return model;
    }

    public Object unwrapRow(Object row)
    {
        return model.getRowObject(row);
    }

    public Configuration toConfiguration(Object row)
    {
        return (Configuration) unwrapRow(row);
    }

    public JPanel getPanel()
    {
        if (panel == null)
        {
            panel = new JPanel(new BorderLayout());
            panel.setOpaque(false);
            JScrollPane scrollPane = new JScrollPane(table);
            scrollPane.getViewport().setOpaque(false);
            panel.add(scrollPane, BorderLayout.CENTER);
        }
        return panel;
    }

    public void addChangeListener(final ChangeListener listener)
    {
        model.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                listener.stateChanged(new ChangeEvent(FrameRelayPanel.this));
            }
        });
    }

    public boolean isChanged()
    {
        return model.hasModifiedRows() || model.getRowsOfType(3).size() > 0 || model.getRowsOfType(4).size() > 0;
    }

    public void setValue(Object value)
    {
        if (value instanceof Vector)
            model.setRows((Vector) value);
    }

    public void validate() throws Exception
    {
        if (!model.isValid())
            throw new Exception("Please correct the invalid values in the table " + getTitle());
    }

    public void applyTo(ExceptionHandler exceptionHandler) throws Exception
    {
        applyChanges(exceptionHandler);
        reloadFrom(exceptionHandler);
    }

    public void applyChanges(ExceptionHandler exceptionHandler) throws Exception
    {
        Vector deletedRows = model.getRowsOfType(4);
        for (int i = 0; i < deletedRows.size(); i++)
        {
            try
            {
                deleteRow(deletedRows.get(i), exceptionHandler);
            }
            catch (Exception ex)
            {
                exceptionHandler.onError(ex);
            }
        }
        Vector modifiedRows = model.getRowsOfType(2);
        for (int i = 0; i < modifiedRows.size(); i++)
        {
            try
            {
                applyRowChanges(modifiedRows.get(i), exceptionHandler);
            }
            catch (Exception ex)
            {
                exceptionHandler.onError(ex);
            }
        }
        Vector addedRows = model.getRowsOfType(3);
        for (int i = 0; i < addedRows.size(); i++)
        {
            try
            {
                updateRow(addedRows.get(i), exceptionHandler);
            }
            catch (Exception ex)
            {
                exceptionHandler.onError(ex);
            }
        }
    }

    public void reloadFrom(ExceptionHandler exceptionHandler) throws Exception
    {
        Vector rows = reloadRows();
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i) instanceof Configuration)
                ((Configuration) rows.get(i)).loadAll(exceptionHandler);
        model.setRowsState(rows, 1);
    }

    public void reset()
    {
        model.commitChanges();
    }
}
